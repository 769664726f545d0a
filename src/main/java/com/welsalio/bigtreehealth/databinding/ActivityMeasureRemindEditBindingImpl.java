/*
 * Concrete binding for the activity_measure_remind_edit layout. mapBindings finds every view with
 * an id, and the private constructor hands those views to the superclass by slot index. The
 * remaining overrides run the library's dirty-flag cycle, but with no variables or observed fields
 * it only sets and clears mDirtyFlags and never writes to a view. mDirtyFlags is read and written
 * under the instance lock, while requestRebind is called outside it.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class ActivityMeasureRemindEditBindingImpl extends ActivityMeasureRemindEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the 27
     * ids take slots 1 to 27.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;
static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.iv_cancel, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.ll_wakeup_remind, 4);
        sViewsWithIds.put(R.id.tv_title_1, 5);
        sViewsWithIds.put(R.id.tv_wakeup_remind, 6);
        sViewsWithIds.put(R.id.ll_before_breakfast_remind, 7);
        sViewsWithIds.put(R.id.tv_title_2, 8);
        sViewsWithIds.put(R.id.tv_before_breakfast_remind, 9);
        sViewsWithIds.put(R.id.ll_after_breakfast_remind, 10);
        sViewsWithIds.put(R.id.tv_title_3, 11);
        sViewsWithIds.put(R.id.tv_after_breakfast_remind, 12);
        sViewsWithIds.put(R.id.ll_before_lunch_remind, 13);
        sViewsWithIds.put(R.id.tv_title_4, 14);
        sViewsWithIds.put(R.id.tv_before_lunch_remind, 15);
        sViewsWithIds.put(R.id.ll_after_lunch_remind, 16);
        sViewsWithIds.put(R.id.tv_title_5, 17);
        sViewsWithIds.put(R.id.tv_after_lunch_remind, 18);
        sViewsWithIds.put(R.id.ll_before_dinner_remind, 19);
        sViewsWithIds.put(R.id.tv_title_6, 20);
        sViewsWithIds.put(R.id.tv_before_dinner_remind, 21);
        sViewsWithIds.put(R.id.ll_after_dinner_remind, 22);
        sViewsWithIds.put(R.id.tv_title_7, 23);
        sViewsWithIds.put(R.id.tv_after_dinner_remind, 24);
        sViewsWithIds.put(R.id.ll_before_sleep_remind, 25);
        sViewsWithIds.put(R.id.tv_title_8, 26);
        sViewsWithIds.put(R.id.tv_before_sleep_remind, 27);
    }

    public ActivityMeasureRemindEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 28 is the 27 id slots plus slot 0 for the root. sIncludes is null because no
        // included binding layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityMeasureRemindEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // llAfterBreakfastRemind is read from bindings[10] because sViewsWithIds puts
        // ll_after_breakfast_remind at 10. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[18]
            , (TextView) bindings[9]
            , (TextView) bindings[21]
            , (TextView) bindings[15]
            , (TextView) bindings[27]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[26]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root ConstraintLayout from slot 0 has its tag cleared, setRootTag then attaches this
        // binding to the root, and invalidateAll marks it dirty and schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used; any nonzero value counts as pending.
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
        // No variables exist for this layout, yet every variableId is reported as set because
        // variableSet starts and stays true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no expressions write to the views.
        // hasPendingBindings then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
