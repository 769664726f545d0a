/*
 * Binds the item_hospital_child layout by finding seven child views under a ConstraintLayout root:
 * a card, three hospital text views, two images and a LinearLayout. Callers get an instance from
 * inflate, which creates the tree and hands it to bind, or from bind directly on a tree they
 * already hold. The public final fields are set once in the private constructor.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemHospitalChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView hospitalAddress;

  @NonNull
  public final TextView hospitalName;

  @NonNull
  public final TextView hospitalTel;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llFavorite;

  private ItemHospitalChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView hospitalAddress, @NonNull TextView hospitalName,
      @NonNull TextView hospitalTel, @NonNull ImageView ivFavorite, @NonNull ImageView ivRight,
      @NonNull LinearLayout llFavorite) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.hospitalAddress = hospitalAddress;
    this.hospitalName = hospitalName;
    this.hospitalTel = hospitalTel;
    this.ivFavorite = ivFavorite;
    this.ivRight = ivRight;
    this.llFavorite = llFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ItemHospitalChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHospitalChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the inflated root rather than the
    // parent. Attaching then happens through addView, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.item_hospital_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHospitalChildBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order, and each stores its ID in id first. The first
    // null result breaks out and skips the constructor, and id then holds the view that the
    // exception reports.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.hospital_address;
      TextView hospitalAddress = ViewBindings.findChildViewById(rootView, id);
      if (hospitalAddress == null) {
        break missingId;
      }

      id = R.id.hospital_name;
      TextView hospitalName = ViewBindings.findChildViewById(rootView, id);
      if (hospitalName == null) {
        break missingId;
      }

      id = R.id.hospital_tel;
      TextView hospitalTel = ViewBindings.findChildViewById(rootView, id);
      if (hospitalTel == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemHospitalChildBinding((ConstraintLayout) rootView, cardView, hospitalAddress,
          hospitalName, hospitalTel, ivFavorite, ivRight, llFavorite);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource name; otherwise
    // the NullPointerException message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
