/*
 * Binds the my_spinner_style layout, whose whole tree is a single TextView. Both inflate overloads
 * end in bind, which needs no child lookup: it checks the root for null, then uses it as both the
 * root and the textViewSample field.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welsalio.bigtreehealth.R;

public final class MySpinnerStyleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, so reading this field or calling getRoot gives the one TextView.
   */
  @NonNull
  public final TextView textViewSample;

  private MySpinnerStyleBinding(@NonNull TextView rootView, @NonNull TextView textViewSample) {
    this.rootView = rootView;
    this.textViewSample = textViewSample;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MySpinnerStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySpinnerStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_spinner_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySpinnerStyleBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since the casts below would otherwise carry null into the
    // binding's fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textViewSample = (TextView) rootView;

    return new MySpinnerStyleBinding((TextView) rootView, textViewSample);
  }
}
