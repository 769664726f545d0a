/*
 * Builds the concrete binding for the SSO login layout, which takes seven views from the inflated
 * tree at construction. The static table gives six view ids the slots 1 to 6. mapBindings fills a
 * seven-slot array in which slot 0 is the root, and the constructor casts each slot and passes the
 * views to ActivitySsoLoginBinding. A single dirty flag, guarded by this object's lock, moves
 * between 0x1 after invalidateAll and 0 after executeBindings. hasPendingBindings reads that flag.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Concrete binding with no variables or expressions, so a rebind only resets the dirty flag.
 */
public class ActivitySsoLoginBindingImpl extends ActivitySsoLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts below: both guidelines, at slots 2 and 3, are cast to
        // Guideline, and imageView and iv_cancel, at slots 4 and 5, are cast to ImageView.
        sViewsWithIds.put(R.id.bt_sso_login, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.guideline2, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.iv_cancel, 5);
        sViewsWithIds.put(R.id.textView, 6);
    }
    // views
    @NonNull
    private final View mboundView0;

    public ActivitySsoLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots means the root plus six ids. A different count would leave the casts below
        // reading the wrong slots or beyond the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySsoLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The views go up in parent-constructor order, which here happens to
        // match slot order 1 to 6.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            );
        // The root is held only as a plain View.
        this.mboundView0 = (View) bindings[0];
        // Clears the layout's marker tag on the root. setRootTag then attaches this binding to
        // root for DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, so the flag ends at 0x1 with a rebind
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing in the layout can change on its own.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps no value, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Apart from clearing the flag, a rebind does nothing.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
