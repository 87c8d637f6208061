package com.qualedex.application.model;

import java.util.List;

/**
 * One page of a list and the size of the whole list.
 */
public class Group<T> {

    private int totalSize;
    private List<T> list;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
