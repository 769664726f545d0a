/*
 * Implements the living-record binding for a layout with no data expressions. It locates the four
 * named views and the root LinearLayout once, at construction. The dirty-flag and rebind steps are
 * present, but executeBindings only clears the flags, so a rebind never changes any view.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public class FragmentLivingRecordBindingImpl extends FragmentLivingRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from view ids. Slot 0 is the root, found by its binding tag.
        sViewsWithIds.put(R.id.line_chart, 1);
        sViewsWithIds.put(R.id.rv_living_record, 2);
        sViewsWithIds.put(R.id.fl_empty, 3);
        sViewsWithIds.put(R.id.bt_add_record, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Bit flags of bindings that still need to be executed
    private long mDirtyFlags = -1L;

    public FragmentLivingRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLivingRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.github.mikephil.charting.charts.LineChart) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single 0x1 flag and requests a rebind; the pass that follows only resets the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
            // Nothing is bound here; zeroing the flags makes hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

}
