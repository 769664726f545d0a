/*
 * Concrete binding for fragment_pregnant_record, which has no variables or expressions. The
 * constructor has mapBindings collect the root and four id-tagged views into an array and passes
 * them to the parent's fields. It then marks everything dirty and requests a rebind. Because there
 * is nothing to bind, executeBindings only clears the dirty flag, and setVariable and
 * onFieldChange do no work.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;

public class FragmentPregnantRecordBindingImpl extends FragmentPregnantRecordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Each id maps to its slot in the array mapBindings fills; slot 0 is the root, so five
        // slots are requested below.
        sViewsWithIds.put(R.id.tv_next_check_date, 1);
        sViewsWithIds.put(R.id.rv_pregnant_record, 2);
        sViewsWithIds.put(R.id.fl_empty, 3);
        sViewsWithIds.put(R.id.bt_add_record, 4);
    }

    public FragmentPregnantRecordBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPregnantRecordBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are read by their mapped index, so slot 4 becomes btAddRecord and slot 1
        // tvNextCheckDate; changing the table above requires changing these indices to match.
        super(dataBindingComponent, view, 0, (Button) objArr[4], (FrameLayout) objArr[3], (RecyclerView) objArr[2], (TextView) objArr[1]);
        // Set to all bits first; invalidateAll then narrows it to the single flag this binding
        // uses.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
