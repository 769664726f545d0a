package com.calvazo.mhbsdk.domain;

import java.util.List;

/** One chosen category: all of it, or the months listed. */
public class CategoryItem {
    private String category;
    private String code;
    private List<String> yearMonths;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setYearMonths(List<String> yearMonths) {
        this.yearMonths = yearMonths;
    }
}
