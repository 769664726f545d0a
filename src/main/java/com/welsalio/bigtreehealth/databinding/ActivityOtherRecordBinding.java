/*
 * Holds typed references to the views of the activity_other_record layout, including a
 * RecyclerView, an add button and an empty-state text. It also offers static factories to bind or
 * inflate that layout. Non-deprecated overloads add DataBindingUtil's default component and
 * forward to deprecated ones. Those forwarders name the layout id and cast what ViewDataBinding
 * returns.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;

public abstract class ActivityOtherRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btAdd;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView6;

  /**
   * The back control is a FrameLayout here, not an ImageView.
   */
  @NonNull
  public final FrameLayout ivBack;

  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final TextView selectDay;

  /**
   * selectDayRange is a ConstraintLayout, while selectDay is a TextView.
   */
  @NonNull
  public final ConstraintLayout selectDayRange;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Two FrameLayout and three TextView parameters sit in this list, so the subclass must match
   * this order exactly or fields point at the wrong views.
   */
  protected ActivityOtherRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAdd, FrameLayout frameLayout, ImageView imageView6, FrameLayout ivBack,
      RecyclerView rvOther, TextView selectDay, ConstraintLayout selectDayRange,
      TextView toolbarTitle, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.frameLayout = frameLayout;
    this.imageView6 = imageView6;
    this.ivBack = ivBack;
    this.rvOther = rvOther;
    this.selectDay = selectDay;
    this.selectDayRange = selectDayRange;
    this.toolbarTitle = toolbarTitle;
    this.tvEmpty = tvEmpty;
  }

  public static ActivityOtherRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to expect, and the cast assumes the binding
    // it returns is this class.
    return (ActivityOtherRecordBinding)bind(component, view, R.layout.activity_other_record);
  }

  @NonNull
  public static ActivityOtherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOtherRecordBinding)inflateInternal(inflater, R.layout.activity_other_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtherRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the tree detached.
    return (ActivityOtherRecordBinding)inflateInternal(inflater, R.layout.activity_other_record, null, false, component);
  }
}
