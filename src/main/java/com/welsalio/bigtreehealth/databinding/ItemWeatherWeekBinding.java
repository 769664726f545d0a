/*
 * Binds the item_weather_week layout: an ImageView and two TextViews found by id, plus llWeek,
 * which is the ConstraintLayout root itself. bind looks up ivWeather, tvTemp and tvWeek in that
 * order and throws on the first absent one; otherwise it builds the binding. The inflate overloads
 * inflate the layout and finish in bind.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemWeatherWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final ConstraintLayout llWeek;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvWeek;

  private ItemWeatherWeekBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWeather,
      @NonNull ConstraintLayout llWeek, @NonNull TextView tvTemp, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivWeather = ivWeather;
    this.llWeek = llWeek;
    this.tvTemp = tvTemp;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the item. With attachToParent true, the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.item_weather_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherWeekBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss reports its resource name.
    int id;
    missingId: {
      id = R.id.ivWeather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      // No lookup here: the root view is cast and reused as llWeek. A root that is not a
      // ConstraintLayout throws ClassCastException at this step, after ivWeather has already been
      // found.
      ConstraintLayout llWeek = (ConstraintLayout) rootView;

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // rootView and llWeek are the same object, so getRoot() and llWeek return one view.
      return new ItemWeatherWeekBinding((ConstraintLayout) rootView, ivWeather, llWeek, tvTemp,
          tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
