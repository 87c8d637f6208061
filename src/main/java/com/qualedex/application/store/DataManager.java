package com.qualedex.application.store;

import com.qualedex.application.model.FilterMenu;
import com.qualedex.application.model.KeyValue;
import com.qualedex.application.model.ProductCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter menus of the product and merchant lists, and the product categories once loaded.
 */
public class DataManager {

    private final FilterMenu filterMenu;

    private final FilterMenu merchantFilterMenu;

    private List<ProductCategory> categoryList;

    public DataManager() {
        List<KeyValue> districts = list("", "全部区域", "1", "一区", "2", "二区", "3", "三区", "4", "四区");
        filterMenu = new FilterMenu(districts,
                list("default", "综合", "new", "最新", "popularityDESC", "人气", "priceASC", "价格从低到高", "priceDESC", "价格从高到低"),
                null);
        merchantFilterMenu = new FilterMenu(districts,
                list("default", "综合", "new", "最新入驻", "productNum", "上新最多", "sellerNum", "人气最高"),
                list("", "全部", "1", "档口", "2", "厂家"));
    }

    /**
     * The product lists' districts and sort orders.
     */
    public FilterMenu getFilterMenu() {
        return filterMenu;
    }

    /**
     * The merchant list's districts, sort orders and supplier types.
     */
    public FilterMenu getMerchantFilterMenu() {
        return merchantFilterMenu;
    }

    /**
     * null until the categories have been loaded.
     */
    public List<ProductCategory> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ProductCategory> categoryList) {
        this.categoryList = categoryList;
    }

    private static List<KeyValue> list(String... keyNames) {
        List<KeyValue> list = new ArrayList<>();
        for (int i = 0; i < keyNames.length; i += 2) {
            list.add(new KeyValue(keyNames[i], keyNames[i + 1]));
        }
        return list;
    }
}
