package com.calvazo.mhbsdk.domain;

import java.io.Serializable;
import java.util.List;

/** One data category the member can have produced, with its history by year (PlanSelectActivity). */
public class MedicalInfoData implements Serializable {
    private String oCtgy;
    private String oCtgyName;
    private List<MedicalDataHistory> oDataHistory;
    /** Every month of the category chosen. */
    private Boolean allSelect;

    public String getoCtgy() {
        return oCtgy;
    }

    public String getoCtgyName() {
        return oCtgyName;
    }

    public List<MedicalDataHistory> getoDataHistory() {
        return oDataHistory;
    }

    public boolean isAllSelect() {
        return allSelect != null && allSelect;
    }

    public void setAllSelect(Boolean allSelect) {
        this.allSelect = allSelect;
    }
}
