package com.calvazo.mhbsdk;

/** Told by MedicalDataAdapter when every month of every category is chosen, or no longer is. */
public interface AllCheckStateListener {
    void onAllChecked();

    void onAllCheckCleared();
}
