/*
 * Declares the data-binding class for an egg-record layout with a baby image and five text views:
 * name, description, and counts of remaining days, past days and past weeks. It extends
 * ViewDataBinding, so the actual view lookup and rebinding live in a concrete subclass. The static
 * bind and inflate methods resolve that subclass through the data-binding runtime. Overloads
 * without a component argument fill in DataBindingUtil's default component and then delegate to
 * the deprecated variants that take one.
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

public abstract class FragmentEggRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBabyImg;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvEggDescription;

  @NonNull
  public final TextView tvLastDays;

  @NonNull
  public final TextView tvPastDays;

  @NonNull
  public final TextView tvPastWeeks;

  /**
   * _localFieldCount is passed to ViewDataBinding so it can size its tracking of observed fields;
   * the view references are stored as given.
   */
  protected FragmentEggRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBabyImg, TextView tvBabyName, TextView tvEggDescription, TextView tvLastDays,
      TextView tvPastDays, TextView tvPastWeeks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBabyImg = ivBabyImg;
    this.tvBabyName = tvBabyName;
    this.tvEggDescription = tvEggDescription;
    this.tvLastDays = tvLastDays;
    this.tvPastDays = tvPastDays;
    this.tvPastWeeks = tvPastWeeks;
  }

  /**
   * Binds a view that was inflated earlier, using the app-wide default binding component.
   */
  public static FragmentEggRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEggRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind checks that the view belongs to this layout and returns the matching
    // implementation, which is cast back to this type.
    return (FragmentEggRecordBinding)bind(component, view, R.layout.fragment_egg_record);
  }

  @NonNull
  public static FragmentEggRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEggRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEggRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return (FragmentEggRecordBinding)inflateInternal(inflater, R.layout.fragment_egg_record,
        null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEggRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentEggRecordBinding)inflateInternal(inflater, R.layout.fragment_egg_record,
        root, attachToRoot, component);
  }
}
