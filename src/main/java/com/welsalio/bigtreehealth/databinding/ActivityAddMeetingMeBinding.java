/*
 * Gives typed, final access to the six views of the activity_add_meeting_me layout and the static
 * ways to build a binding for it. Inflation always goes through ViewDataBinding.inflateInternal
 * with this layout id, and binding an existing view goes through the inherited three-argument
 * bind. Overloads without a component argument substitute DataBindingUtil.getDefaultComponent(). A
 * subclass finds the views and passes them once to the protected constructor, which stores them in
 * final fields.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_add_meeting_me. It holds the views that carry an id there; the layout
 * has no bindable variable.
 */
public abstract class ActivityAddMeetingMeBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are in alphabetical field order. etName and etPhone share the type EditText, so
   * passing them the other way round would compile and swap the two boxes. llName is the only
   * container among the fields.
   */
  protected ActivityAddMeetingMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, EditText etName, EditText etPhone, ImageView ivBack, LinearLayout llName,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.llName = llName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddMeetingMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument form, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddMeetingMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMeetingMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMeetingMeBinding>inflateInternal(inflater, R.layout.activity_add_meeting_me, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddMeetingMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMeetingMeBinding>inflateInternal(inflater, R.layout.activity_add_meeting_me, null, false, component);
  }

  public static ActivityAddMeetingMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMeetingMeBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the static three-argument bind inherited from ViewDataBinding; the local overloads
    // take one or two arguments, so there is no ambiguity. The result is cast to this type.
    return (ActivityAddMeetingMeBinding)bind(component, view, R.layout.activity_add_meeting_me);
  }
}
