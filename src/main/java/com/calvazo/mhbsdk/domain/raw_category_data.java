package com.calvazo.mhbsdk.domain;

import java.util.List;

/** A CategoryGroup read back from its JSON (DataDownloadStatementActivity). */
public class raw_category_data {
    String code;
    List<CategoryItem> items;
}
