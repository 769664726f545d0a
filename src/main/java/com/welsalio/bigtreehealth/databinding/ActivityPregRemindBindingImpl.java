/*
 * Creates the activity_preg_remind binding. mapBindings fills a ten-slot array from the root and
 * the id table, and the private constructor casts the slots into the nine base-class fields. It
 * then clears the root's layout tag, links the root to this binding, and marks the binding dirty.
 * Because the layout has no variables, the later rebind only resets the dirty flag.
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
public class ActivityPregRemindBindingImpl extends ActivityPregRemindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 9 in the order given, while slot 0 stays for the root; for example,
        // ll_remind_time goes to slot 8.
        sViewsWithIds.put(R.id.iv_cancel, 1);
        sViewsWithIds.put(R.id.tv_save, 2);
        sViewsWithIds.put(R.id.cb_egg_inspection, 3);
        sViewsWithIds.put(R.id.ll_preg_date, 4);
        sViewsWithIds.put(R.id.tv_preg_date, 5);
        sViewsWithIds.put(R.id.ll_remind_date, 6);
        sViewsWithIds.put(R.id.tv_remind_date, 7);
        sViewsWithIds.put(R.id.ll_remind_time, 8);
        sViewsWithIds.put(R.id.tv_remind_time, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPregRemindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed for the root plus nine ids; a value of 9 would put tv_remind_time's
        // slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPregRemindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the base constructor's parameter order: cbEggInspection from slot 3,
        // ivCancel 1, llPregDate 4, llRemindDate 6, llRemindTime 8, tvPregDate 5, tvRemindDate 7,
        // tvRemindTime 9, tvSave 2.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        // The root in slot 0 must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root, which is how DataBindingUtil.getBinding
        // finds it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Lowers the all-ones initial value to one bit, which is all a layout with no
                // expressions needs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings through ViewDataBinding; that call reaches
        // executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // The flag is read under the same lock used by invalidateAll and executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists, so the value is dropped and true returned for any id.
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
            // Resetting to zero is the whole rebind; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
