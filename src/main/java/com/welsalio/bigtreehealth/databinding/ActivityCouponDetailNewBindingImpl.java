/*
 * Binds a NewCouponData to three TextViews of the coupon detail layout. setData stores the object
 * in mData, sets bit 0x1 and schedules a rebind; invalidateAll sets 0x2 instead. executeBindings
 * copies and clears the bits under the lock. Since the 0x3 mask matches either bit, it re-reads
 * name, content and end date and writes all three texts on each pass. The coupon is read once per
 * pass, not observed, so changes made inside an already set NewCouponData show only after setData
 * or invalidateAll runs again.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welsalio.bigtreehealth.BR;
import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.data.NewCouponData;

/**
 * Fills textView34 (name), textView38 (EndDate) and textView110 (content) from the bound
 * NewCouponData. Dirty bits decide when that refresh runs.
 */
public class ActivityCouponDetailNewBindingImpl extends ActivityCouponDetailNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1-3 are the three texts set from the coupon, as in activity_coupon_detail.
        // They are also listed by id, so they are found with or without a binding_1..3 tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView34, 1);
        sViewsWithIds.put(R.id.textView38, 2);
        sViewsWithIds.put(R.id.textView110, 3);
        sViewsWithIds.put(R.id.bt_receive, 4);
        sViewsWithIds.put(R.id.cd_img_content, 5);
        sViewsWithIds.put(R.id.cl_barcode, 6);
        sViewsWithIds.put(R.id.cl_use, 7);
        sViewsWithIds.put(R.id.imageView53, 8);
        sViewsWithIds.put(R.id.iv_barcode_used, 9);
        sViewsWithIds.put(R.id.iv_ex_barcode, 10);
        sViewsWithIds.put(R.id.iv_ex_finish, 11);
        sViewsWithIds.put(R.id.iv_img_content, 12);
        sViewsWithIds.put(R.id.ll_container, 13);
        sViewsWithIds.put(R.id.ll_receive, 14);
        sViewsWithIds.put(R.id.nestedScrollView4, 15);
        sViewsWithIds.put(R.id.textView200, 16);
        sViewsWithIds.put(R.id.textView201, 17);
        sViewsWithIds.put(R.id.textView210, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.toolbar_title, 20);
        sViewsWithIds.put(R.id.tv_invalid, 21);
        sViewsWithIds.put(R.id.view26, 22);
    }
    // views
    @NonNull
    private final View mboundView0;

    public ActivityCouponDetailNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 plus 22 id-mapped views, each at the index put above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityCouponDetailNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes views in its own sorted parameter order, so the indices jump: textView110
        // (3) precedes textView200 (16), and textView34 (1) comes after textView210 (18).
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (CardView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (NestedScrollView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Toolbar) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (View) bindings[22]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three written texts have their tags cleared; the remaining views
        // keep theirs.
        this.textView110.setTag(null);
        this.textView34.setTag(null);
        this.textView38.setTag(null);
        // Tags the root with this binding so a lookup from the view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-all bit; the 0x3 mask in executeBindings treats it like a new
                // coupon.
                mDirtyFlags = 0x2L;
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
        // Only BR.data is accepted; an object of another type under that id fails the cast with
        // ClassCastException.
        if (BR.data == variableId) {
            setData((NewCouponData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable NewCouponData Data) {
        // No equality check: setting the same coupon again still marks it dirty and rebinds.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged alerts listeners on this binding; requestRebind then schedules the
        // pass.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots registered, there is nothing to handle and false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setData racing this pass sets the bit again
        // and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataContent = null;
        // mData is read once into a local so the whole pass uses one coupon.
        NewCouponData data = mData;
        java.lang.String dataEndDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null coupon leaves all three strings null, which clears the texts.
                if (data != null) {
                    // read data.getName()
                    dataName = data.getName();
                    // read data.getContent()
                    dataContent = data.getContent();
                    // read data.getEndDate()
                    dataEndDate = data.getEndDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
            // refresh-all pass with the same coupon leaves the views as they are.
            TextViewBindingAdapter.setText(this.textView110, dataContent);
            TextViewBindingAdapter.setText(this.textView34, dataName);
            TextViewBindingAdapter.setText(this.textView38, dataEndDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
