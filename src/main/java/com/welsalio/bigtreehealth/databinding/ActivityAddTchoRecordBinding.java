/*
 * Gives typed access to the six views of the activity_add_tcho_record layout and sends every
 * inflate or bind call to the ViewDataBinding helpers with that layout id. The public overloads
 * that take no component fill in DataBindingUtil's default component. They then delegate to the
 * deprecated overloads, so every path ends in inflateInternal or bind. The concrete subclass
 * collects the views from the inflated tree and passes them in through the protected constructor.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_add_tcho_record. It holds the views that carry an id there; the layout
 * has no bindable variable.
 */
public abstract class ActivityAddTchoRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etCholesterol;

  @NonNull
  public final FrameLayout ivCancel;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvMeasureTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view argument is stored once in a final field, so the references never change for the
   * life of the binding. _localFieldCount tells ViewDataBinding how many observable fields to
   * track, and the subclass passes 0.
   */
  protected ActivityAddTchoRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSave, EditText etCholesterol, FrameLayout ivCancel, TextView tvErrorMsg,
      TextView tvMeasureTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.etCholesterol = etCholesterol;
    this.ivCancel = ivCancel;
    this.tvErrorMsg = tvErrorMsg;
    this.tvMeasureTime = tvMeasureTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddTchoRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // parent; the caller has to attach it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddTchoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged: with true the inflated tree is added to root,
    // with false root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddTchoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; inflateInternal inflates R.layout.activity_add_tcho_record
    // and returns the binding built for it, typed as this class.
    return ViewDataBinding.<ActivityAddTchoRecordBinding>inflateInternal(inflater, R.layout.activity_add_tcho_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddTchoRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the call above, with no parent and no attachment.
    return ViewDataBinding.<ActivityAddTchoRecordBinding>inflateInternal(inflater, R.layout.activity_add_tcho_record, null, false, component);
  }

  public static ActivityAddTchoRecordBinding bind(@NonNull View view) {
    // For a view already inflated from this layout rather than a new inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddTchoRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding ViewDataBinding.bind builds, which is why the cast to
    // this type holds.
    return (ActivityAddTchoRecordBinding)bind(component, view, R.layout.activity_add_tcho_record);
  }
}
