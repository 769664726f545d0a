/*
 * Abstract binding for the activity_pressure_record layout that holds final references to its
 * views, set once through the constructor by a subclass. Its static factories either inflate the
 * layout or bind an already inflated view through ViewDataBinding. The overloads without a
 * component argument pass DataBindingUtil's default component on to the component-taking
 * overloads, which do the actual work.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.welsalio.bigtreehealth.R;

public abstract class ActivityPressureRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btAdd;

  @NonNull
  public final Button btBlu;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A Guideline only positions other views in its ConstraintLayout and draws nothing.
   */
  @NonNull
  public final Guideline guideline75;

  @NonNull
  public final ImageView imageView6;

  /**
   * ivBack is typed as a FrameLayout, so callers get FrameLayout methods only.
   */
  @NonNull
  public final FrameLayout ivBack;

  /**
   * Chart view from the MPAndroidChart library imported above.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RadioButton rbCholesterol;

  @NonNull
  public final RadioButton rbPressure;

  @NonNull
  public final RadioGroup rgCategory;

  @NonNull
  public final RecyclerView rvPressure;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectDay;

  @NonNull
  public final ConstraintLayout selectDayRange;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass registers; each
   * view argument is stored as given, with no null check.
   */
  protected ActivityPressureRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAdd, Button btBlu, FrameLayout flContainer, FrameLayout flEmpty, FrameLayout frameLayout,
      Guideline guideline75, ImageView imageView6, FrameLayout ivBack, LineChart lineChart,
      RadioButton rbCholesterol, RadioButton rbPressure, RadioGroup rgCategory, RecyclerView rvPressure,
      ScrollView scrollView, TextView selectDay, ConstraintLayout selectDayRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.btBlu = btBlu;
    this.flContainer = flContainer;
    this.flEmpty = flEmpty;
    this.frameLayout = frameLayout;
    this.guideline75 = guideline75;
    this.imageView6 = imageView6;
    this.ivBack = ivBack;
    this.lineChart = lineChart;
    this.rbCholesterol = rbCholesterol;
    this.rbPressure = rbPressure;
    this.rgCategory = rgCategory;
    this.rvPressure = rvPressure;
    this.scrollView = scrollView;
    this.selectDay = selectDay;
    this.selectDayRange = selectDayRange;
  }

  /**
   * root may be null; the inflated view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPressureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given component and returns the binding created
    // for it.
    return ViewDataBinding.<ActivityPressureRecordBinding>inflateInternal(inflater, R.layout.activity_pressure_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPressureRecordBinding>inflateInternal(inflater, R.layout.activity_pressure_record, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_pressure_record instead of inflating a new one.
   */
  public static ActivityPressureRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPressureRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for this layout being a subclass of this class.
    return (ActivityPressureRecordBinding)bind(component, view, R.layout.activity_pressure_record);
  }
}
