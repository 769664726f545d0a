/*
 * Binds the activity_member_combination layout. inflate builds the view tree and hands its root to
 * bind, and bind resolves 24 required views by id into final public fields. The lookups run in a
 * fixed order, and the first missing id ends the search with a NullPointerException that names it,
 * so an object only exists when every view was found. Callers reach the views through these fields
 * for the object's whole life, and getRoot gives the top view to display.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

/**
 * The fields are set once and never reassigned. If a view is later replaced in the tree, the field
 * still points to the old instance.
 */
public final class ActivityMemberCombinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final CardView cardView17;

  @NonNull
  public final ConstraintLayout constraintLayout34;

  /**
   * The only editable view bound here. Because the field is final it always points to the same
   * EditText, although that view's text can change.
   */
  @NonNull
  public final EditText edtIdc;

  @NonNull
  public final Guideline guideline94;

  @NonNull
  public final Guideline guideline95;

  @NonNull
  public final Guideline guideline96;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * llBinding and llCheck are typed ConstraintLayout, unlike linearLayout4 and linearLayout11, so
   * the layout must declare both of them with that class.
   */
  @NonNull
  public final ConstraintLayout llBinding;

  @NonNull
  public final ConstraintLayout llCheck;

  @NonNull
  public final TextView textView162;

  @NonNull
  public final TextView textView164;

  @NonNull
  public final TextView textView165;

  @NonNull
  public final TextView textView166;

  @NonNull
  public final TextView textView168;

  @NonNull
  public final TextView textView177;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  private ActivityMemberCombinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btConfirm, @NonNull CardView cardView17,
      @NonNull ConstraintLayout constraintLayout34, @NonNull EditText edtIdc,
      @NonNull Guideline guideline94, @NonNull Guideline guideline95, @NonNull Guideline guideline96,
      @NonNull ImageView iv1, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout llBinding,
      @NonNull ConstraintLayout llCheck, @NonNull TextView textView162,
      @NonNull TextView textView164, @NonNull TextView textView165, @NonNull TextView textView166,
      @NonNull TextView textView168, @NonNull TextView textView177, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvErrorMsg, @NonNull TextView tvMsg,
      @NonNull TextView tvRemark, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.cardView17 = cardView17;
    this.constraintLayout34 = constraintLayout34;
    this.edtIdc = edtIdc;
    this.guideline94 = guideline94;
    this.guideline95 = guideline95;
    this.guideline96 = guideline96;
    this.iv1 = iv1;
    this.linearLayout11 = linearLayout11;
    this.linearLayout4 = linearLayout4;
    this.llBinding = llBinding;
    this.llCheck = llCheck;
    this.textView162 = textView162;
    this.textView164 = textView164;
    this.textView165 = textView165;
    this.textView166 = textView166;
    this.textView168 = textView168;
    this.textView177 = textView177;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvErrorMsg = tvErrorMsg;
    this.tvMsg = tvMsg;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
  }

  /**
   * Returns the object bind received as rootView, cast once; this is not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must put getRoot into a window or
   * container.
   */
  @NonNull
  public static ActivityMemberCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than
    // parent. bind relies on that root both to search from and to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_member_combination, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree the caller inflated itself, as long as its root is this layout's
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityMemberCombinationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cardView17;
      CardView cardView17 = ViewBindings.findChildViewById(rootView, id);
      if (cardView17 == null) {
        break missingId;
      }

      id = R.id.constraintLayout34;
      ConstraintLayout constraintLayout34 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout34 == null) {
        break missingId;
      }

      // edt_idc is checked before the guidelines. If several views are missing, the message
      // reports whichever comes first in this sequence, not all of them.
      id = R.id.edt_idc;
      EditText edtIdc = ViewBindings.findChildViewById(rootView, id);
      if (edtIdc == null) {
        break missingId;
      }

      id = R.id.guideline94;
      Guideline guideline94 = ViewBindings.findChildViewById(rootView, id);
      if (guideline94 == null) {
        break missingId;
      }

      id = R.id.guideline95;
      Guideline guideline95 = ViewBindings.findChildViewById(rootView, id);
      if (guideline95 == null) {
        break missingId;
      }

      id = R.id.guideline96;
      Guideline guideline96 = ViewBindings.findChildViewById(rootView, id);
      if (guideline96 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.ll_binding;
      // The generic lookup is cast to ConstraintLayout at this assignment. If the layout gives
      // ll_binding another view class, bind fails with ClassCastException instead of reaching the
      // missing-view message.
      ConstraintLayout llBinding = ViewBindings.findChildViewById(rootView, id);
      if (llBinding == null) {
        break missingId;
      }

      id = R.id.ll_check;
      ConstraintLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.textView162;
      TextView textView162 = ViewBindings.findChildViewById(rootView, id);
      if (textView162 == null) {
        break missingId;
      }

      id = R.id.textView164;
      TextView textView164 = ViewBindings.findChildViewById(rootView, id);
      if (textView164 == null) {
        break missingId;
      }

      id = R.id.textView165;
      TextView textView165 = ViewBindings.findChildViewById(rootView, id);
      if (textView165 == null) {
        break missingId;
      }

      id = R.id.textView166;
      TextView textView166 = ViewBindings.findChildViewById(rootView, id);
      if (textView166 == null) {
        break missingId;
      }

      id = R.id.textView168;
      TextView textView168 = ViewBindings.findChildViewById(rootView, id);
      if (textView168 == null) {
        break missingId;
      }

      id = R.id.textView177;
      TextView textView177 = ViewBindings.findChildViewById(rootView, id);
      if (textView177 == null) {
        break missingId;
      }

      // These two ids come from com.luck.picture.lib.R rather than the app's R, so the layout's
      // toolbar views must use that library's ids.
      id = com.luck.picture.lib.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned a view. The arguments must follow the
      // constructor's parameter order; several neighbours share the TextView type, so a swap would
      // still compile but bind the wrong view.
      return new ActivityMemberCombinationBinding((ConstraintLayout) rootView, btConfirm,
          cardView17, constraintLayout34, edtIdc, guideline94, guideline95, guideline96, iv1,
          linearLayout11, linearLayout4, llBinding, llCheck, textView162, textView164, textView165,
          textView166, textView168, textView177, toolbar, toolbarTitle, tvErrorMsg, tvMsg, tvRemark,
          tvStatus);
    }
    // Produces "package:id/name", e.g. "com.welsalio.bigtreehealth:id/edt_idc" when the text
    // field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly built binding is ever returned; the exception message gives the caller the layout
    // id that must be restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
