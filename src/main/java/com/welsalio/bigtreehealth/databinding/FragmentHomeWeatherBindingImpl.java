/*
 * Implements the weather-screen binding: it locates every view of the inflated layout once, then
 * copies three strings from the bound weather object into the humidity, PM and UV text views.
 * Changes are tracked in a long of dirty bits. setData raises bit 0x1, invalidateAll sets 0x2, and
 * the constructor calls invalidateAll so that the first pass writes the texts. requestRebind
 * schedules executeBindings, which takes and clears the bits under the object lock and rewrites
 * the three texts when either bit was set. No observable fields are tracked, so only setData or
 * invalidateAll cause refreshes.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.data.ModelData;
import com.luck.picture.lib.R;

public class FragmentHomeWeatherBindingImpl extends FragmentHomeWeatherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 to 3 are absent
        // because the root and the three data-bound text views are found by their binding tags
        // instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline6, 6);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.constraintLayout7, 7);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.tv_w_temp, 8);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.tv_today, 9);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.tv_desc, 10);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.imageView14, 11);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline12, 12);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline13, 13);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView43, 14);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.imageView15, 15);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView46, 16);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.imageView16, 17);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView48, 18);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView39, 19);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.ll_remind, 20);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.imageView13, 21);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView49, 22);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline10, 23);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.rv_week, 24);
    }
    /**
     * Root ConstraintLayout at slot 0, kept so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Bit flags of bindings that still need to be executed
    private long mDirtyFlags = -1L;

    public FragmentHomeWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 25 slots because the highest slot in use is 24, with the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentHomeWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from the slot assigned to it by sViewsWithIds or by a binding tag.
        // For example, guideline10 maps to slot 23, so it arrives as bindings[23], while
        // tvHumidity has no id entry and comes from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these four views.
        this.mboundView0.setTag(null);
        this.tvHumidity.setTag(null);
        this.tvPm.setTag(null);
        this.tvUv.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so the text views get their
        // initial values, which are null while no data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. It replaces the flags rather than ORing them
                // in, and executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including the initial -1 that
            // exists before the constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, and it routes to setData. Any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setData((ModelData.Weather) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ModelData.Weather Data) {
        // The field is written before the flag is raised under the lock, so executeBindings, which
        // reads mData after taking the flags, sees the new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for the same id 2 before scheduling the view update.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setData that arrives during this pass
            // sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHumidity = null;
        java.lang.String dataPM = null;
        java.lang.String dataUVIndex = null;
        // Reads mData once into a local so all three texts come from the same object.
        ModelData.Weather data = mData;

        // Mask 0x3 covers both the setData bit and the invalidateAll bit. For example, after only
        // setData the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the three strings stay null, so the views are cleared rather than
                // keeping old text.
                if (data != null) {
                    // read data.humidity
                    dataHumidity = data.getHumidity();
                    // read data.PM
                    dataPM = data.getPM();
                    // read data.UVIndex
                    dataUVIndex = data.getUVIndex();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals what is
            // already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHumidity, dataHumidity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPm, dataPM);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUv, dataUVIndex);
        }
    }

}
