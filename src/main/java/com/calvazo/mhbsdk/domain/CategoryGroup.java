package com.calvazo.mhbsdk.domain;

import java.util.List;

/** What is to be produced (ProductionDetailActivity): everything, or the chosen categories. */
public class CategoryGroup {
    private String code;
    private List<CategoryItem> items;

    public void setCode(String code) {
        this.code = code;
    }

    public List<CategoryItem> getItems() {
        return items;
    }

    public void setItems(List<CategoryItem> items) {
        this.items = items;
    }
}
