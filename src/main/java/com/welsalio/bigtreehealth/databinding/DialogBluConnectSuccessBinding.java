/*
 * Holds the confirm button, loading container, progress bar and message text of
 * dialog_blu_connect_success, plus the static methods that inflate or bind that layout. The short
 * overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those pass R.layout.dialog_blu_connect_success to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A concrete subclass supplies the views through the protected constructor,
 * and the final fields hold them for as long as the binding exists.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for dialog_blu_connect_success. It holds the views that carry an id there; the
 * layout has no bindable variable.
 */
public abstract class DialogBluConnectSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btConnectConfirm;

  @NonNull
  public final ConstraintLayout llLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvConnectMsg;

  /**
   * Stores each view as given; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected DialogBluConnectSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btConnectConfirm, ConstraintLayout llLoading,
      ProgressBar pbLoading, TextView tvConnectMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConnectConfirm = btConnectConfirm;
    this.llLoading = llLoading;
    this.pbLoading = pbLoading;
    this.tvConnectMsg = tvConnectMsg;
  }

  @NonNull
  public static DialogBluConnectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root with attachToRoot false returns a detached tree, suitable for a dialog to set as
    // its content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBluConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root contributes only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBluConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBluConnectSuccessBinding>inflateInternal(inflater, R.layout.dialog_blu_connect_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBluConnectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root view comes back unattached.
    return ViewDataBinding.<DialogBluConnectSuccessBinding>inflateInternal(inflater, R.layout.dialog_blu_connect_success, null, false, component);
  }

  public static DialogBluConnectSuccessBinding bind(@NonNull View view) {
    // Binds a view already inflated from dialog_blu_connect_success.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBluConnectSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the layout id choosing this binding class for the cast.
    return (DialogBluConnectSuccessBinding)bind(component, view, R.layout.dialog_blu_connect_success);
  }
}
