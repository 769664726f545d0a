/*
 * Fills three text views of the coupon detail screen from a CouponNewData and keeps them in step
 * with later setData calls. The constructor resolves the layout's views into an eleven-slot array,
 * hands them to the parent class and schedules a first binding. setData and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later consumes those bits and copies the
 * content, title and end date into the views. The flags are read and written only under the
 * instance lock.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.R;

public class ActivityCouponDetailBindingImpl extends ActivityCouponDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.nestedScrollView4, 6);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.view26, 7);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.iv_img_content, 8);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.iv_ex_finish, 9);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.bt_receive, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCouponDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, so every index read from bindings below must stay under it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCouponDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used, so these views carry no leftover tags.
        this.mboundView0.setTag(null);
        this.textView110.setTag(null);
        this.textView34.setTag(null);
        this.textView38.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Schedules the first pass, so the text views are filled even if setData is never called;
        // in that case they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones initial value. Bit 0x2
                // alone still falls inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id this class also passes to notifyPropertyChanged for the data variable. Any
        // other id is left alone and reported as not set.
        if (2 == variableId) {
            setData((com.welsalio.bigtreehealth.data.CouponNewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welsalio.bigtreehealth.data.CouponNewData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the data variable dirty. It is ORed in so that a pending invalidateAll
            // bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setData that arrives during the rest of
        // the pass therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        java.lang.String dataContent = null;
        com.welsalio.bigtreehealth.data.CouponNewData data = mData;
        java.lang.String dataEndDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data all three strings stay null, and the views are cleared.
                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getContent()
                    dataContent = data.getContent();
                    // read data.getEndDate()
                    dataEndDate = data.getEndDate();
                }
        }
        // Example: after setData(d) the flags are 0x1, so 0x1 & 0x3 is nonzero and the views get
        // d's content, title and end date. A pass whose flags are already cleared writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView110, dataContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView34, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView38, dataEndDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
