/*
 * Gives typed access to the sixteen views of the activity_baby layout: buttons, radio groups and
 * their buttons, a LineChart, a RecyclerView, containers and text views. Each inflate or bind call
 * goes to the ViewDataBinding helpers with that layout id. The overloads that take no component
 * fill in DataBindingUtil's default component and forward to the deprecated overloads, which call
 * inflateInternal or bind. The concrete subclass locates all sixteen views in one tree walk and
 * passes them to the protected constructor, which stores them in final fields.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.welsalio.bigtreehealth.R;

/**
 * Abstract base for activity_baby. It holds the views that carry an id there; the layout has no
 * bindable variable.
 */
public abstract class ActivityBabyBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddBaby;

  @NonNull
  public final Button btAddRecord;

  @NonNull
  public final FrameLayout flOther;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDrop;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RadioButton rbHead;

  @NonNull
  public final RadioButton rbHeight;

  @NonNull
  public final RadioButton rbWeight;

  @NonNull
  public final RadioGroup rgBabyName;

  @NonNull
  public final RadioGroup rgGrowType;

  @NonNull
  public final RecyclerView rvBabyRecord;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvTitle;

  /**
   * All sixteen view references are stored once and never reassigned. _localFieldCount is the
   * number of observable fields for ViewDataBinding to watch; the subclass passes 0. The parameter
   * order matches the field order, so a caller has to pass the views in exactly this sequence.
   */
  protected ActivityBabyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddBaby, Button btAddRecord, FrameLayout flOther, ImageView ivBack, ImageView ivDrop,
      LineChart lineChart, LinearLayout listContainer, RadioButton rbHead, RadioButton rbHeight,
      RadioButton rbWeight, RadioGroup rgBabyName, RadioGroup rgGrowType, RecyclerView rvBabyRecord,
      TextView tvNoData, TextView tvStatistics, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddBaby = btAddBaby;
    this.btAddRecord = btAddRecord;
    this.flOther = flOther;
    this.ivBack = ivBack;
    this.ivDrop = ivDrop;
    this.lineChart = lineChart;
    this.listContainer = listContainer;
    this.rbHead = rbHead;
    this.rbHeight = rbHeight;
    this.rbWeight = rbWeight;
    this.rgBabyName = rgBabyName;
    this.rgGrowType = rgGrowType;
    this.rvBabyRecord = rvBabyRecord;
    this.tvNoData = tvNoData;
    this.tvStatistics = tvStatistics;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityBabyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without layout params from a
    // parent; the caller attaches it, for example via setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. inflateInternal inflates R.layout.activity_baby and
    // returns the binding for that layout, typed as this class.
    return ViewDataBinding.<ActivityBabyBinding>inflateInternal(inflater, R.layout.activity_baby, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the call above, with no parent and no attachment.
    return ViewDataBinding.<ActivityBabyBinding>inflateInternal(inflater, R.layout.activity_baby, null, false, component);
  }

  public static ActivityBabyBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_baby.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBabyBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the layout id is activity_baby's, ViewDataBinding.bind builds this binding type and
    // the cast holds.
    return (ActivityBabyBinding)bind(component, view, R.layout.activity_baby);
  }
}
