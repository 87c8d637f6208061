package com.qualedex.application.model;

import java.util.List;

/**
 * A list of notices and its number of pages.
 */
public class NoticeGroup<T> {

    private int pageTotal;
    private List<T> list;

    public int getPageTotal() {
        return pageTotal;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
