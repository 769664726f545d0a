/*
 * Binds the pregnant screen's layout to a PregnantActivity set as the "control" variable. It tints
 * two tab labels and shows their indicators according to the activity's page number, and it
 * rotates a drop icon and shows or hides a list container according to the activity's show flag.
 * setControl and the two observable listeners only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots those bits and refreshes only the views they cover: 0x1 marks a
 * page change, 0x2 a show-flag change, 0x4 a new control and 0x8 a full invalidation, so mask 0xd
 * selects the page views and 0xe the show-flag views.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.bigtreehealth.R;

public class ActivityPregnantBindingImpl extends ActivityPregnantBinding {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 7 to 13 are filled by id,
        // while slots 0 to 6 hold the root and the six views this class updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.textView16, 9);
        sViewsWithIds.put(R.id.layout_container, 10);
        sViewsWithIds.put(R.id.rg_baby_name, 11);
        sViewsWithIds.put(R.id.bt_add_egg, 12);
        sViewsWithIds.put(R.id.fl_other, 13);
    }
    /**
     * The root and three views updated in executeBindings but not exposed by the base class are
     * kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View eggRecordIndicator;
    @NonNull
    private final android.view.View pregnantRecordIndicator;
    @NonNull
    private final android.widget.LinearLayout listContainer;

    public ActivityPregnantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index 0 to 13 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPregnantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 watches the page ObservableInt and slot 1
        // the show ObservableBoolean, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag of each view this class updates, here and for the root and other bound
        // views below, leaving the tags free once the views are found.
        this.ivDrop.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.eggRecordIndicator = (android.view.View) bindings[4];
        this.eggRecordIndicator.setTag(null);
        this.pregnantRecordIndicator = (android.view.View) bindings[5];
        this.pregnantRecordIndicator.setTag(null);
        this.listContainer = (android.widget.LinearLayout) bindings[6];
        this.listContainer.setTag(null);
        this.tvEggRecord.setTag(null);
        this.tvPregnantRecord.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first pass refreshes both view groups even before a control is set; with
        // no control the indicators stay INVISIBLE, the labels greenishGrey, the list GONE and the
        // icon unrotated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8, which lies inside both masks 0xd and 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 1 is handled; any other id changes nothing and returns false, telling the caller
        // the variable isn't part of this layout.
        boolean variableSet = true;
        // variable id 1 is "control"
        if (1 == variableId) {
            setControl((com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.PregnantActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setControl(@Nullable com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.PregnantActivity Control) {
        // The control is stored before bit 0x4 is set so the rebind reads it; 0x4 lies in both
        // masks, so a new or null control refreshes page and show views alike.
        this.mControl = Control;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of variable id 1 before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; the result says whether the change
        // made the binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeControlGetPregnantPage((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeControlIsShow((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControlGetPregnantPage(androidx.databinding.ObservableInt ControlGetPregnantPage, int fieldId) {
        // These observables report a value change with field id 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControlIsShow(androidx.databinding.ObservableBoolean ControlIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving while views update sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int controlGetPregnantPageOne = 0;
        boolean controlGetPregnantPageEqualsI = false;
        int controlGetPregnantPageEqualsTwoCharcoalGre = 0;
        boolean controlGetPregnantPageEqualsI1 = false;
        int controlGetPregnantPageEqualsTwoVisibleIv = 0;
        // Reads mControl once so the whole pass works with one control even if setControl runs
        // meanwhile.
        com.welsalio.bigtreehealth.ui.home.pregnant.view.activity.PregnantActivity control = mControl;
        int controlIsShowVisibleGone = 0;
        androidx.databinding.ObservableBoolean controlIsShow = null;
        boolean controlIsShowGet = false;
        int controlIsShowRotation = 0;
        int controlGetPregnantPageEqualsOneGreen = 0;
        int controlGetPregnantPageEqualsOneGreenBean = 0;
        androidx.databinding.ObservableInt controlGetPregnantPage = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (control != null) {
                        // read control.getPregnant_page()
                        controlGetPregnantPage = control.getPregnant_page();
                    }
                    // Registering the current observable in slot 0 replaces the previous
                    // control's; passing null drops it, so only the current page observable can
                    // trigger onChangeControlGetPregnantPage.
                    updateRegistration(0, controlGetPregnantPage);


                    // With a null control or observable the page stays 0, which matches neither
                    // tab.
                    if (controlGetPregnantPage != null) {
                        // read control.getPregnant_page().get()
                        controlGetPregnantPageOne = controlGetPregnantPage.get();
                    }


                    // read control.getPregnant_page().get() == 1
                    controlGetPregnantPageEqualsI = (controlGetPregnantPageOne) == (1);
                    // read control.getPregnant_page().get() == 2
                    controlGetPregnantPageEqualsI1 = (controlGetPregnantPageOne) == (2);
                // These higher bits only record, in the local copy, which side of each condition
                // was taken; the view updates below test only 0xd and 0xe.
                if((dirtyFlags & 0xdL) != 0) {
                    if(controlGetPregnantPageEqualsI) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(controlGetPregnantPageEqualsI1) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read control.getPregnant_page().get() == 2 ? R.color.charcoal : R.color.greenishGrey
                controlGetPregnantPageEqualsTwoCharcoalGre = ((controlGetPregnantPageOne) == (2)) ? (getColorFromResource(tvPregnantRecord, R.color.charcoal)) : (getColorFromResource(tvPregnantRecord, R.color.greenishGrey));
                // read control.getPregnant_page().get() == 2 ? View.VISIBLE : View.INVISIBLE
                controlGetPregnantPageEqualsTwoVisibleIv = ((controlGetPregnantPageOne) == (2)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
                // read control.getPregnant_page().get() == 1 ? R.color.charcoal : R.color.greenishGrey
                controlGetPregnantPageEqualsOneGreenBean = ((controlGetPregnantPageOne) == (1)) ? (getColorFromResource(tvEggRecord, R.color.charcoal)) : (getColorFromResource(tvEggRecord, R.color.greenishGrey));
                // read control.getPregnant_page().get() == 1 ? View.VISIBLE : View.INVISIBLE
                controlGetPregnantPageEqualsOneGreen = ((controlGetPregnantPageOne) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (control != null) {
                        // read control.isShow()
                        controlIsShow = control.isShow();
                    }
                    // Slot 1 registration works like slot 0: it replaces the earlier show
                    // observable or drops it when null.
                    updateRegistration(1, controlIsShow);


                    // A null control or observable leaves the flag false.
                    if (controlIsShow != null) {
                        // read control.isShow().get()
                        controlIsShowGet = controlIsShow.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(controlIsShowGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // read control.isShow().get() ? 180 : 0
                controlIsShowRotation = controlIsShowGet ? 180 : 0;
                // read control.isShow().get() ? View.VISIBLE : View.GONE
                controlIsShowVisibleGone = controlIsShowGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Example: a show flag of true gives rotation 180 and a VISIBLE list; false gives 0 and
        // GONE.
        if ((dirtyFlags & 0xeL) != 0) {
            // View.setRotation exists only from API level 11, so older devices skip the rotation
            // but still toggle the list.
            if (getBuildSdkInt() >= 11) {
                this.ivDrop.setRotation(controlIsShowRotation);
            }
            this.listContainer.setVisibility(controlIsShowVisibleGone);
        }
        // Example: page 1 gives a charcoal tvEggRecord with a VISIBLE egg indicator and a
        // greenishGrey tvPregnantRecord with an INVISIBLE indicator; page 2 gives the reverse, and
        // any other page greys both and hides both indicators.
        if ((dirtyFlags & 0xdL) != 0) {
            this.eggRecordIndicator.setVisibility(controlGetPregnantPageEqualsOneGreen);
            // INVISIBLE keeps the hidden indicator's space in the layout, unlike the GONE used for
            // the list container.
            this.pregnantRecordIndicator.setVisibility(controlGetPregnantPageEqualsTwoVisibleIv);
            this.tvEggRecord.setTextColor(controlGetPregnantPageEqualsOneGreenBean);
            this.tvPregnantRecord.setTextColor(controlGetPregnantPageEqualsTwoCharcoalGre);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
