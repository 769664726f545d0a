/*
 * Builds the binding for activity_register_phone from an inflated view tree. mapBindings fills a
 * twenty-slot array: slot 0 is the root and the nineteen listed ids take slots 1 to 19. The
 * private constructor passes those slots, cast, to the base class in index order, then retags the
 * root and marks the binding dirty. Because the layout has no variables, rebinding only clears
 * mDirtyFlags under the object's lock.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Concrete binding with no variables or expressions, so a rebind only resets the dirty flag.
 */
public class ActivityRegisterPhoneBindingImpl extends ActivityRegisterPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered in the order listed, from 1 to 19; for example, et_phone_number goes to
        // slot 7 and tv_error to slot 19.
        sViewsWithIds.put(R.id.bt_confirm, 1);
        sViewsWithIds.put(R.id.cardView17, 2);
        sViewsWithIds.put(R.id.cardView18, 3);
        sViewsWithIds.put(R.id.cardView19, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.et_password_again, 6);
        sViewsWithIds.put(R.id.et_phone_number, 7);
        // Guideline is itself a View, so the three guidelines get slots and fields like any other
        // view with an id.
        sViewsWithIds.put(R.id.guideline101, 8);
        sViewsWithIds.put(R.id.guideline102, 9);
        sViewsWithIds.put(R.id.guideline103, 10);
        sViewsWithIds.put(R.id.imageView45, 11);
        sViewsWithIds.put(R.id.imageView46, 12);
        sViewsWithIds.put(R.id.imageView47, 13);
        sViewsWithIds.put(R.id.imageView48, 14);
        sViewsWithIds.put(R.id.textView182, 15);
        sViewsWithIds.put(R.id.textView183, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.toolbar_title, 18);
        sViewsWithIds.put(R.id.tv_error, 19);
    }
    // views
    @NonNull
    private final View mboundView0;

    public ActivityRegisterPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots hold the root plus nineteen ids; any count below 20 would leave tv_error's
        // slot 19 outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings in this package, these arguments appear in plain slot order
        // from 1 to 19, so adding an id means inserting its cast at the matching place in this
        // list.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (CardView) bindings[2]
            , (CardView) bindings[3]
            , (CardView) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (Guideline) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (Toolbar) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        // The root is cast only to View, so this binding works whatever container class the
        // layout's top element uses.
        this.mboundView0 = (View) bindings[0];
        // A null tag drops the layout marker that mapBindings relied on, and setRootTag then puts
        // this binding on the root in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled rebind never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer filled every bit after the super call; this lowers the
                // value to one bit, enough for a layout with no expressions.
                mDirtyFlags = 0x1L;
        }
        // requestRebind lets ViewDataBinding schedule executePendingBindings, which ends in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so a non-zero flag is the only source of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id and value is ignored, and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can arrive, and false means no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole rebind; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
