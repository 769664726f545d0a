/*
 * Gives typed access to three views of activity_sso_meeting: a button, a back image and a
 * RecyclerView. It also supplies the static methods that inflate or bind that layout. The
 * non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_sso_meeting. The protected constructor is for a concrete subclass that has
 * already found the views.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_sso_meeting. It holds the views that carry an id there; the layout has
 * no bindable variable.
 */
public abstract class ActivitySsoMeetingBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddMeetingMe;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMyMeeting;

  /**
   * Stores the views passed in; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivitySsoMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddMeetingMe, ImageView ivBack, RecyclerView rvMyMeeting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddMeetingMe = btAddMeetingMe;
    this.ivBack = ivBack;
    this.rvMyMeeting = rvMyMeeting;
  }

  @NonNull
  public static ActivitySsoMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // With null root and attachToRoot false, the result is a detached tree the caller must add to
    // a window or parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySsoMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, LayoutInflater adds the tree to root. Otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySsoMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySsoMeetingBinding>inflateInternal(inflater, R.layout.activity_sso_meeting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySsoMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the binding's root view comes back unattached.
    return ViewDataBinding.<ActivitySsoMeetingBinding>inflateInternal(inflater, R.layout.activity_sso_meeting, null, false, component);
  }

  public static ActivitySsoMeetingBinding bind(@NonNull View view) {
    // For a view that already holds the inflated activity_sso_meeting tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySsoMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding class.
    return (ActivitySsoMeetingBinding)bind(component, view, R.layout.activity_sso_meeting);
  }
}
