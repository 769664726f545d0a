/*
 * Concrete binding for the registration layout: it resolves the layout's views into the base-class
 * fields and copies six text values from the bound member data into the form. A long bit mask,
 * mDirtyFlags, records what changed: setData sets bit 0, invalidateAll sets bit 1, and both
 * request a rebind. When executeBindings runs, it takes and clears the mask under the object's
 * lock. If either bit was set, it reads the data once and pushes each string into its view.
 * Changes inside the data object are not observed; only a new setData call or invalidateAll causes
 * an update.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    /**
     * There are no included sub-layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id without a binding expression to its slot in the bindings array; slots 7
     * through 53 come from here, slot 0 is the root, and slots 1 to 6 are the views that receive
     * text from the data.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.nestedScrollView3, 9);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.constraintLayout15, 10);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView186, 11);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView40, 12);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textViewEmpId, 13);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView42, 14);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.view9, 15);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.view4, 16);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView44, 17);
        sViewsWithIds.put(R.id.rg_gender, 18);
        sViewsWithIds.put(R.id.rb_man, 19);
        sViewsWithIds.put(R.id.rb_woman, 20);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.txtEmpId, 21);
        sViewsWithIds.put(R.id.view_emp, 22);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.constraintLayout16, 23);
        sViewsWithIds.put(R.id.tv_idc, 24);
        sViewsWithIds.put(R.id.edt_idc, 25);
        sViewsWithIds.put(R.id.rg_idc_type, 26);
        sViewsWithIds.put(R.id.rb_id, 27);
        sViewsWithIds.put(R.id.rb_resident, 28);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView75, 29);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView72, 30);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView74, 31);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView77, 32);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView47, 33);
        sViewsWithIds.put(R.id.tv_county, 34);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.imageView17, 35);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.view13, 36);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.view12, 37);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.imageView24, 38);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.view10, 39);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.view11, 40);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.view14, 41);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.view15, 42);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView187, 43);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView188, 44);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView189, 45);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.ll_sales, 46);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView113, 47);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.ll_select_store, 48);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.imageView36, 49);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.tv_select_store, 50);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView116, 51);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.edt_referral_code, 52);
        sViewsWithIds.put(R.id.bt_confirm, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Used when the layout is inflated: mapBindings walks the view tree under root and fills a
     * 54-slot array, indices 0 to 53, which the private constructor then unpacks.
     */
    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes a fixed slot; for example slot 1 becomes edtName and slot 53 becomes
     * btConfirm. The slot numbers must therefore stay in step with sViewsWithIds and with the
     * layout's binding tags. The 0 passed to the base is the count of observable fields, which
     * matches onFieldChange ignoring every change.
     */
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[52]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (com.welsalio.bigtreehealth.util.component.AsteriskTextView) bindings[12]
            , (com.welsalio.bigtreehealth.util.component.AsteriskTextView) bindings[14]
            , (com.welsalio.bigtreehealth.util.component.AsteriskTextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (com.welsalio.bigtreehealth.util.component.AsteriskTextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[22]
            );
        // Clears the tags that mark the root and the six data-bound views for binding; this must
        // run after super, once the fields are assigned.
        this.edtAddress.setTag(null);
        this.edtEmail.setTag(null);
        this.edtName.setTag(null);
        this.edtTel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvPhone.setTag(null);
        // Associates this binding with root so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes all six views even before
        // setData is called; while mData is still null they receive null text.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in; since either bit alone passes the 0x3 test in
     * executeBindings, the next pass still rebinds everything from the current mData.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag is set, which is the case from the constructor's invalidateAll
     * until executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 2, the same id announced in notifyPropertyChanged, is routed to setData and returns
     * true; any other id returns false. The cast runs only for id 2 and throws ClassCastException
     * if the object is not a MemberInfo1Data.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference first, then sets bit 0 under the lock, notifies listeners of property 2
     * and asks for a rebind. The views themselves are only updated later, in executeBindings,
     * which uses whatever mData holds at that time.
     */
    @Override
    public void setData(@Nullable com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Worked example: after setData from a clean state the mask is 0x1, and 0x1 & 0x3 is nonzero,
     * so all six views update; a mask of 0 skips both blocks and leaves the views untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setData arriving during this pass sets a
        // fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCellPhone = null;
        java.lang.String dataTelephone = null;
        java.lang.String dataBirthday = null;
        java.lang.String dataEmail = null;
        java.lang.String dataName = null;
        // Reading the field once into a local keeps all six reads on the same object, even if
        // setData swaps it meanwhile.
        com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data data = mData;
        java.lang.String dataAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When data is null, every string stays null, so the views below are emptied
                // rather than left showing old text.
                if (data != null) {
                    // read Data.cellPhone
                    dataCellPhone = data.getCellPhone();
                    // read Data.telephone
                    dataTelephone = data.getTelephone();
                    // read Data.birthday
                    dataBirthday = data.getBirthday();
                    // read Data.email
                    dataEmail = data.getEmail();
                    // read Data.name
                    dataName = data.getName();
                    // read Data.address
                    dataAddress = data.getAddress();
                }
        }
        // Telephone goes to edtTel and cellPhone goes to tvPhone; the text adapter skips the write
        // when the view already shows equal text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtAddress, dataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, dataEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtTel, dataTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, dataBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, dataCellPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
}
