package com.calvazo.mhbsdk.domain;

import java.util.List;

/** The chosen categories as the DATA_DOWNLOAD request's "sub" carries them. */
public class SubmitCategoryData {
    private final String code;
    private final List<CategoryItem> items;

    public SubmitCategoryData(raw_category_data data) {
        this.code = data == null ? null : data.code;
        this.items = data == null ? null : data.items;
    }
}
