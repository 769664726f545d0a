/*
 * Binds the shimmer_fragment_measure_record layout: a ConstraintLayout root with a RadioGroup,
 * four RadioButtons and a TextView. bind checks the six children one by one in declaration order
 * and constructs the binding only when every one is present. Otherwise it throws with the resource
 * name of the first one missing. Both inflate overloads route their inflated root through bind.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ShimmerFragmentMeasureRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four radio buttons are held as separate fields; the binding does not record which of them
   * is checked or how they relate to rgSugarTimeShimmer.
   */
  @NonNull
  public final RadioButton rbSugar0Shimmer;

  @NonNull
  public final RadioButton rbSugar1Shimmer;

  @NonNull
  public final RadioButton rbSugar2Shimmer;

  @NonNull
  public final RadioButton rbSugarAllShimmer;

  /**
   * The group is a separate field found by its own id; checked state is read from the views, not
   * stored in the binding.
   */
  @NonNull
  public final RadioGroup rgSugarTimeShimmer;

  @NonNull
  public final TextView textView153;

  private ShimmerFragmentMeasureRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbSugar0Shimmer, @NonNull RadioButton rbSugar1Shimmer,
      @NonNull RadioButton rbSugar2Shimmer, @NonNull RadioButton rbSugarAllShimmer,
      @NonNull RadioGroup rgSugarTimeShimmer, @NonNull TextView textView153) {
    this.rootView = rootView;
    this.rbSugar0Shimmer = rbSugar0Shimmer;
    this.rbSugar1Shimmer = rbSugar1Shimmer;
    this.rbSugar2Shimmer = rbSugar2Shimmer;
    this.rbSugarAllShimmer = rbSugarAllShimmer;
    this.rgSugarTimeShimmer = rgSugarTimeShimmer;
    this.textView153 = textView153;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFragmentMeasureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerFragmentMeasureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so the view passed to bind is this layout's root;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.shimmer_fragment_measure_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerFragmentMeasureRecordBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so on a break id names the failed view. For example, if
    // rb_sugar_2_shimmer is missing, the first two buttons are found, the break fires on the
    // third, and the message names rb_sugar_2_shimmer.
    missingId: {
      id = R.id.rb_sugar_0_shimmer;
      RadioButton rbSugar0Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (rbSugar0Shimmer == null) {
        break missingId;
      }

      id = R.id.rb_sugar_1_shimmer;
      RadioButton rbSugar1Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (rbSugar1Shimmer == null) {
        break missingId;
      }

      id = R.id.rb_sugar_2_shimmer;
      RadioButton rbSugar2Shimmer = ViewBindings.findChildViewById(rootView, id);
      if (rbSugar2Shimmer == null) {
        break missingId;
      }

      id = R.id.rb_sugar_all_shimmer;
      RadioButton rbSugarAllShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rbSugarAllShimmer == null) {
        break missingId;
      }

      id = R.id.rg_sugar_time_shimmer;
      RadioGroup rgSugarTimeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rgSugarTimeShimmer == null) {
        break missingId;
      }

      id = R.id.textView153;
      TextView textView153 = ViewBindings.findChildViewById(rootView, id);
      if (textView153 == null) {
        break missingId;
      }

      // All six lookups passed; the root is cast to ConstraintLayout, which assumes that is the
      // layout's root type.
      return new ShimmerFragmentMeasureRecordBinding((ConstraintLayout) rootView, rbSugar0Shimmer,
          rbSugar1Shimmer, rbSugar2Shimmer, rbSugarAllShimmer, rgSugarTimeShimmer, textView153);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
