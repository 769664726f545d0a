/*
 * Gives typed access to the seven views of the activity_baby_chart layout, one ImageView and six
 * TextViews, and sends each inflate or bind call to the ViewDataBinding helpers with that layout
 * id. The overloads that take no component add DataBindingUtil's default component and forward to
 * the deprecated overloads, where the real call is made. The concrete subclass finds the views in
 * the inflated tree and passes them to the protected constructor, which keeps them in final
 * fields.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_baby_chart. It holds the views that carry an id there; the layout has
 * no bindable variable.
 */
public abstract class ActivityBabyChartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBottleFeed;

  @NonNull
  public final TextView tvBreastMilk;

  @NonNull
  public final TextView tvDiaper;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Stores each view once. _localFieldCount tells ViewDataBinding how many observable fields
   * exist, and the subclass passes 0.
   */
  protected ActivityBabyChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvBottleFeed, TextView tvBreastMilk, TextView tvDiaper,
      TextView tvEndDate, TextView tvFood, TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvBottleFeed = tvBottleFeed;
    this.tvBreastMilk = tvBreastMilk;
    this.tvDiaper = tvDiaper;
    this.tvEndDate = tvEndDate;
    this.tvFood = tvFood;
    this.tvStartDate = tvStartDate;
  }

  @NonNull
  public static ActivityBabyChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and without layout params from a parent;
    // the caller attaches it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBabyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates R.layout.activity_baby_chart and
    // returns that layout's binding, typed as this class.
    return ViewDataBinding.<ActivityBabyChartBinding>inflateInternal(inflater, R.layout.activity_baby_chart, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBabyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the call above, with no parent and no attachment.
    return ViewDataBinding.<ActivityBabyChartBinding>inflateInternal(inflater, R.layout.activity_baby_chart, null, false, component);
  }

  public static ActivityBabyChartBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_baby_chart.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The activity_baby_chart id is what makes ViewDataBinding.bind create this binding type, so
    // the cast is valid.
    return (ActivityBabyChartBinding)bind(component, view, R.layout.activity_baby_chart);
  }
}
