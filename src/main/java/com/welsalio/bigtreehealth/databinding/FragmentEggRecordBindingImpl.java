/*
 * Concrete binding for the egg-record layout, whose root is a ScrollView. The constructor maps
 * tagged views into a seven-slot array and passes the six children to the base class in its
 * parameter order. It then marks the binding dirty so a rebind is scheduled. The layout declares
 * no variables or observed fields, so setVariable, onFieldChange and executeBindings have no views
 * to update. Their only state is the mDirtyFlags mask, which starts with all bits set.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public class FragmentEggRecordBindingImpl extends FragmentEggRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 is reserved for the root,
        // which is why the array needs seven entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_baby_img, 1);
        sViewsWithIds.put(R.id.tv_baby_name, 2);
        sViewsWithIds.put(R.id.tv_last_days, 3);
        sViewsWithIds.put(R.id.tv_past_days, 4);
        sViewsWithIds.put(R.id.tv_past_weeks, 5);
        sViewsWithIds.put(R.id.tv_egg_description, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentEggRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and places each found view at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEggRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor. For example, the description lives in
        // slot 6 but is the third view argument, after the name in slot 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the root's tag removes the marker used during mapping, and setRootTag then
        // stores this binding on the root so it can be looked up from the view later.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because nothing else is tracked; the lock guards the
                // flags against a rebind running on another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so nothing is stored, and true is reported for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Executing only clears the flags; with no variables there are no view values to refresh.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
