/*
 * Holds typed references to the views of a dialog layout whose root is a ConstraintLayout. That
 * layout holds two buttons, title, content and date texts, a circular image, a plain image, two
 * guidelines and two linear layouts. Callers either use an inflate overload, which always ends in
 * bind, or pass an already inflated view straight to bind. bind looks up every child by id in a
 * fixed order and builds the binding only when all of them are found. The first missing view stops
 * it with an exception that names that view's resource.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the private constructor, so instances only come from bind.
 */
public final class DialogReceiveCouponBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and handed out through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final Button btExchange;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final CircleImageView dialogImg;

  @NonNull
  public final TextView dialogRangeDate;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Guideline guideline58;

  @NonNull
  public final Guideline guideline59;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout llDialog;

  private DialogReceiveCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Button btConfirm,
      @NonNull Button btExchange, @NonNull TextView dialogContent,
      @NonNull CircleImageView dialogImg, @NonNull TextView dialogRangeDate,
      @NonNull TextView dialogTitle, @NonNull Guideline guideline58, @NonNull Guideline guideline59,
      @NonNull ImageView imageView7, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout llDialog) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btExchange = btExchange;
    this.dialogContent = dialogContent;
    this.dialogImg = dialogImg;
    this.dialogRangeDate = dialogRangeDate;
    this.dialogTitle = dialogTitle;
    this.guideline58 = guideline58;
    this.guideline59 = guideline59;
    this.imageView7 = imageView7;
    this.linearLayout10 = linearLayout10;
    this.llDialog = llDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller asked for it, so the parent only supplies
    // layout params here; the actual attaching is done separately just below.
    View root = inflater.inflate(R.layout.dialog_receive_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Child lookups run after any attaching, so inflated and pre-existing views share the same
    // bind path.
    return bind(root);
  }

  @NonNull
  public static DialogReceiveCouponBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labeled block: a failed lookup breaks out past the return and leaves id set to the view that
    // was missing. For example, if bt_confirm is found but bt_exchange is not, id equals
    // R.id.bt_exchange when the block exits.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.bt_exchange;
      Button btExchange = ViewBindings.findChildViewById(rootView, id);
      if (btExchange == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_img;
      CircleImageView dialogImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.dialog_range_date;
      TextView dialogRangeDate = ViewBindings.findChildViewById(rootView, id);
      if (dialogRangeDate == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.guideline58;
      Guideline guideline58 = ViewBindings.findChildViewById(rootView, id);
      if (guideline58 == null) {
        break missingId;
      }

      id = R.id.guideline59;
      Guideline guideline59 = ViewBindings.findChildViewById(rootView, id);
      if (guideline59 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.ll_dialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new DialogReceiveCouponBinding((ConstraintLayout) rootView, btConfirm, btExchange,
          dialogContent, dialogImg, dialogRangeDate, dialogTitle, guideline58, guideline59,
          imageView7, linearLayout10, llDialog);
    }
    // Turns the numeric id into its full package:type/name resource string so the error is
    // readable, then fails with NullPointerException.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
