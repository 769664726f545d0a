/*
 * Keeps six text views of the experience-confirm screen in step with a V2AddAssistiveReq, and
 * schedules those updates through dirty flags. The constructor has mapBindings fill a 19-slot view
 * array, which is then handed in a fixed order to the abstract parent. Slots 0 to 6 hold the root
 * and the six tagged text views, and slots 7 to 18 come from the id table. setData and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, and when any is set it copies six getters of
 * the data into the text views.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.R;

public class ActivityExperienceConfirmBindingImpl extends ActivityExperienceConfirmBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array. These views have no binding
        // expressions and are found by id alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.constraintLayout31, 9);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.iv_exp_img, 10);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.cb_exp, 11);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView137, 12);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView136, 13);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView14, 14);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView134, 15);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView135, 16);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView138, 17);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.bt_exp, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns an array of 19 entries, indexed 0 to 18, consumed by the
     * private constructor.
     */
    public ActivityExperienceConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indexes must line up with the parent constructor's parameter order. For example,
     * bindings[18] becomes btExp, bindings[1] becomes tvExpDescription and bindings[5] becomes
     * tvExpArrivalTime.
     */
    private ActivityExperienceConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so no observable inside the data is watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.CheckBox) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and six text views were found through their tags. Those tags are cleared once
        // the views are captured.
        this.mboundView0.setTag(null);
        this.tvExpArrivalTime.setTag(null);
        this.tvExpDate.setTag(null);
        this.tvExpDescription.setTag(null);
        this.tvExpItem.setTag(null);
        this.tvExpStore.setTag(null);
        this.tvExpTime.setTag(null);
        // Records this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first pass, so the views are written once even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment rather than an OR. It replaces the all-ones starting
            // value with the invalidate bit, which still passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, from setData or invalidateAll, means executeBindings has not run
            // since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id this binding answers to, the same id notifyPropertyChanged uses in
        // setData. Any other id stores nothing and returns false.
        if (2 == variableId) {
            setData((com.welsalio.bigtreehealth.data.ModelData.V2AddAssistiveReq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welsalio.bigtreehealth.data.ModelData.V2AddAssistiveReq Data) {
        // The field is assigned before the flag is raised, so the rebind that the flag triggers
        // reads the new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2, then requests a rebind. Repeated calls before the
        // rebind runs only OR the same bit again.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock. A change that arrives mid-update sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataForecastDate = null;
        java.lang.String dataAssistiveName = null;
        java.lang.String dataStoreName = null;
        java.lang.String dataReservedTime = null;
        java.lang.String dataReservedDate = null;
        com.welsalio.bigtreehealth.data.ModelData.V2AddAssistiveReq data = mData;
        java.lang.String dataDescription = null;

        // 0x3 covers the data bit (0x1) and the invalidate bit (0x2). After setData alone, the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // If data is null, all six strings stay null and each text view is given null
                // text.
                if (data != null) {
                    // read data.forecastDate
                    dataForecastDate = data.getForecastDate();
                    // read data.assistiveName
                    dataAssistiveName = data.getAssistiveName();
                    // read data.storeName
                    dataStoreName = data.getStoreName();
                    // read data.reservedTime
                    dataReservedTime = data.getReservedTime();
                    // read data.reservedDate
                    dataReservedDate = data.getReservedDate();
                    // read data.description
                    dataDescription = data.getDescription();
                }
        }
        // Uses the same test as above, so the views are written exactly when the strings were
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpArrivalTime, dataForecastDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpDate, dataReservedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpDescription, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpItem, dataAssistiveName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpStore, dataStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpTime, dataReservedTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
