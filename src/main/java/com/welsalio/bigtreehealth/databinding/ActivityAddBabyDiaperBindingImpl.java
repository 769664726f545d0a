/*
 * Concrete binding for the activity_add_baby_diaper layout. The public constructor walks the
 * inflated tree once with mapBindings, collects 18 views into an array whose slots come from
 * sViewsWithIds, and hands them to the parent constructor in order. The layout has no bound
 * expressions, so executeBindings does nothing but clear mDirtyFlags. setVariable returns true for
 * any id without storing anything, and onFieldChange always reports no change. invalidateAll,
 * hasPendingBindings and executeBindings all read or write mDirtyFlags while holding this object's
 * lock.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.bigtreehealth.R;

public class ActivityAddBabyDiaperBindingImpl extends ActivityAddBabyDiaperBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root
     * ConstraintLayout, so the slots run 1 to 17 and the array needs 18 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts, so mapBindings builds no nested
        // bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rg_diaperCategory, 4);
        sViewsWithIds.put(R.id.rb_pipi, 5);
        sViewsWithIds.put(R.id.rb_pupu, 6);
        sViewsWithIds.put(R.id.rb_pipu, 7);
        sViewsWithIds.put(R.id.ll_time, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.ll_pupu, 10);
        sViewsWithIds.put(R.id.sp_pupu_color, 11);
        sViewsWithIds.put(R.id.ll_pipu, 12);
        sViewsWithIds.put(R.id.sp_pipu_color, 13);
        sViewsWithIds.put(R.id.tv_pupuwarning, 14);
        sViewsWithIds.put(R.id.iv_photo, 15);
        sViewsWithIds.put(R.id.iv_add_photo, 16);
        sViewsWithIds.put(R.id.bt_save, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddBabyDiaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 must be the highest slot plus one. A view given slot 18 in sViewsWithIds would not
        // fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAddBabyDiaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 means there are no observable local fields. Each index must match
        // its slot in sViewsWithIds; for example, bt_save was put at 17, so btSave is
        // bindings[17].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is never listed in sViewsWithIds; mapBindings places the root there.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets later lookups on that view return this same
        // instance.
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled rebind never sees a half-built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs before the constructor body, whose invalidateAll then replaces all ones
     * with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
