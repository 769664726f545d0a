/*
 * Builds the activity_add_baby_feed binding from an inflated tree and tracks whether a rebind is
 * due. The public constructor asks mapBindings to walk the tree, using sViewsWithIds to place each
 * view that has an id into a slot of an array. The private constructor then casts those slots into
 * the base class fields. Dirty state lives in one long guarded by the instance lock: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.util.component.AsteriskTextView;

/**
 * Concrete binding with no variables or expressions, so a rebind only resets the dirty flag.
 */
public class ActivityAddBabyFeedBindingImpl extends ActivityAddBabyFeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // slots here run from 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.tv_feed_time, 3);
        sViewsWithIds.put(R.id.rg_feed_category, 4);
        sViewsWithIds.put(R.id.rb_mother, 5);
        sViewsWithIds.put(R.id.rb_bottle, 6);
        sViewsWithIds.put(R.id.rb_liquid, 7);
        sViewsWithIds.put(R.id.tv_status_title, 8);
        sViewsWithIds.put(R.id.tv_desc, 9);
        sViewsWithIds.put(R.id.bt_status, 10);
        sViewsWithIds.put(R.id.ll_liquid, 11);
        sViewsWithIds.put(R.id.edt_liquid, 12);
        sViewsWithIds.put(R.id.tv_liquid_length, 13);
        sViewsWithIds.put(R.id.bt_save, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddBabyFeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are the 14 id slots plus the root slot. A new id in the layout needs both a
        // map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddBabyFeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor order, so slot 14 (bt_save) comes first as btSave
        // and slot 8 becomes tvStatusTitle. The 0 says that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (Button) bindings[14]
            , (Button) bindings[10]
            , (EditText) bindings[12]
            , (LinearLayout) bindings[11]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[4]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (AsteriskTextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup from that root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough when there are no variables; it replaces the all-ones value
                // the field starts with.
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
        // Accepts any variable id and stores nothing, since the layout declares no variables.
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
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
