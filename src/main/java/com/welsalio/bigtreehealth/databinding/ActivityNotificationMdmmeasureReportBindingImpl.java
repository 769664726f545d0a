/*
 * Connects the views of the activity_notification_mdmmeasure_report layout to the fields of its
 * abstract parent. The constructor walks the inflated tree once through mapBindings, using
 * sViewsWithIds to place each identified view at a fixed array slot. It then hands those slots to
 * the parent in field order. The layout has no variables and no observed fields. So the dirty-flag
 * cycle of invalidateAll, hasPendingBindings and executeBindings only records that a rebind was
 * requested and later cleared, and executeBindings writes nothing to any view.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public class ActivityNotificationMdmmeasureReportBindingImpl extends ActivityNotificationMdmmeasureReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for
        // the root, so the ids use slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_mdm_greeting, 3);
        sViewsWithIds.put(R.id.iv_mdm_banner, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.ll_mdm_measure_report, 6);
        sViewsWithIds.put(R.id.ll_report1, 7);
        sViewsWithIds.put(R.id.tv_mdm_item1, 8);
        sViewsWithIds.put(R.id.tv_mdm_value1, 9);
        sViewsWithIds.put(R.id.tv_mdm_reference1, 10);
        sViewsWithIds.put(R.id.ll_report2, 11);
        sViewsWithIds.put(R.id.tv_mdm_item2, 12);
        sViewsWithIds.put(R.id.tv_mdm_value2, 13);
        sViewsWithIds.put(R.id.tv_mdm_reference2, 14);
        sViewsWithIds.put(R.id.ll_report3, 15);
        sViewsWithIds.put(R.id.tv_mdm_item3, 16);
        sViewsWithIds.put(R.id.tv_mdm_value3, 17);
        sViewsWithIds.put(R.id.tv_mdm_reference3, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityNotificationMdmmeasureReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the array size: the root at slot 0 plus 18 ids, so it must grow with every new
        // entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationMdmmeasureReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: tvMdmGreeting is
        // bindings[3] because tv_mdm_greeting maps to 3, and tvMdmReference1 (slot 10) is passed
        // before tvMdmValue1 (slot 9); the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 holds the root view, so the layout's root must be a ConstraintLayout or this cast
        // throws ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view through ViewDataBinding, so it can be found again
        // from that view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used; any nonzero value means a rebind is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero covers both the initial all-ones value and the 0x1 that invalidateAll
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is reported as set and the value is not
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the same lock the writers take; no view is updated because
            // nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
