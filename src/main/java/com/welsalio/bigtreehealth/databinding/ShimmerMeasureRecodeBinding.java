/*
 * Binds the views of the shimmer_measure_recode layout into one object with a typed field for each
 * named view. Callers either inflate the layout through one of the inflate methods, which both end
 * in bind, or pass an already inflated root straight to bind. bind looks up every id in a fixed
 * order and builds the object only once all nineteen lookups succeed; otherwise it throws, naming
 * the first absent id. After construction every field is final and non-null, so later code can
 * read them without checks.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ShimmerMeasureRecodeBinding implements ViewBinding {
  /**
   * The layout root is kept private and handed out only through getRoot. Its ConstraintLayout type
   * comes from the cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView14;

  @NonNull
  public final CardView cvMeasureRecord;

  @NonNull
  public final CardView cvShimmer;

  @NonNull
  public final CardView cvStatus;

  @NonNull
  public final Guideline guideline85;

  @NonNull
  public final Guideline guideline86;

  @NonNull
  public final Guideline guideline87;

  @NonNull
  public final Guideline guideline88;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView157;

  @NonNull
  public final TextView textView158;

  @NonNull
  public final TextView textView159;

  @NonNull
  public final TextView textView160;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View view38;

  @NonNull
  public final View view39;

  /**
   * The constructor is private, so instances come only from bind, which passes in views it has
   * already checked for null.
   */
  private ShimmerMeasureRecodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView14, @NonNull CardView cvMeasureRecord, @NonNull CardView cvShimmer,
      @NonNull CardView cvStatus, @NonNull Guideline guideline85, @NonNull Guideline guideline86,
      @NonNull Guideline guideline87, @NonNull Guideline guideline88,
      @NonNull LinearLayout linearLayout3, @NonNull TextView textView157,
      @NonNull TextView textView158, @NonNull TextView textView159, @NonNull TextView textView160,
      @NonNull TextView tvDate, @NonNull TextView tvStatus, @NonNull TextView tvUnit,
      @NonNull TextView tvValue, @NonNull View view38, @NonNull View view39) {
    this.rootView = rootView;
    this.cardView14 = cardView14;
    this.cvMeasureRecord = cvMeasureRecord;
    this.cvShimmer = cvShimmer;
    this.cvStatus = cvStatus;
    this.guideline85 = guideline85;
    this.guideline86 = guideline86;
    this.guideline87 = guideline87;
    this.guideline88 = guideline88;
    this.linearLayout3 = linearLayout3;
    this.textView157 = textView157;
    this.textView158 = textView158;
    this.textView159 = textView159;
    this.textView160 = textView160;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.view38 = view38;
    this.view39 = view39;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than plain View, so callers can use it as a
   * ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static ShimmerMeasureRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMeasureRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. Passing true would return
    // parent instead, and bind would then look up ids on the wrong view, so attaching is done by
    // hand below. Passing parent still lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.shimmer_measure_recode, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of shimmer_measure_recode, a ConstraintLayout, or the
   * cast before the return throws ClassCastException.
   */
  @NonNull
  public static ShimmerMeasureRecodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break jumps past the return straight to the throw, with id still holding the lookup that
    // failed.
    missingId: {
      // Order decides the error message: if both tv_date and tv_unit are absent, tv_date is tried
      // first, so it is the one reported.
      id = R.id.cardView14;
      // findChildViewById searches the views below rootView, and a null result means the layout
      // has no view with this id.
      CardView cardView14 = ViewBindings.findChildViewById(rootView, id);
      if (cardView14 == null) {
        break missingId;
      }

      id = R.id.cv_measure_record;
      CardView cvMeasureRecord = ViewBindings.findChildViewById(rootView, id);
      if (cvMeasureRecord == null) {
        break missingId;
      }

      id = R.id.cv_shimmer;
      CardView cvShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cvShimmer == null) {
        break missingId;
      }

      id = R.id.cv_status;
      CardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.guideline85;
      Guideline guideline85 = ViewBindings.findChildViewById(rootView, id);
      if (guideline85 == null) {
        break missingId;
      }

      id = R.id.guideline86;
      Guideline guideline86 = ViewBindings.findChildViewById(rootView, id);
      if (guideline86 == null) {
        break missingId;
      }

      id = R.id.guideline87;
      Guideline guideline87 = ViewBindings.findChildViewById(rootView, id);
      if (guideline87 == null) {
        break missingId;
      }

      id = R.id.guideline88;
      Guideline guideline88 = ViewBindings.findChildViewById(rootView, id);
      if (guideline88 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.textView157;
      TextView textView157 = ViewBindings.findChildViewById(rootView, id);
      if (textView157 == null) {
        break missingId;
      }

      id = R.id.textView158;
      TextView textView158 = ViewBindings.findChildViewById(rootView, id);
      if (textView158 == null) {
        break missingId;
      }

      id = R.id.textView159;
      TextView textView159 = ViewBindings.findChildViewById(rootView, id);
      if (textView159 == null) {
        break missingId;
      }

      id = R.id.textView160;
      TextView textView160 = ViewBindings.findChildViewById(rootView, id);
      if (textView160 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view38;
      View view38 = ViewBindings.findChildViewById(rootView, id);
      if (view38 == null) {
        break missingId;
      }

      id = R.id.view39;
      View view39 = ViewBindings.findChildViewById(rootView, id);
      if (view39 == null) {
        break missingId;
      }

      // Reached only when none of the nineteen lookups broke out of the labeled block.
      return new ShimmerMeasureRecodeBinding((ConstraintLayout) rootView, cardView14, cvMeasureRecord,
          cvShimmer, cvStatus, guideline85, guideline86, guideline87, guideline88, linearLayout3,
          textView157, textView158, textView159, textView160, tvDate, tvStatus, tvUnit, tvValue,
          view38, view39);
    }
    // The name has the form package:type/entry, e.g. "com.welsalio.bigtreehealth:id/tv_date" when
    // tv_date is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is what the caller sees for a layout that lacks a required view;
    // no partly bound object is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
