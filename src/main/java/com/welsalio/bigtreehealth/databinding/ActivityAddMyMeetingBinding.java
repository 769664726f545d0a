/*
 * Gives typed, final access to the four views of the activity_add_my_meeting layout and the static
 * ways to create a binding for it. All inflate overloads end in ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads end in the inherited three-argument bind. When no
 * component is given, DataBindingUtil.getDefaultComponent() is used. A subclass supplies the found
 * views to the protected constructor, which stores them once.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_add_my_meeting. It holds the views that carry an id there; the layout
 * has no bindable variable.
 */
public abstract class ActivityAddMyMeetingBinding extends ViewDataBinding {
  @NonNull
  public final Button btConfirm;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  /**
   * Parameters follow alphabetical field order. etName and etPhone are both EditText, so a swapped
   * call would compile and mix up the two fields.
   */
  protected ActivityAddMyMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btConfirm, EditText etName, EditText etPhone, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
  }

  @NonNull
  public static ActivityAddMyMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated two-argument path, which inflates without a parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddMyMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag on unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddMyMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMyMeetingBinding>inflateInternal(inflater, R.layout.activity_add_my_meeting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddMyMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddMyMeetingBinding>inflateInternal(inflater, R.layout.activity_add_my_meeting, null, false, component);
  }

  public static ActivityAddMyMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddMyMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static three-argument bind, since this class defines none with
    // three arguments. The cast narrows the result to this type.
    return (ActivityAddMyMeetingBinding)bind(component, view, R.layout.activity_add_my_meeting);
  }
}
