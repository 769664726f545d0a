/*
 * Concrete data binding for item_notification with no variables and no observed fields. The
 * constructor maps the layout's views into a seven-slot array, passes them to the base fields,
 * tags the root and schedules a rebind. Dirty flags start with all bits set, are reset to 1 by
 * invalidateAll and cleared to 0 by executeBindings, which does nothing else.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public class ItemNotificationBindingImpl extends ItemNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the bindings array, with slot 0 reserved for the root. For
        // example, tv_description maps to 3, lands in bindings[3] and is passed as tvDescription.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_notification_img, 1);
        sViewsWithIds.put(R.id.tv_notification_title, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
        sViewsWithIds.put(R.id.iv_read, 4);
        sViewsWithIds.put(R.id.tv_push_time, 5);
        sViewsWithIds.put(R.id.view16, 6);
    }

    public ItemNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; bindings[0] is the root and becomes llNotification.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[6]
            );
        // Clears the root's existing tag before setRootTag stores this binding on the root, so the
        // binding can later be found from the view.
        this.llNotification.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single pending bit so that hasPendingBindings reports true until
                // executeBindings clears it.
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
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since this binding holds no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so executing bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. This initializer runs once super returns, before the constructor
     * body calls invalidateAll, which narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
