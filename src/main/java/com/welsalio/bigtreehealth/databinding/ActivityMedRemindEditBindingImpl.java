/*
 * Binds an inflated activity_med_remind_edit tree. mapBindings collects the root and fourteen
 * id-carrying views into a fifteen-slot array, the private constructor casts each slot into its
 * base field, and the root is re-tagged with this binding. The layout has no variables, so the
 * synchronized dirty flag only tracks a pending pass that executeBindings clears.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
public class ActivityMedRemindEditBindingImpl extends ActivityMedRemindEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, cancel and save take 1 and 2, and row n, counting morning as 1
        // through night as 4, takes container 3n, title 3n + 1 and remind text 3n + 2, so the
        // night row uses 12, 13 and 14.
        sViewsWithIds.put(R.id.iv_cancel, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
        sViewsWithIds.put(R.id.ll_morning_remind, 3);
        sViewsWithIds.put(R.id.tv_title1, 4);
        sViewsWithIds.put(R.id.tv_morning_remind, 5);
        sViewsWithIds.put(R.id.ll_noon_remind, 6);
        sViewsWithIds.put(R.id.tv_title2, 7);
        sViewsWithIds.put(R.id.tv_noon_remind, 8);
        sViewsWithIds.put(R.id.ll_evening_remind, 9);
        sViewsWithIds.put(R.id.tv_title3, 10);
        sViewsWithIds.put(R.id.tv_evening_remind, 11);
        sViewsWithIds.put(R.id.ll_night_remind, 12);
        sViewsWithIds.put(R.id.tv_title4, 13);
        sViewsWithIds.put(R.id.tv_night_remind, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMedRemindEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot, 14, plus one; sIncludes is null as no layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMedRemindEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameters run alphabetically, so llEveningRemind reads bindings[9] before
        // llMorningRemind reads bindings[3]. Any renumbering in the slot map needs the same change
        // here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            );
        // Throws ClassCastException if the root of the layout is no longer a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag mapBindings relied on to find the root, before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first pass, so hasPendingBindings returns true
        // until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use; it replaces the all-ones value the field starts
                // with.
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
        // The layout has no variables, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this returns false and never starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Shares its lock with invalidateAll and hasPendingBindings, so the 64-bit flag is
            // never seen half-written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
