/*
 * Builds the activity_meeting binding from an inflated view tree. mapBindings walks the tree once
 * into a five-slot array, and the private constructor casts each slot into the base-class fields.
 * Because the layout binds no data, invalidateAll, hasPendingBindings and executeBindings only
 * set, read and clear mDirtyFlags while holding the object's lock.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;

/**
 * Concrete binding with no variables or expressions, so a rebind only resets the dirty flag.
 */
public class ActivityMeetingBindingImpl extends ActivityMeetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array that mapBindings fills. Slot 0 is the root, so ids
        // take 1 to 4; for example, bt_add_meeting_me goes to bindings[4] and becomes
        // btAddMeetingMe.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rv_my_meeting, 2);
        sViewsWithIds.put(R.id.rv_meeting_me, 3);
        sViewsWithIds.put(R.id.bt_add_meeting_me, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMeetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must be the highest slot plus one. With 4, slot 4 would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so bindings[4]
        // comes first and bindings[2] last.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings read. setRootTag then stores
        // this binding on the root, where DataBindingUtil.getBinding can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer has already set every bit by the time the constructor
                // calls this. One bit is enough here because no expression needs its own flag.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
