/*
 * Binds the item_tree_load layout, which holds a Guideline, a LottieAnimationView and a TextView
 * under a ConstraintLayout root. The inflate overloads inflate the layout without attaching,
 * optionally add it to a parent, and pass it to bind. bind checks guideline93, lottieAnimationView
 * and textView161 in that order and returns a binding whose fields are all non-null.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welsalio.bigtreehealth.R;

public final class ItemTreeLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline93;

  /**
   * Typed as the Lottie library's animation view. The generic lookup result is cast to this type
   * on assignment, so a view with this id of another class throws ClassCastException there.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textView161;

  private ItemTreeLoadBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline93,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView161) {
    this.rootView = rootView;
    this.guideline93 = guideline93;
    this.lottieAnimationView = lottieAnimationView;
    this.textView161 = textView161;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so that root is the item view. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_tree_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeLoadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss reports its resource name.
    int id;
    // id is set before every lookup, so the code after the block always reports the id that
    // failed. The block is left only by break, since its normal end is a return.
    missingId: {
      id = R.id.guideline93;
      Guideline guideline93 = ViewBindings.findChildViewById(rootView, id);
      if (guideline93 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textView161;
      TextView textView161 = ViewBindings.findChildViewById(rootView, id);
      if (textView161 == null) {
        break missingId;
      }

      return new ItemTreeLoadBinding((ConstraintLayout) rootView, guideline93, lottieAnimationView,
          textView161);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
