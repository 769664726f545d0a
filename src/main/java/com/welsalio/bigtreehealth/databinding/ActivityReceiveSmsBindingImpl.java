/*
 * Concrete binding for activity_receive_sms. The constructor finds the layout's views once through
 * mapBindings and the static id table, and hands them to the parent in its parameter order. With
 * no variables or observables, binding work reduces to the mDirtyFlags cycle: invalidateAll marks
 * the binding as pending and requests a rebind, and executeBindings clears the flag.
 */
package com.welsalio.bigtreehealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public class ActivityReceiveSmsBindingImpl extends ActivityReceiveSmsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives each view id its slot in the bindings array. 6 ids plus the root in slot 0 make the 7
   * slots requested from mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.frameLayout, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.textView2, 3);
    sViewsWithIds.put(R.id.et_phone_number, 4);
    sViewsWithIds.put(R.id.bt_confirm, 5);
    sViewsWithIds.put(R.id.tv_error, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1L marks all bits pending until the first pass. invalidateAll then sets only bit 0, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityReceiveSmsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityReceiveSmsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the parent's parameters. For example, btConfirm is bindings[5] and
    // etPhoneNumber is bindings[4], matching the ids put with 5 and 4 above.
    super(bindingComponent, root, 0, (Button) bindings[5], (EditText) bindings[4], (FrameLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[6]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root tag consumed by mapBindings, and setRootTag stores this binding on the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write consistent with the reads in hasPendingBindings and the reset in
    // executeBindings.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
