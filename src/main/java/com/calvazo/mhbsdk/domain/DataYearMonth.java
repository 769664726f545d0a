package com.calvazo.mhbsdk.domain;

import java.io.Serializable;

/** One month of data and whether it is chosen. */
public class DataYearMonth implements Serializable {
    private String yearMonth;
    private Boolean check;

    public String getYearMonth() {
        return yearMonth;
    }

    public boolean getCheck() {
        return check != null && check;
    }

    public void setCheck(Boolean check) {
        this.check = check;
    }
}
