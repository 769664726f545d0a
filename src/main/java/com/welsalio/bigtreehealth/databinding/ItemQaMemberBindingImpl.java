/*
 * Concrete binding for item_qa_member. The constructor maps the inflated tree into a 15-slot
 * array, then passes fourteen of the slots to the base constructor in alphabetical field order,
 * not in slot order. It also tags the root with this binding and requests a first rebind. Because
 * the layout has no variables or observable fields, the only state is one dirty-flag long guarded
 * by synchronized(this), which is raised by invalidateAll and cleared by executeBindings.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
public class ItemQaMemberBindingImpl extends ItemQaMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 go to the id views and slot 0 to the root. The constructor's casts depend
        // on these numbers, so renumbering an id means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_qa, 1);
        sViewsWithIds.put(R.id.tv_qa, 2);
        sViewsWithIds.put(R.id.iv_qa, 3);
        sViewsWithIds.put(R.id.tv_qa_time, 4);
        sViewsWithIds.put(R.id.iv_delete_qa, 5);
        sViewsWithIds.put(R.id.ll_re, 6);
        sViewsWithIds.put(R.id.tv_re_qa, 7);
        sViewsWithIds.put(R.id.tv_re_qa_time, 8);
        sViewsWithIds.put(R.id.tv_re_ans, 9);
        sViewsWithIds.put(R.id.iv_re, 10);
        sViewsWithIds.put(R.id.ll_qa_ans, 11);
        sViewsWithIds.put(R.id.tv_ans, 12);
        sViewsWithIds.put(R.id.iv_qa_ans, 13);
        sViewsWithIds.put(R.id.tv_ans_time, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemQaMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root plus fourteen id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemQaMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot to match the base class's alphabetical parameters. For
        // example, the first argument, ivDeleteQa, is slot 5 (iv_delete_qa), and the second, ivQa,
        // is slot 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[13]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root here is a LinearLayout. Its own tag is cleared before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts with all bits set; this call from the constructor sets it to 1.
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
        // No variable exists, so nothing is stored, yet any id is reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
