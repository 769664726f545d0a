/*
 * Gives typed access to the five views of activity_notification that carry an id: a toolbar and
 * its title, a TabLayout, a ViewPager and a second TextView. All inflate overloads pass
 * R.layout.activity_notification to ViewDataBinding.inflateInternal, and both bind overloads pass
 * the same id to ViewDataBinding.bind. Either way the framework builds
 * ActivityNotificationBindingImpl, which assigns these fields once from its cast slots.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_notification. It holds the views that carry an id there; the layout
 * has no bindable variable.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView noData;

  @NonNull
  public final TabLayout tabPush;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager vpPush;

  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noData, TabLayout tabPush, Toolbar toolbar, TextView toolbarTitle,
      ViewPager vpPush) {
    // Views are stored only after the base constructor has registered the root and the
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.tabPush = tabPush;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vpPush = vpPush;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the result is detached and must be attached by the caller,
    // for example through setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Also called by the three-argument overload with the default component; passing attachToRoot
    // true with a null root has no parent to attach to.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Shares the layout id with the overload above but always inflates without a parent.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding through the app's binder mapper from the view and
    // this layout id. The cast assumes the view came from activity_notification.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
