/*
 * Concrete binding for the item_health_info layout, which has no variables and no binding
 * expressions. The public constructor asks mapBindings to walk the view tree into a ten-slot
 * array, putting each view whose id is listed in sViewsWithIds at its slot and the root at slot 0.
 * The private constructor then casts those slots into the superclass's typed fields. A dirty-flag
 * long records pending work: invalidateAll sets it and requests a rebind, and executeBindings only
 * clears it because nothing is bound.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemHealthInfoBindingImpl extends ItemHealthInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the casts in the private constructor. For example,
        // R.id.iv_ad maps to slot 2, which is cast to ImageView and passed as ivAd; a mismatch
        // would cast the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_com, 1);
        sViewsWithIds.put(R.id.iv_ad, 2);
        sViewsWithIds.put(R.id.tv_ad_title, 3);
        sViewsWithIds.put(R.id.iv_ad_user, 4);
        sViewsWithIds.put(R.id.tv_ad_user, 5);
        sViewsWithIds.put(R.id.imageView51, 6);
        sViewsWithIds.put(R.id.guideline120, 7);
        sViewsWithIds.put(R.id.guideline121, 8);
        sViewsWithIds.put(R.id.guideline122, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemHealthInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is one slot for the root plus the nine ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHealthInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (CircleImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the library put on the root for mapping, before setRootTag records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables exist. After construction, every read and
                // write of the flags sits in a block synchronized on this object.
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
        // Returns true for any variable id and stores nothing, since this binding declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so nothing is observed and no field
        // change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work, after which hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
