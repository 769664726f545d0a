/*
 * Holds typed references to the views of the home item layout: nine guidelines, six ImageViews and
 * six TextViews under a ConstraintLayout root. Both inflate methods inflate the layout and then
 * call bind, and bind can also be given a tree that was inflated elsewhere. bind looks up each
 * child by ID in field order, stops at the first one that is absent, and otherwise passes every
 * view to the private constructor. The fields are final and set once, so a binding describes only
 * the tree it was built from, and a new tree needs a new binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class FragmentHomeItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines are required in the same way as the visible views: bind throws if any of them
   * is absent from the tree.
   */
  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline21;

  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imgAssert;

  @NonNull
  public final ImageView imgHealthyInfo;

  @NonNull
  public final ImageView imgMeasure;

  @NonNull
  public final ImageView imgMemberInfo;

  @NonNull
  public final ImageView imgMoreAction;

  @NonNull
  public final ImageView imgShopping;

  @NonNull
  public final TextView txtAssert;

  @NonNull
  public final TextView txtHealthyInfo;

  @NonNull
  public final TextView txtMeasure;

  @NonNull
  public final TextView txtMemberInfo;

  @NonNull
  public final TextView txtMoreAction;

  @NonNull
  public final TextView txtShoppingHome;

  /**
   * Private, so instances come only from bind; it stores the references without checks because
   * bind has already proved each one non-null.
   */
  private FragmentHomeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull Guideline guideline17, @NonNull Guideline guideline19,
      @NonNull Guideline guideline21, @NonNull Guideline guideline23,
      @NonNull Guideline guideline3, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull ImageView imgAssert,
      @NonNull ImageView imgHealthyInfo, @NonNull ImageView imgMeasure,
      @NonNull ImageView imgMemberInfo, @NonNull ImageView imgMoreAction,
      @NonNull ImageView imgShopping, @NonNull TextView txtAssert,
      @NonNull TextView txtHealthyInfo, @NonNull TextView txtMeasure,
      @NonNull TextView txtMemberInfo, @NonNull TextView txtMoreAction,
      @NonNull TextView txtShoppingHome) {
    this.rootView = rootView;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.guideline17 = guideline17;
    this.guideline19 = guideline19;
    this.guideline21 = guideline21;
    this.guideline23 = guideline23;
    this.guideline3 = guideline3;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imgAssert = imgAssert;
    this.imgHealthyInfo = imgHealthyInfo;
    this.imgMeasure = imgMeasure;
    this.imgMemberInfo = imgMemberInfo;
    this.imgMoreAction = imgMoreAction;
    this.imgShopping = imgShopping;
    this.txtAssert = txtAssert;
    this.txtHealthyInfo = txtHealthyInfo;
    this.txtMeasure = txtMeasure;
    this.txtMemberInfo = txtMemberInfo;
    this.txtMoreAction = txtMoreAction;
    this.txtShoppingHome = txtShoppingHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build layout params from and the root's
    // layout_ attributes are not applied until the caller adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so the parent
    // only supplies layout params here; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_home_item_view, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a forward jump. Each step stores its ID in id before the lookup,
    // so a break leaves the block with id still naming the view that was not found, and the first
    // absent view in field order is the one reported.
    missingId: {
      id = R.id.guideline14;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when the ID is not found.
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      // For example, if guideline14 is found but guideline15 is not, id holds R.id.guideline15 at
      // the break, and the exception message names that resource.
      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline17;
      Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline21;
      Guideline guideline21 = ViewBindings.findChildViewById(rootView, id);
      if (guideline21 == null) {
        break missingId;
      }

      id = R.id.guideline23;
      Guideline guideline23 = ViewBindings.findChildViewById(rootView, id);
      if (guideline23 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imgAssert;
      ImageView imgAssert = ViewBindings.findChildViewById(rootView, id);
      if (imgAssert == null) {
        break missingId;
      }

      id = R.id.imgHealthyInfo;
      ImageView imgHealthyInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgHealthyInfo == null) {
        break missingId;
      }

      id = R.id.imgMeasure;
      ImageView imgMeasure = ViewBindings.findChildViewById(rootView, id);
      if (imgMeasure == null) {
        break missingId;
      }

      id = R.id.imgMemberInfo;
      ImageView imgMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgMemberInfo == null) {
        break missingId;
      }

      id = R.id.imgMoreAction;
      ImageView imgMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreAction == null) {
        break missingId;
      }

      id = R.id.imgShopping;
      ImageView imgShopping = ViewBindings.findChildViewById(rootView, id);
      if (imgShopping == null) {
        break missingId;
      }

      id = R.id.txtAssert;
      TextView txtAssert = ViewBindings.findChildViewById(rootView, id);
      if (txtAssert == null) {
        break missingId;
      }

      id = R.id.txtHealthyInfo;
      TextView txtHealthyInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtHealthyInfo == null) {
        break missingId;
      }

      id = R.id.txtMeasure;
      TextView txtMeasure = ViewBindings.findChildViewById(rootView, id);
      if (txtMeasure == null) {
        break missingId;
      }

      id = R.id.txtMemberInfo;
      TextView txtMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberInfo == null) {
        break missingId;
      }

      id = R.id.txtMoreAction;
      TextView txtMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreAction == null) {
        break missingId;
      }

      id = R.id.txtShoppingHome;
      TextView txtShoppingHome = ViewBindings.findChildViewById(rootView, id);
      if (txtShoppingHome == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException for any other root.
      return new FragmentHomeItemViewBinding((ConstraintLayout) rootView, guideline14, guideline15,
          guideline17, guideline19, guideline21, guideline23, guideline3, guideline8, guideline9,
          imgAssert, imgHealthyInfo, imgMeasure, imgMemberInfo, imgMoreAction, imgShopping,
          txtAssert, txtHealthyInfo, txtMeasure, txtMemberInfo, txtMoreAction, txtShoppingHome);
    }
    // getResourceName turns the numeric ID into its package:type/name string so the message is
    // readable; the local may reuse the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
