/*
 * Supplies the concrete sugar record binding. A static table maps each view id in the layout to a
 * slot number. mapBindings walks the root's tree and fills a 25-element array with the root in
 * slot 0, and the private constructor casts each slot into the base class's view fields. The
 * binding declares no variables or observable fields, so setVariable and onFieldChange do no work.
 * Its only state is mDirtyFlags, guarded by synchronized(this): invalidateAll sets the flags,
 * hasPendingBindings reads them, and executeBindings clears them.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public class ActivitySugarRecordBindingImpl extends ActivitySugarRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts to map.
        sIncludes = null;
        // Slots run from 1 to 24. Slot 0 is kept for the root ConstraintLayout, which has no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.selectDayRange, 3);
        sViewsWithIds.put(R.id.selectDay, 4);
        sViewsWithIds.put(R.id.imageView6, 5);
        sViewsWithIds.put(R.id.rg_category, 6);
        sViewsWithIds.put(R.id.rb_sugar, 7);
        sViewsWithIds.put(R.id.rb_ketone, 8);
        sViewsWithIds.put(R.id.rb_uric_acid, 9);
        sViewsWithIds.put(R.id.rb_hematocrit, 10);
        sViewsWithIds.put(R.id.rb_hemoglobin, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.line_chart, 13);
        sViewsWithIds.put(R.id.rg_sugar_time, 14);
        sViewsWithIds.put(R.id.rb_sugar_all, 15);
        sViewsWithIds.put(R.id.rb_sugar_0, 16);
        sViewsWithIds.put(R.id.rb_sugar_1, 17);
        sViewsWithIds.put(R.id.rb_sugar_2, 18);
        sViewsWithIds.put(R.id.fl_container, 19);
        sViewsWithIds.put(R.id.rv_sugar, 20);
        sViewsWithIds.put(R.id.tv_empty, 21);
        sViewsWithIds.put(R.id.bt_add, 22);
        sViewsWithIds.put(R.id.guideline73, 23);
        sViewsWithIds.put(R.id.bt_blu, 24);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySugarRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root slot plus the 24 ids in the table. A smaller count would leave no room
        // for the higher slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivitySugarRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // btAdd comes first and takes slot 22, which is R.id.bt_add in the table.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[24]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.github.mikephil.charting.charts.LineChart) bindings[13]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root
        // view so later bind calls for the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding dirty and requests a rebind, so a first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because there is only one thing to rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the variable and reports true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flags is the whole pass, and hasPendingBindings
            // then returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs after the super constructor returns but before the constructor body, so
     * the flags read as all set until invalidateAll narrows them to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
