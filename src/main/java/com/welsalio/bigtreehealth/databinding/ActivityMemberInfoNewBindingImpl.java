/*
 * Concrete binding for activity_member_info_new that copies fields of a MemberInfo1Data into seven
 * text views. mapBindings fills a 36-slot array from the root, and the private constructor casts
 * the slots into the parent fields. setData stores the object, marks it dirty and requests a
 * rebind. executeBindings then takes and clears the dirty flags under the lock, reads the data
 * once, builds the address line and writes all seven texts. The long word of dirty bits is shared
 * by setData, invalidateAll, hasPendingBindings and executeBindings, and each of them touches it
 * only inside a synchronized block.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.R;

public class ActivityMemberInfoNewBindingImpl extends ActivityMemberInfoNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 8 to 35. Slot 0 is the root, and slots 1 to 7 hold the seven data-bound
        // text views, which mapBindings places by their layout tags instead of by id.
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.nestedScrollView3, 10);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.constraintLayout14, 11);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView60, 12);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView61, 13);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView62, 14);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView63, 15);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView64, 16);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.constraintLayout13, 17);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView56, 18);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.txtEmpIdTitle, 19);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView57, 20);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.txtEmpId, 21);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.tv_idc_type, 22);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.tv_idc, 23);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.constraintLayout12, 24);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline33, 25);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline30, 26);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.iv_img, 27);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.iv_upload, 28);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline31, 29);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline34, 30);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline37, 31);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline39, 32);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline40, 33);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline43, 34);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline23, 35);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMemberInfoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 slots: the root, seven tagged text views and twenty-eight ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityMemberInfoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: constraintLayout12
        // comes first and reads slot 24, and textView58 and textView59 read slots 6 and 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that let mapBindings place these seven views, now that they sit in their
        // fields.
        this.textView58.setTag(null);
        this.textView59.setTag(null);
        this.textView65.setTag(null);
        this.textView66.setTag(null);
        this.textView67.setTag(null);
        this.textView68.setTag(null);
        this.textView69.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it lies inside the 0x3 mask, so the next pass
                // rewrites every text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "data" variable
        if (2 == variableId) {
            setData((com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data) variable);
        }
        else {
            // Any id other than 2 is reported as not handled, and the binding is left unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x1 marks the data variable as changed; notifyPropertyChanged(2) reports the data
            // property to registered callbacks, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind; edits
        // inside an existing MemberInfo1Data appear only after setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setData during this
            // pass sets new bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String txtGender = null;
        java.lang.String txtCounty = null;
        boolean isCounty = false;
        java.lang.String movileString = null;
        java.lang.String txtAddrss = null;
        java.lang.String txtBirthday = null;
        java.lang.String districtString = null;
        java.lang.String txtEmail = null;
        java.lang.String txtCellPhone = null;
        // mData is read once so the whole pass uses one object even if setData replaces it
        // meanwhile.
        com.welsalio.bigtreehealth.ui.home.data.MemberInfo1Data data = mData;
        java.lang.String txtTelePhone = null;
        java.lang.String txtName = null;

        // 0x3 covers both the data bit 0x1 and the invalidate-all bit 0x2. With null data, every
        // string stays null and isCounty is false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.gender
                    txtGender = data.getGender();
                    // read data.cellPhone
                    txtCellPhone = data.getCellPhone();
                    // read data.telephone
                    txtTelePhone = data.getTelephone();
                    // read data.birthday
                    txtBirthday = data.getBirthday();
                    // read data.email
                    txtEmail = data.getEmail();
                    // read data.county
                    txtCounty = data.getCounty();
                    // read data.name
                    txtName = data.getName();
                }


                // read data.county != null
                isCounty = (txtCounty) != (null);
            // Records the branch in the local flags: 0x8 when county is present, 0x4 when it is
            // absent; only 0x8 is tested later.
            if((dirtyFlags & 0x3L) != 0) {
                if(isCounty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        java.lang.String dataColonDataBi = null;
        java.lang.String dataColonDataCounty = null;

        // District and address are read only when county is non-null, since only that branch shows
        // them.
        if ((dirtyFlags & 0x8L) != 0) {



                // Example: county A, district B and address C are joined with no separator into
                // ABC.
                if (data != null) {
                    // read data.district
                    districtString = data.getDistrict();
                    // read data.address
                    txtAddrss = data.getAddress();
                }


                // read data.county + data.district
                dataColonDataCounty = txtCounty + districtString;
                // read (data.county + data.district) + data.address
                dataColonDataBi = dataColonDataCounty + txtAddrss;
        }

        // textView67 shows the joined address when county is set, and otherwise the txt_null
        // string resource read through that view's resources; with null data the resource text is
        // shown.
        if ((dirtyFlags & 0x3L) != 0) {



                // read data.county != null ? (data.county + data.district) + data.address : @string/txt_null
                movileString = (isCounty) ? (dataColonDataBi) : (textView67.getResources().getString(com.welsalio.bigtreehealth.R.string.txt_null));
        }
        // Writes name to textView58, cell phone to 59, gender to 65, email to 66, the address line
        // to 67, birthday to 68 and telephone to 69, each through TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView58, txtName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView59, txtCellPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView65, txtGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView66, txtEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView67, movileString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView68, txtBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView69, txtTelePhone);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
