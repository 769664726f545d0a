/*
 * Gives typed access to the six views of activity_notification_content that carry an id, among
 * them a toolbar with its title, three TextViews, an ImageView, and a MarkdownView from the
 * br.tiagohm.markdownview library. Every static factory calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_notification_content. The framework then creates
 * ActivityNotificationContentBindingImpl, which sets all six final fields once.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

import br.tiagohm.markdownview.MarkdownView;

/**
 * Abstract base for activity_notification_content. It holds the views that carry an id there; the
 * layout has no bindable variable.
 */
public abstract class ActivityNotificationContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDM;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDate;

  /**
   * Despite its tv prefix, this field has the type MarkdownView. The Impl casts slot 6 to that
   * class, so tv_description in the layout must be a MarkdownView or a subclass of it.
   */
  @NonNull
  public final MarkdownView tvDescription;

  @NonNull
  public final TextView tvTitle;

  protected ActivityNotificationContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDM, Toolbar toolbar, TextView toolbarTitle, TextView tvDate,
      MarkdownView tvDescription, TextView tvTitle) {
    // _localFieldCount reaches ViewDataBinding, which uses it to size its listener table; it is 0
    // here because no fields are observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDM = ivDM;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityNotificationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which may be null, and inflates with no parent and
    // no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
    // type.
    return ViewDataBinding.<ActivityNotificationContentBinding>inflateInternal(inflater, R.layout.activity_notification_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attachToRoot false, whatever the component.
    return ViewDataBinding.<ActivityNotificationContentBinding>inflateInternal(inflater, R.layout.activity_notification_content, null, false, component);
  }

  public static ActivityNotificationContentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_notification_content, or the cast in the
    // overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNotificationContentBinding)bind(component, view, R.layout.activity_notification_content);
  }
}
