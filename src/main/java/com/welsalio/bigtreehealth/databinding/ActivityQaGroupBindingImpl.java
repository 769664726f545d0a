/*
 * Concrete binding for activity_qa_group. The constructor collects the layout's views once via
 * mapBindings and passes them to the parent in its parameter order. The toolbar and toolbar_title
 * ids are resolved through the imported com.luck.picture.lib R class, and the other ids through
 * the fully qualified app R class. No variables or observables exist, so the binding cycle only
 * toggles mDirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;

public class ActivityQaGroupBindingImpl extends ActivityQaGroupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to an index in the bindings array. With 8 ids plus the root at index 0,
   * mapBindings is asked for 9 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
    sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.tv_empty_warning, 3);
    sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.rv_group_qa, 4);
    sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.rv_member_qa, 5);
    sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.ll_cs, 6);
    sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.imageView10, 7);
    sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.textView33, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Every bit is set at construction, so hasPendingBindings is true from the start. invalidateAll
   * leaves only bit 0, and executeBindings drops it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityQaGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityQaGroupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each view is picked by slot to match the parent's parameter order. For example, rvGroupQa is
    // bindings[4] and rvMemberQa is bindings[5], as registered in the static table.
    super(bindingComponent, root, 0, (ImageView) bindings[7], (ConstraintLayout) bindings[6], (RecyclerView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[8], (Toolbar) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Removes the tag that mapBindings used on the root, then records this binding on the root
    // through setRootTag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Writes happen under the instance lock, because hasPendingBindings and executeBindings use
    // the same lock to read and clear the flag.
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
    // The parent received 0 local fields, so there is nothing to observe and this always reports
    // no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
