/*
 * Gives typed access to a date picker and a time picker inside the common_datetime layout, whose
 * root is a LinearLayout. inflate builds the layout and passes the root to bind. bind finds both
 * pickers and builds the binding only if both exist. Otherwise it throws an exception naming the
 * missing one.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class CommonDatetimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datepicker;

  @NonNull
  public final TimePicker timepicker;

  /**
   * The constructor is private, so callers go through bind, which checks both pickers first.
   */
  private CommonDatetimeBinding(@NonNull LinearLayout rootView, @NonNull DatePicker datepicker,
      @NonNull TimePicker timepicker) {
    this.rootView = rootView;
    this.datepicker = datepicker;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the full form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The view is added explicitly below, so the
    // returned root is the LinearLayout.
    View root = inflater.inflate(R.layout.common_datetime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDatetimeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The date picker is checked before the time picker. If both are absent, the error names
    // datepicker.
    missingId: {
      id = R.id.datepicker;
      DatePicker datepicker = ViewBindings.findChildViewById(rootView, R.id.datepicker);
      if (datepicker == null) {
        break missingId;
      }

      id = R.id.timepicker;
      TimePicker timepicker = ViewBindings.findChildViewById(rootView, R.id.timepicker);
      if (timepicker == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both pickers are found, and throws a
      // ClassCastException if the root has a different type.
      return new CommonDatetimeBinding((LinearLayout) rootView, datepicker, timepicker);
    }
    // The id last assigned before the break is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
