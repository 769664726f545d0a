/*
 * Gives typed access to the five id-carrying views of activity_health_report: a confirm button, an
 * email field, a cancel image and two date texts. inflate creates a new tree from this layout,
 * while bind wraps a tree that already exists; both routes end in ViewDataBinding, which returns
 * the concrete subclass that fills the fields through the protected constructor.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_health_report. It holds the views that carry an id there; the layout
 * has no bindable variable.
 */
public abstract class ActivityHealthReportBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Reached only from a subclass; each argument is one view already found in the inflated tree,
   * and the count goes unchanged to ViewDataBinding as the number of observed fields.
   */
  protected ActivityHealthReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, EditText etEmail, ImageView ivCancel, TextView tvEndDate,
      TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.etEmail = etEmail;
    this.ivCancel = ivCancel;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @NonNull
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component with no parent, so the returned root has no parent
    // and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated root its layout parameters and, with attachToRoot true, also takes
    // it as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthReportBinding>inflateInternal(inflater, R.layout.activity_health_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityHealthReportBinding>inflateInternal(inflater, R.layout.activity_health_report, null, false, component);
  }

  public static ActivityHealthReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_health_report, so the binding found for
    // that layout id is of this type.
    return (ActivityHealthReportBinding)bind(component, view, R.layout.activity_health_report);
  }
}
