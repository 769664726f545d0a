/*
 * Binds a detail screen's layout to one data object: six edit texts and one text view are filled
 * from the object's getters, and thirty-one other views are exposed only as typed references.
 * setData or invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the instance lock. If either bit was set, it copies all seven
 * strings into their views. No field inside the data object is observed, so a change there shows
 * only after setData or invalidateAll is called again.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.refactor.library.SmoothCheckBox;

import com.welsalio.bigtreehealth.R;

public class ActivityFuBonDetailBindingImpl extends ActivityFuBonDetailBinding  {

    /**
     * Null because the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array.
        // Slots 8 to 38 come from here; slot 0 is the root and slots 1 to 7 are the views that
        // receive data.
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar and its title take their ids from the picture library's R class, not the
        // app's, so the layout must use those ids.
        sViewsWithIds.put(com.luck.picture.lib.R.id.toolbar, 8);
        sViewsWithIds.put(com.luck.picture.lib.R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.cardView16, 10);
        sViewsWithIds.put(R.id.cardView15, 11);
        sViewsWithIds.put(R.id.constraintLayout28, 12);
        sViewsWithIds.put(R.id.constraintLayout29, 13);
        sViewsWithIds.put(R.id.constraintLayout9, 14);
        sViewsWithIds.put(R.id.textView76, 15);
        sViewsWithIds.put(R.id.cardView7, 16);
        sViewsWithIds.put(R.id.textView112, 17);
        sViewsWithIds.put(R.id.textView114, 18);
        sViewsWithIds.put(R.id.cardView8, 19);
        sViewsWithIds.put(R.id.textView117, 20);
        sViewsWithIds.put(R.id.cardView9, 21);
        sViewsWithIds.put(R.id.textView120, 22);
        sViewsWithIds.put(R.id.cardView10, 23);
        sViewsWithIds.put(R.id.textView123, 24);
        sViewsWithIds.put(R.id.cardView12, 25);
        sViewsWithIds.put(R.id.textView125, 26);
        sViewsWithIds.put(R.id.cardView13, 27);
        sViewsWithIds.put(R.id.textView127, 28);
        sViewsWithIds.put(R.id.cardView11, 29);
        sViewsWithIds.put(R.id.cb_confirm, 30);
        sViewsWithIds.put(R.id.textView50, 31);
        sViewsWithIds.put(R.id.bt_confirm, 32);
        sViewsWithIds.put(R.id.textView78, 33);
        sViewsWithIds.put(R.id.guideline64, 34);
        sViewsWithIds.put(R.id.guideline65, 35);
        sViewsWithIds.put(R.id.guideline66, 36);
        sViewsWithIds.put(R.id.guideline60, 37);
        sViewsWithIds.put(R.id.guideline67, 38);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Passes 39 as the array size because the highest slot used is 38. mapBindings walks the root
     * once and fills every slot before the private constructor casts them.
     */
    public ActivityFuBonDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityFuBonDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange never has work
        // to do. Each cast takes a fixed slot, so a slot number here must match the table above
        // and the view's type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (SmoothCheckBox) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (com.welsalio.bigtreehealth.util.component.AsteriskTextView) bindings[17]
            , (com.welsalio.bigtreehealth.util.component.AsteriskTextView) bindings[18]
            , (com.welsalio.bigtreehealth.util.component.AsteriskTextView) bindings[20]
            , (com.welsalio.bigtreehealth.util.component.AsteriskTextView) bindings[22]
            , (com.welsalio.bigtreehealth.util.component.AsteriskTextView) bindings[24]
            , (com.welsalio.bigtreehealth.util.component.AsteriskTextView) bindings[26]
            , (com.welsalio.bigtreehealth.util.component.AsteriskTextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (com.welsalio.bigtreehealth.util.component.AsteriskTextView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // The data-bearing views are located through their tags during mapBindings; the tags are
        // cleared afterwards so they do not stay on the views.
        this.edtAddress.setTag(null);
        this.edtEmail.setTag(null);
        this.edtId.setTag(null);
        this.edtName.setTag(null);
        this.edtPhone.setTag(null);
        this.edtPostal.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBirthday.setTag(null);
        // Stores this binding on the root so the root view can later be resolved back to it.
        setRootTag(root);
        // Schedules the first pass; without it the seven data views would stay empty until setData
        // was called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with just the
                // invalidate bit. 0x2 & 0x3 is non-zero, so the next pass still rewrites every
                // data view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means executeBindings has not yet consumed a change, for example
            // 0x1 left by setData.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; it is the same id setData notifies. Any other id
        // returns false and leaves the binding unchanged.
        if (2 == variableId) {
            setData((com.welsalio.bigtreehealth.ui.home.data.FuBonInfoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welsalio.bigtreehealth.ui.home.data.FuBonInfoData Data) {
        // The reference is stored before the dirty bit is set, so a pass triggered by that bit
        // always sees the new object.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners registered on this binding that id 2 changed, separately
        // from the rebind request that follows.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no fields are registered for observation; a rebind comes only from
        // setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a setData that arrives during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsalio.bigtreehealth.ui.home.data.FuBonInfoData data = mData;
        java.lang.String dataIns_mobile = null;
        java.lang.String dataIns_idc = null;
        java.lang.String dataIns_postcode = null;
        java.lang.String dataIns_birth = null;
        java.lang.String dataIns_address = null;
        java.lang.String dataIns_name = null;
        java.lang.String dataIns_email = null;

        // 0x3 covers both the data bit and the invalidate bit, so either cause triggers a full
        // reread; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null data object all seven strings stay null, and those nulls are still
                // passed to the views below.
                if (data != null) {
                    // read data.ins_mobile
                    dataIns_mobile = data.getIns_mobile();
                    // read data.ins_idc
                    dataIns_idc = data.getIns_idc();
                    // read data.ins_postcode
                    dataIns_postcode = data.getIns_postcode();
                    // read data.ins_birth
                    dataIns_birth = data.getIns_birth();
                    // read data.ins_address
                    dataIns_address = data.getIns_address();
                    // read data.ins_name
                    dataIns_name = data.getIns_name();
                    // read data.ins_email
                    dataIns_email = data.getIns_email();
                }
        }
        // Tested again with the same mask, so views are written only when their values were just
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each setText call gets the value read above, so a null data object pushes null into
            // all seven views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAddress, dataIns_address);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, dataIns_email);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtId, dataIns_idc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, dataIns_name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, dataIns_mobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtPostal, dataIns_postcode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, dataIns_birth);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
