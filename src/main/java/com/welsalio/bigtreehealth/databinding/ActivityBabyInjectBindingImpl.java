/*
 * Keeps the two tab labels' text colours in step with the bound screen's isPageNotInject flag.
 * setControl and a change in the watched ObservableBoolean each set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits under the lock, re-reads the flag,
 * moves slot 0's listener to the current ObservableBoolean and writes both colours. Because the
 * 0x7 mask covers all three bits, any of them leads to the same full recomputation. mDirtyFlags is
 * shared by the setter, the change listener and executeBindings, so every access to it is
 * synchronized on this.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.BR;
import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.ui.home.healthRequire.view.baby.BabyVaccineActivity;

/**
 * Colours the two tabs from control.getIsPageNotInject(): the selected one leafyGreen, the other
 * gray. Slot 0 of the observed fields follows whichever ObservableBoolean the current control
 * returns.
 */
public class ActivityBabyInjectBindingImpl extends ActivityBabyInjectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The value put for each id is its index in the bindings array; index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_not_inject, 2);
        sViewsWithIds.put(R.id.tv_is_inject, 3);
        sViewsWithIds.put(R.id.rv_not_inject, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBabyInjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBabyInjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for control.getIsPageNotInject().
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup from the view returns it.
        setRootTag(root);
        // Forces a first pass, so both tabs are coloured even before a control is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-all bit; assigning it drops other pending bits, which does no
                // harm because any bit triggers the same work.
                mDirtyFlags = 0x4L;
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
        // Any id other than control returns false and leaves state unchanged.
        if (BR.control == variableId) {
            setControl((BabyVaccineActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setControl(@Nullable BabyVaccineActivity Control) {
        // mControl is written before the bit is set, so the pass that consumes the bit reads this
        // value.
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.control);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeControlIsPageNotInject((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControlIsPageNotInject(ObservableBoolean ControlIsPageNotInject, int fieldId) {
        // ObservableBoolean.set reports through BR._all, so this branch marks bit 0, and its true
        // result asks for a rebind; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together means a change arriving mid-pass sets a fresh bit and gets
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BabyVaccineActivity control = mControl;
        ObservableBoolean controlIsPageNotInject = null;
        boolean controlIsPageNotInjectGet = false;
        int controlIsPageNotInjectLeafyGreenGray = 0;
        int controlIsPageNotInjectGrayLeafyGreen = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                if (control != null) {
                    // read control.getIsPageNotInject()
                    controlIsPageNotInject = control.getIsPageNotInject();
                }
                // Runs even with a null object, which unregisters the listener left on a previous
                // control's flag; a new object gets the listener instead.
                updateRegistration(0, controlIsPageNotInject);


                // Example: with isPageNotInject true, tvNotInject gets leafyGreen and tvIsInject
                // gets gray; false swaps them.
                if (controlIsPageNotInject != null) {
                    // read control.getIsPageNotInject().get()
                    controlIsPageNotInjectGet = controlIsPageNotInject.get();
                }
                // The selected tab is leafyGreen and the other one gray; a null control counts as
                // the second tab being selected.
                // read control.getIsPageNotInject().get() ? R.color.leafyGreen : R.color.gray
                controlIsPageNotInjectLeafyGreenGray = controlIsPageNotInjectGet ? (getColorFromResource(tvNotInject, R.color.leafyGreen)) : (getColorFromResource(tvNotInject, R.color.gray));
                // read control.getIsPageNotInject().get() ? R.color.gray : R.color.leafyGreen
                controlIsPageNotInjectGrayLeafyGreen = controlIsPageNotInjectGet ? (getColorFromResource(tvIsInject, R.color.gray)) : (getColorFromResource(tvIsInject, R.color.leafyGreen));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Both colours were resolved from the TextViews' resources above and are applied only
            // after the whole batch is computed.
            this.tvIsInject.setTextColor(controlIsPageNotInjectGrayLeafyGreen);
            this.tvNotInject.setTextColor(controlIsPageNotInjectLeafyGreenGray);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): control.getIsPageNotInject()
        flag 1 (0x2L): control
        flag 2 (0x4L): null
    flag mapping end*/
}
