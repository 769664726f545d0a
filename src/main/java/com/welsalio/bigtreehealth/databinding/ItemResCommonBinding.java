/*
 * Turns the item_res_common layout into a holder of typed view references. inflate builds the view
 * tree and passes its root to bind, which finds six child views by ID, uses the root itself as
 * constraintLayout, and stores everything in final fields. bind also works on a tree inflated
 * elsewhere, provided the root is a ConstraintLayout containing every required ID.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemResCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvDrugTaking;

  @NonNull
  public final TextView drugTakingName;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgPeason;

  @NonNull
  public final TextView phone;

  private ItemResCommonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView birthday,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView cvDrugTaking,
      @NonNull TextView drugTakingName, @NonNull ImageView imageView2,
      @NonNull ImageView imgPeason, @NonNull TextView phone) {
    // The constructor is private, so every instance comes from bind after each reference has
    // passed its null check.
    this.rootView = rootView;
    this.birthday = birthday;
    this.constraintLayout = constraintLayout;
    this.cvDrugTaking = cvDrugTaking;
    this.drugTakingName = drugTakingName;
    this.imageView2 = imageView2;
    this.imgPeason = imgPeason;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the parent only supplies layout parameters, and the layout's
    // own root is returned. Attaching is done by hand below. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_res_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResCommonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      // Nothing is looked up here, because constraintLayout is the root itself and so the same
      // object getRoot returns. A root of another type fails with ClassCastException, not the
      // missing-view error, and id keeps its previous value.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.cvDrugTaking;
      CardView cvDrugTaking = ViewBindings.findChildViewById(rootView, id);
      if (cvDrugTaking == null) {
        break missingId;
      }

      id = R.id.drug_taking_name;
      TextView drugTakingName = ViewBindings.findChildViewById(rootView, id);
      if (drugTakingName == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgPeason;
      ImageView imgPeason = ViewBindings.findChildViewById(rootView, id);
      if (imgPeason == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new ItemResCommonBinding((ConstraintLayout) rootView, birthday,
          constraintLayout, cvDrugTaking, drugTakingName, imageView2, imgPeason, phone);
    }
    // After a break, id still holds the ID whose lookup failed. For example, if birthday is found
    // but cvDrugTaking is not, id is R.id.cvDrugTaking, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
