/*
 * Concrete binding for activity_member_edit. A static table maps sixteen view ids to slots,
 * mapBindings fills a 17-slot array from the inflated root, and the private constructor casts each
 * slot into the matching parent field. A dirty-flag word records whether a rebind is pending.
 * invalidateAll sets it and requestRebind schedules executeBindings, which only clears it and
 * writes nothing to any view. setData and setVariable store the MemberInfo1Data for getData
 * without touching views.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.R;

public class ActivityMemberEditBindingImpl extends ActivityMemberEditBinding  {

    /**
     * Null because no included layouts are mapped for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is left for the root
        // ConstraintLayout, so the ids use slots 1 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.nestedScrollView3, 3);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.constraintLayout15, 4);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView186, 5);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.rv_member_fixed, 6);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.constraintLayout16, 7);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.rv_member_modify, 8);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.ll_sales, 9);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView113, 10);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.ll_select_store, 11);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.imageView36, 12);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.tv_select_store, 13);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView116, 14);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.edt_referral_code, 15);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.bt_edit, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMemberEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root in slot 0 plus the sixteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMemberEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent constructor's order, not slot order: btEdit comes first
        // and reads slot 16, where the table put bt_edit.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root view itself; its tag is cleared, and setRootTag then records this
        // binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single bit set here, marking a full rebind as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "data" variable
        if (2 == variableId) {
            setData((com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data) variable);
        }
        else {
            // Unknown variable ids are reported as not handled rather than rejected with an
            // exception.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so a field change never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole binding pass; no view is set from
            // mData.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
