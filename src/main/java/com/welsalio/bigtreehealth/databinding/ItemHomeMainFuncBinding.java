/*
 * Gives typed access to a grid or menu item whose ConstraintLayout root holds a card, a guideline,
 * an image and a text view. Both inflate overloads inflate item_home_main_func and pass its root
 * to bind. bind fetches the four required children by id in order and either builds the binding or
 * throws with the resource name of the first one not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

@SuppressWarnings("unused")
public final class ItemHomeMainFuncBinding implements ViewBinding {
  /**
   * Comes from bind's cast of the supplied view, so a root that is not a ConstraintLayout fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final Guideline guideline80;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvMainName;

  private ItemHomeMainFuncBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvMain,
      @NonNull Guideline guideline80, @NonNull ImageView ivMain, @NonNull TextView tvMainName) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.guideline80 = guideline80;
    this.ivMain = ivMain;
    this.tvMainName = tvMainName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new item unattached while still taking layout params from a
    // non-null parent. It is then added manually, so attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.item_home_main_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainFuncBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and is reported by its id below.
    int id;
    // Lookups follow field order, so with several children absent only the first is reported. If
    // cv_main is missing, no later id is even searched.
    missingId:
    {
      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.guideline80;
      // The guideline is required like the visible views; a layout variant without guideline80
      // makes bind throw.
      Guideline guideline80 = ViewBindings.findChildViewById(rootView, id);
      if (guideline80 == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.tv_main_name;
      TextView tvMainName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views.
      return new ItemHomeMainFuncBinding((ConstraintLayout) rootView, cvMain, guideline80, ivMain,
          tvMainName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
