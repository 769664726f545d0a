/*
 * Concrete binding for activity_qa_child. The constructor walks the inflated tree once with
 * mapBindings, using the static id-to-slot table, and hands the found views to the parent
 * constructor. The layout declares no variables or observed fields, so the dirty-flag cycle only
 * moves mDirtyFlags between pending and clean. invalidateAll marks the binding as pending and
 * requests a rebind, and executeBindings clears the flag without touching any view.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;

public class ActivityQaChildBindingImpl extends ActivityQaChildBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root, so 7
   * ids plus the root give the size 8 used in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.frameLayout, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_qa_title, 3);
    sViewsWithIds.put(R.id.rv_qa_child, 4);
    sViewsWithIds.put(R.id.ll_cs, 5);
    sViewsWithIds.put(R.id.imageView10, 6);
    sViewsWithIds.put(R.id.textView33, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending before the first pass.
   * invalidateAll narrows it to bit 0, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityQaChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityQaChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow the parent constructor's order, not slot order. For example, ivBack comes from
    // bindings[2] because R.id.iv_back was put with 2 above.
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[6], (FrameLayout) bindings[2], (ConstraintLayout) bindings[5], (RecyclerView) bindings[4], (TextView) bindings[7], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read from the root, then setRootTag stores this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written under the instance lock, because hasPendingBindings and executeBindings
    // read and reset it under the same lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
        return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are tracked (super received a local field count of 0), so no field change
    // ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
