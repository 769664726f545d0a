/*
 * Concrete binding for activity_med_remind. mapBindings fills a 17-slot array from the id table,
 * and the private constructor passes those views to the superclass. The other overrides run the
 * library's dirty-flag cycle. Since there are no variables or observed fields, the cycle only sets
 * and clears mDirtyFlags under the instance lock and never updates a view.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public class ActivityMedRemindBindingImpl extends ActivityMedRemindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots: the 16 ids take slots 1 to 16 and slot 0 holds the root,
     * giving the 17 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 sets every bit, so a pending rebind is reported from construction on.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;
static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
        sViewsWithIds.put(R.id.tv_health_anakysis, 4);
        sViewsWithIds.put(R.id.ll_morning_remind, 5);
        sViewsWithIds.put(R.id.tv_remind_title_1, 6);
        sViewsWithIds.put(R.id.cb_enable_1, 7);
        sViewsWithIds.put(R.id.ll_noon_remind, 8);
        sViewsWithIds.put(R.id.tv_remind_title_2, 9);
        sViewsWithIds.put(R.id.cb_enable_2, 10);
        sViewsWithIds.put(R.id.ll_evening_remind, 11);
        sViewsWithIds.put(R.id.tv_remind_title_3, 12);
        sViewsWithIds.put(R.id.cb_enable_3, 13);
        sViewsWithIds.put(R.id.ll_night_remind, 14);
        sViewsWithIds.put(R.id.tv_remind_title_4, 15);
        sViewsWithIds.put(R.id.cb_enable_4, 16);
    }

    public ActivityMedRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMedRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters. cbEnable1 to cbEnable4 come from slots 7, 10,
        // 13 and 16, each matching its cb_enable id in sViewsWithIds. The leading 0 means no
        // observable local fields.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[13]
            , (CheckBox) bindings[16]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared, the binding is attached to the
        // root, and invalidateAll schedules the first pass.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is reported as set, though none is declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so resetting the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
}
