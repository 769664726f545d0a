/*
 * Builds the binding for activity_baby with a single mapBindings walk over the inflated tree.
 * sViewsWithIds assigns each of the sixteen views with an id to a slot of a 17-element array, and
 * the private constructor casts each slot to the type the base class expects. With no variables or
 * observed fields, mDirtyFlags is the only state, and invalidateAll, hasPendingBindings and
 * executeBindings each access it under the instance lock.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.welsalio.bigtreehealth.R;

/**
 * Concrete binding with no variables or expressions, so a rebind only resets the dirty flag.
 */
public class ActivityBabyBindingImpl extends ActivityBabyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index the private constructor casts. For example,
        // R.id.rb_head maps to 8, so bindings[8] becomes rbHead, and R.id.line_chart maps to 9,
        // giving lineChart. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_statistics, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_drop, 4);
        sViewsWithIds.put(R.id.rg_grow_type, 5);
        sViewsWithIds.put(R.id.rb_height, 6);
        sViewsWithIds.put(R.id.rb_weight, 7);
        sViewsWithIds.put(R.id.rb_head, 8);
        sViewsWithIds.put(R.id.line_chart, 9);
        sViewsWithIds.put(R.id.rv_baby_record, 10);
        sViewsWithIds.put(R.id.tv_no_data, 11);
        sViewsWithIds.put(R.id.bt_add_record, 12);
        sViewsWithIds.put(R.id.list_container, 13);
        sViewsWithIds.put(R.id.rg_baby_name, 14);
        sViewsWithIds.put(R.id.bt_add_baby, 15);
        sViewsWithIds.put(R.id.fl_other, 16);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityBabyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is slot 0 for the root plus slots 1 to 16 for the ids. A new view with an id needs
        // the count raised to cover its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBabyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's field order (btAddBaby first), not slot order, so
        // the indexes run 15, 12, 16, 1, and so on. A wrong index here would fail the cast or wire
        // a field to the wrong view.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (Button) bindings[12]
            , (FrameLayout) bindings[16]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LineChart) bindings[9]
            , (LinearLayout) bindings[13]
            , (RadioButton) bindings[8]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[7]
            , (RadioGroup) bindings[14]
            , (RadioGroup) bindings[5]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // This root is a FrameLayout taken from slot 0. Its tag is cleared, and setRootTag stores
        // this binding on the root so lookups from the view find it.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to the one used bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used; any non-zero value reads as pending.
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
        // activity_baby has no variable, yet any id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, returning false means no change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The chart, list and text views are not filled here. This rebind only clears the flags,
        // which makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
