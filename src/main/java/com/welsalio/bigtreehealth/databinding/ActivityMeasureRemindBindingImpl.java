/*
 * Binds an inflated activity_measure_remind tree. mapBindings collects the root plus eighteen
 * id-carrying views into a nineteen-slot array, the private constructor casts each slot into its
 * base field, and the root is re-tagged with this binding. With no variables in the layout, the
 * synchronized dirty flag only tracks whether a pass is pending: invalidateAll sets it, and
 * executeBindings clears it.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Concrete binding with no variables or expressions, so a rebind only resets the dirty flag.
 */
public class ActivityMeasureRemindBindingImpl extends ActivityMeasureRemindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, the back image and edit text take 1 and 2, and the rows alternate
        // after that: title N at 2N + 1 and checkbox N at 2N + 2, so row 1 uses 3 and 4 and row 8
        // uses 17 and 18.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_edit, 2);
        sViewsWithIds.put(R.id.tv_remind_title1, 3);
        sViewsWithIds.put(R.id.cb_enable1, 4);
        sViewsWithIds.put(R.id.tv_remind_title2, 5);
        sViewsWithIds.put(R.id.cb_enable2, 6);
        sViewsWithIds.put(R.id.tv_remind_title3, 7);
        sViewsWithIds.put(R.id.cb_enable3, 8);
        sViewsWithIds.put(R.id.tv_remind_title4, 9);
        sViewsWithIds.put(R.id.cb_enable4, 10);
        sViewsWithIds.put(R.id.tv_remind_title5, 11);
        sViewsWithIds.put(R.id.cb_enable5, 12);
        sViewsWithIds.put(R.id.tv_remind_title6, 13);
        sViewsWithIds.put(R.id.cb_enable6, 14);
        sViewsWithIds.put(R.id.tv_remind_title7, 15);
        sViewsWithIds.put(R.id.cb_enable7, 16);
        sViewsWithIds.put(R.id.tv_remind_title8, 17);
        sViewsWithIds.put(R.id.cb_enable8, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMeasureRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18, plus one; sIncludes is null as no layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMeasureRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The checkboxes come first in parameter order but read the even slots 4 to 18, and the
        // titles read the odd slots 3 to 17. A wrong index here swaps rows, or throws
        // ClassCastException if it reaches a view of another type.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[6]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[12]
            , (CheckBox) bindings[14]
            , (CheckBox) bindings[16]
            , (CheckBox) bindings[18]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            );
        // Throws ClassCastException if the layout's root stops being a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag mapBindings used to recognise the root; setRootTag then stores this
        // binding on the root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and asks for the first pass; until that pass runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, overwriting the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything, as the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any input, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock matches the one in invalidateAll and hasPendingBindings, keeping the 64-bit
            // write whole for readers.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
