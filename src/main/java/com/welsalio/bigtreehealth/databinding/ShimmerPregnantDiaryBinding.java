/*
 * Binds the shimmer_pregnant_diary layout, whose root is a CardView, to one object holding its
 * seven named child views. Both inflate methods end in bind, which finds each id in turn and
 * either builds the object or throws, naming the first id not found.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ShimmerPregnantDiaryBinding implements ViewBinding {
  /**
   * The root is typed CardView here, matching the cast in bind and the type getRoot returns.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideline117;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSymptom;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final View view47;

  private ShimmerPregnantDiaryBinding(@NonNull CardView rootView,
      @NonNull Guideline guideline117, @NonNull TextView tvDate, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvSymptom, @NonNull TextView tvWeight,
      @NonNull View view47) {
    this.rootView = rootView;
    this.guideline117 = guideline117;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSymptom = tvSymptom;
    this.tvWeight = tvWeight;
    this.view47 = view47;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPregnantDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPregnantDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the CardView root itself, which
    // bind requires. Attaching is then done by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_pregnant_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPregnantDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run from guideline117 to view47, so if tv_edit and tv_weight are both absent,
      // tv_edit is reported because it is tried first.
      id = R.id.guideline117;
      Guideline guideline117 = ViewBindings.findChildViewById(rootView, id);
      if (guideline117 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_symptom;
      TextView tvSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptom == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.view47;
      View view47 = ViewBindings.findChildViewById(rootView, id);
      if (view47 == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups broke out of the block.
      return new ShimmerPregnantDiaryBinding((CardView) rootView, guideline117, tvDate, tvDelete,
          tvEdit, tvSymptom, tvWeight, view47);
    }
    // id still holds the failed lookup, so its resource name is what appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
