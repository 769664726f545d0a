package com.calvazo.mhbsdk.domain;

import java.io.Serializable;
import java.util.List;

/** One year of a category's data, with its months. */
public class MedicalDataHistory implements Serializable {
    private String oYear;
    private List<DataYearMonth> dataYearMonthList;

    public String getoYear() {
        return oYear;
    }

    public List<DataYearMonth> getDataYearMonthList() {
        return dataYearMonthList;
    }
}
