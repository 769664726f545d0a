/*
 * Concrete binding for activity_mhb, which has no variables and no observable fields. A static
 * table maps each view id to a slot index. mapBindings walks the inflated tree and fills an array
 * of that size, and the constructor passes the slots to the superclass in its parameter order. A
 * dirty flag records whether a rebind is pending, but executeBindings only clears it, because
 * there are no expressions to evaluate.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.R;

public class ActivityMhbBindingImpl extends ActivityMhbBinding  {

    /**
     * Null because no included layouts need mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must be unique and below 18, the array size given to mapBindings. Slot 0 is
        // left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and toolbar_title ids resolve through the imported com.luck.picture.lib R.
        // The other ids name the app's R in full.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.toolbar_overlay, 3);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.bt_step1, 4);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.bt_step2_1, 5);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.bt_step2, 6);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.ll_step3, 7);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline92, 8);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView156, 9);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.bt_outpatient, 10);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.bt_health, 11);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.view41, 12);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.view42, 13);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.view48, 14);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView212, 15);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView213, 16);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView214, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMhbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is the root's slot 0 plus the 17 ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMhbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot recorded for that view. For example, btHealth is the
        // superclass's first view parameter and bt_health was put at slot 11, so bindings[11] is
        // passed first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Slot 0 holds the root, which needs no id in the table.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, because the layout has nothing else to invalidate
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidation and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any variable id and stores nothing, since the layout declares no
        // variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view property depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
