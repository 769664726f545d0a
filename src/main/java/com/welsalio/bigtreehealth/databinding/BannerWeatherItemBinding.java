/*
 * Gives typed access to the banner_weather_item layout: its root container, an alarm image and a
 * description text. inflate builds the layout and passes the root to bind. bind treats the root as
 * clBanner, then finds the two children by id. It throws an exception naming the first child that
 * is missing.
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

public final class BannerWeatherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ImageView imgAlarm;

  @NonNull
  public final TextView txtDes;

  private BannerWeatherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBanner, @NonNull ImageView imgAlarm, @NonNull TextView txtDes) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.imgAlarm = imgAlarm;
    this.txtDes = txtDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerWeatherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerWeatherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_weather_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerWeatherItemBinding bind(@NonNull View rootView) {
    // The root layout itself is the clBanner view; the remaining children are looked up.
    ConstraintLayout clBanner = (ConstraintLayout) rootView;

    // Only two lookups remain, imgAlarm first and then txtDes, so a missing imgAlarm is reported
    // even if txtDes is also absent.
    int id;
    missingId: {
      id = R.id.imgAlarm;
      ImageView imgAlarm = ViewBindings.findChildViewById(rootView, R.id.imgAlarm);
      if (imgAlarm == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, R.id.txtDes);
      if (txtDes == null) {
        break missingId;
      }

      // The root is passed twice: once as the root and once as clBanner.
      return new BannerWeatherItemBinding((ConstraintLayout) rootView, clBanner, imgAlarm, txtDes);
    }
    // Here id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
