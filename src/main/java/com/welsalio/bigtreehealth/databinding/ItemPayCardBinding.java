/*
 * Gives typed access to the eighteen views of the item_pay_card layout: four guidelines, four
 * images, four ConstraintLayout sections and six text views under a ConstraintLayout root. Both
 * inflate overloads end in bind, which resolves every ID in the order the fields are declared. It
 * hands the views to the private constructor only when all are present, so a returned binding
 * never holds a null field. If any ID is missing, bind throws a NullPointerException naming the
 * first missing view and returns nothing.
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

/**
 * A view binding implementation for item_pay_card.xml.
 * This class provides a typed reference to a layout's views and IDs.
 */
public final class ItemPayCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like any other view here, so removing one of the four from the layout
   * makes every bind call throw.
   */
  @NonNull
  public final Guideline guideline46;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final Guideline guideline51;

  @NonNull
  public final Guideline guideline52;

  @NonNull
  public final ImageView imageView30;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView imageView33;

  /**
   * The four ConstraintLayout sections are separate from the root; getRoot returns the outer
   * layout, not any of these.
   */
  @NonNull
  public final ConstraintLayout llAddCard;

  @NonNull
  public final ConstraintLayout llCard;

  @NonNull
  public final ConstraintLayout llCardDefault;

  @NonNull
  public final ConstraintLayout llCardDelete;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView99;

  @NonNull
  public final TextView tvBankCode;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvDefault;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemPayCardBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline46,
      @NonNull Guideline guideline50, @NonNull Guideline guideline51, @NonNull Guideline guideline52,
      @NonNull ImageView imageView30, @NonNull ImageView imageView31, @NonNull ImageView imageView32,
      @NonNull ImageView imageView33, @NonNull ConstraintLayout llAddCard,
      @NonNull ConstraintLayout llCard, @NonNull ConstraintLayout llCardDefault,
      @NonNull ConstraintLayout llCardDelete, @NonNull TextView textView100,
      @NonNull TextView textView97, @NonNull TextView textView99, @NonNull TextView tvBankCode,
      @NonNull TextView tvBankName, @NonNull TextView tvDefault) {
    this.rootView = rootView;
    this.guideline46 = guideline46;
    this.guideline50 = guideline50;
    this.guideline51 = guideline51;
    this.guideline52 = guideline52;
    this.imageView30 = imageView30;
    this.imageView31 = imageView31;
    this.imageView32 = imageView32;
    this.imageView33 = imageView33;
    this.llAddCard = llAddCard;
    this.llCard = llCard;
    this.llCardDefault = llCardDefault;
    this.llCardDelete = llCardDelete;
    this.textView100 = textView100;
    this.textView97 = textView97;
    this.textView99 = textView99;
    this.tvBankCode = tvBankCode;
    this.tvBankName = tvBankName;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the item root itself. When
    // attachToParent is true, parent must be non-null before addView runs.
    View root = inflater.inflate(R.layout.item_pay_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the returned root ensures inflate and bind apply exactly the same lookup and error
    // rules.
    return bind(root);
  }

  @NonNull
  public static ItemPayCardBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the code after the break knows which lookup failed.
    int id;
    missingId: {
      // The lookups run in field order, from guideline46 through tv_default. If imageView31 and
      // tv_default are both absent, the search stops at imageView31 and tv_default is never
      // checked.
      id = R.id.guideline46;
      // The typed local means a view with this ID that is not a Guideline fails with
      // ClassCastException here, not with the missing-view error.
      Guideline guideline46 = ViewBindings.findChildViewById(rootView, id);
      if (guideline46 == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.guideline51;
      Guideline guideline51 = ViewBindings.findChildViewById(rootView, id);
      if (guideline51 == null) {
        break missingId;
      }

      id = R.id.guideline52;
      Guideline guideline52 = ViewBindings.findChildViewById(rootView, id);
      if (guideline52 == null) {
        break missingId;
      }

      id = R.id.imageView30;
      ImageView imageView30 = ViewBindings.findChildViewById(rootView, id);
      if (imageView30 == null) {
        break missingId;
      }

      id = R.id.imageView31;
      ImageView imageView31 = ViewBindings.findChildViewById(rootView, id);
      if (imageView31 == null) {
        break missingId;
      }

      id = R.id.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      id = R.id.imageView33;
      ImageView imageView33 = ViewBindings.findChildViewById(rootView, id);
      if (imageView33 == null) {
        break missingId;
      }

      // From here the four section layouts are looked up as ConstraintLayout. Another container
      // type under one of these IDs fails the cast at assignment.
      id = R.id.ll_add_card;
      ConstraintLayout llAddCard = ViewBindings.findChildViewById(rootView, id);
      if (llAddCard == null) {
        break missingId;
      }

      id = R.id.ll_card;
      ConstraintLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_card_default;
      ConstraintLayout llCardDefault = ViewBindings.findChildViewById(rootView, id);
      if (llCardDefault == null) {
        break missingId;
      }

      id = R.id.ll_card_delete;
      ConstraintLayout llCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (llCardDelete == null) {
        break missingId;
      }

      // The text views are looked up in field order, textView100 before textView97 and textView99,
      // so a miss among them is reported in that order.
      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      id = R.id.tv_bank_code;
      TextView tvBankCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCode == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the root must also be a ConstraintLayout
      // for this cast to pass.
      return new ItemPayCardBinding((ConstraintLayout) rootView, guideline46, guideline50,
          guideline51, guideline52, imageView30, imageView31, imageView32, imageView33, llAddCard,
          llCard, llCardDefault, llCardDelete, textView100, textView97, textView99, tvBankCode,
          tvBankName, tvDefault);
    }
    // getResourceName turns the failing int ID into its "package:id/name" form, e.g. ending in
    // id/imageView31 for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so callers catching
    // it see only the message naming the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
