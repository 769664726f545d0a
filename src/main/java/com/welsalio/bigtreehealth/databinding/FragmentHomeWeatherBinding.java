/*
 * Declares the typed handle for the weather home screen layout: one public final reference per
 * view in that layout, plus a single bindable weather data object. Instances come only from the
 * static inflate and bind factories. These all end in ViewDataBinding calls carrying the
 * fragment_home_weather layout id, and the overloads without a component argument supply
 * DataBindingUtil's default component. The subclass builds the object with the views already
 * located and implements setData, which stores the weather value that getData later returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.data.ModelData;

public abstract class FragmentHomeWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ConstraintLayout llRemind;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvPm;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvUv;

  @NonNull
  public final TextView tvWTemp;

  /**
   * Current weather value shown by the layout. It starts null, the subclass's setData writes it,
   * and getData and the subclass's refresh pass read it.
   */
  @Bindable
  protected ModelData.Weather mData;

  /**
   * Receives views already found in the inflated hierarchy and stores each in its matching field.
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0.
   */
  protected FragmentHomeWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout7, Guideline guideline10, Guideline guideline12,
      Guideline guideline13, Guideline guideline6, ImageView imageView13, ImageView imageView14,
      ImageView imageView15, ImageView imageView16, ConstraintLayout llRemind, RecyclerView rvWeek,
      TextView textView39, TextView textView43, TextView textView46, TextView textView48,
      TextView textView49, Toolbar toolbar, TextView toolbarTitle, TextView tvDesc,
      TextView tvHumidity, TextView tvPm, TextView tvToday, TextView tvUv, TextView tvWTemp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout7 = constraintLayout7;
    this.guideline10 = guideline10;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline6 = guideline6;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.llRemind = llRemind;
    this.rvWeek = rvWeek;
    this.textView39 = textView39;
    this.textView43 = textView43;
    this.textView46 = textView46;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDesc = tvDesc;
    this.tvHumidity = tvHumidity;
    this.tvPm = tvPm;
    this.tvToday = tvToday;
    this.tvUv = tvUv;
    this.tvWTemp = tvWTemp;
  }

  /**
   * Returns null until setData has been called with a value, and again after setData is called
   * with null.
   */
  @Nullable
  public ModelData.Weather getData() {
    return mData;
  }

  @NonNull
  public static FragmentHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so root and attachToRoot
    // keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload, so the
    // caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeWeatherBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home_weather and creates the matching binding object; the generic type
    // argument only fixes the return type.
    return ViewDataBinding.<FragmentHomeWeatherBinding>inflateInternal(inflater, R.layout.fragment_home_weather, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeWeatherBinding>inflateInternal(inflater, R.layout.fragment_home_weather, null, false, component);
  }

  @Deprecated
  public static FragmentHomeWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class bind result for this layout id; the cast holds only when the view was
    // inflated from this layout.
    return (FragmentHomeWeatherBinding)bind(component, view, R.layout.fragment_home_weather);
  }

  /**
   * The subclass stores the value and schedules a rebind of the text views that depend on it.
   */
  public abstract void setData(@Nullable ModelData.Weather data);
}
