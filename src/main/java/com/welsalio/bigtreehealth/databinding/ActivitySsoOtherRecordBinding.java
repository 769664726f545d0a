/*
 * Holds the back image, RecyclerView, Spinner and title TextView of activity_sso_other_record,
 * along with the static inflate and bind methods. The two overloads without a component parameter,
 * and the single-argument bind, fill in DataBindingUtil.getDefaultComponent() and forward. Every
 * path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Fields
 * are final and set once by the protected constructor, which a concrete subclass calls with views
 * it has already found.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_sso_other_record. It holds the views that carry an id there; the
 * layout has no bindable variable.
 */
public abstract class ActivitySsoOtherRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final Spinner spCategory;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters arrive in field order; _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ActivitySsoOtherRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView rvOther, Spinner spCategory,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvOther = rvOther;
    this.spCategory = spCategory;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivitySsoOtherRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with root null and attachToRoot false, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySsoOtherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySsoOtherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySsoOtherRecordBinding>inflateInternal(inflater, R.layout.activity_sso_other_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySsoOtherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the caller to place the root view.
    return ViewDataBinding.<ActivitySsoOtherRecordBinding>inflateInternal(inflater, R.layout.activity_sso_other_record, null, false, component);
  }

  public static ActivitySsoOtherRecordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_sso_other_record.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySsoOtherRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to this binding type.
    return (ActivitySsoOtherRecordBinding)bind(component, view, R.layout.activity_sso_other_record);
  }
}
