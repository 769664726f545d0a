/*
 * Holds typed references to the views of the activity_add_baby_diaper_new layout, obtained either
 * by inflating that layout or by looking up each required id under an existing root. bind resolves
 * the ids one at a time inside the labelled block missingId. The first lookup that returns null
 * breaks out, leaving id set to the failing resource, which becomes the message of a
 * NullPointerException. When every view is found, the private constructor receives them all, and
 * the included toolbar arrives wrapped in its own ToolbarBinding.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welsalio.bigtreehealth.R;
import com.welsalio.bigtreehealth.util.component.AsteriskTextView;

public final class ActivityAddBabyDiaperNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is the same view passed to bind, after a
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final MaterialButton btStoolColor;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText edtRemark;

  @NonNull
  public final Guideline guideline114;

  @NonNull
  public final Guideline guideline119;

  @NonNull
  public final Guideline guideline69;

  @NonNull
  public final ImageView imageView39;

  /**
   * A nested binding rather than a view: the toolbar's own views are reached through it, not
   * through fields here.
   */
  @NonNull
  public final ToolbarBinding include2;

  @NonNull
  public final ImageView ivImg;

  /**
   * Typed ConstraintLayout despite the ll prefix.
   */
  @NonNull
  public final ConstraintLayout llExpert;

  @NonNull
  public final ConstraintLayout llRemark;

  /**
   * Typed CardView despite the ll prefix, so LinearLayout methods do not apply.
   */
  @NonNull
  public final CardView llStoolColor;

  @NonNull
  public final RadioButton rbPipi;

  @NonNull
  public final RadioButton rbPipu;

  @NonNull
  public final RadioButton rbPupu;

  @NonNull
  public final RadioGroup rgDiaperCategory;

  @NonNull
  public final RecyclerView rvExport;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView textView194;

  @NonNull
  public final TextView textView195;

  @NonNull
  public final AsteriskTextView textView197;

  @NonNull
  public final TextView textView199;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvDiaperDate;

  @NonNull
  public final TextView tvRemarkLength;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling it.
   */
  private ActivityAddBabyDiaperNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSave,
      @NonNull MaterialButton btStoolColor, @NonNull ConstraintLayout constraintLayout2,
      @NonNull EditText edtRemark, @NonNull Guideline guideline114, @NonNull Guideline guideline119,
      @NonNull Guideline guideline69, @NonNull ImageView imageView39,
      @NonNull ToolbarBinding include2, @NonNull ImageView ivImg,
      @NonNull ConstraintLayout llExpert, @NonNull ConstraintLayout llRemark,
      @NonNull CardView llStoolColor, @NonNull RadioButton rbPipi, @NonNull RadioButton rbPipu,
      @NonNull RadioButton rbPupu, @NonNull RadioGroup rgDiaperCategory,
      @NonNull RecyclerView rvExport, @NonNull TextView textView122, @NonNull TextView textView194,
      @NonNull TextView textView195, @NonNull AsteriskTextView textView197,
      @NonNull TextView textView199, @NonNull TextView tvColor, @NonNull TextView tvDiaperDate,
      @NonNull TextView tvRemarkLength) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.btStoolColor = btStoolColor;
    this.constraintLayout2 = constraintLayout2;
    this.edtRemark = edtRemark;
    this.guideline114 = guideline114;
    this.guideline119 = guideline119;
    this.guideline69 = guideline69;
    this.imageView39 = imageView39;
    this.include2 = include2;
    this.ivImg = ivImg;
    this.llExpert = llExpert;
    this.llRemark = llRemark;
    this.llStoolColor = llStoolColor;
    this.rbPipi = rbPipi;
    this.rbPipu = rbPipu;
    this.rbPupu = rbPupu;
    this.rgDiaperCategory = rgDiaperCategory;
    this.rvExport = rvExport;
    this.textView122 = textView122;
    this.textView194 = textView194;
    this.textView195 = textView195;
    this.textView197 = textView197;
    this.textView199 = textView199;
    this.tvColor = tvColor;
    this.tvDiaperDate = tvDiaperDate;
    this.tvRemarkLength = tvRemarkLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBabyDiaperNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBabyDiaperNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies LayoutParams. Attaching by hand
    // afterwards keeps root as the inflated view; inflate with attach true would return parent
    // instead.
    View root = inflater.inflate(R.layout.activity_add_baby_diaper_new, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBabyDiaperNewBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives a break and names the view that
    // was missing.
    int id;
    // A labelled block rather than a loop: break jumps straight to the error path after it, and
    // the normal path leaves through the return inside.
    missingId: {
      // Ids are checked in a fixed order, so only the first absent one is reported even if several
      // are missing.
      id = R.id.bt_save;
      // findChildViewById searches the root's descendants, not the root itself; a null result ends
      // the block.
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.bt_stool_color;
      // The generic result is cast to the declared type on assignment. A view with this id but
      // another class therefore throws ClassCastException instead of breaking out.
      MaterialButton btStoolColor = ViewBindings.findChildViewById(rootView, id);
      if (btStoolColor == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.edt_remark;
      EditText edtRemark = ViewBindings.findChildViewById(rootView, id);
      if (edtRemark == null) {
        break missingId;
      }

      id = R.id.guideline114;
      Guideline guideline114 = ViewBindings.findChildViewById(rootView, id);
      if (guideline114 == null) {
        break missingId;
      }

      id = R.id.guideline119;
      Guideline guideline119 = ViewBindings.findChildViewById(rootView, id);
      if (guideline119 == null) {
        break missingId;
      }

      id = R.id.guideline69;
      Guideline guideline69 = ViewBindings.findChildViewById(rootView, id);
      if (guideline69 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.include2;
      // The include is first found as a plain View, because only its presence is checked here.
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The included root is handed to ToolbarBinding.bind, which resolves the toolbar's own
      // views, before the remaining lookups continue.
      ToolbarBinding binding_include2 = ToolbarBinding.bind(include2);

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_expert;
      ConstraintLayout llExpert = ViewBindings.findChildViewById(rootView, id);
      if (llExpert == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      ConstraintLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_stool_color;
      CardView llStoolColor = ViewBindings.findChildViewById(rootView, id);
      if (llStoolColor == null) {
        break missingId;
      }

      id = R.id.rb_pipi;
      RadioButton rbPipi = ViewBindings.findChildViewById(rootView, id);
      if (rbPipi == null) {
        break missingId;
      }

      id = R.id.rb_pipu;
      RadioButton rbPipu = ViewBindings.findChildViewById(rootView, id);
      if (rbPipu == null) {
        break missingId;
      }

      id = R.id.rb_pupu;
      RadioButton rbPupu = ViewBindings.findChildViewById(rootView, id);
      if (rbPupu == null) {
        break missingId;
      }

      id = R.id.rg_diaperCategory;
      RadioGroup rgDiaperCategory = ViewBindings.findChildViewById(rootView, id);
      if (rgDiaperCategory == null) {
        break missingId;
      }

      id = R.id.rv_export;
      RecyclerView rvExport = ViewBindings.findChildViewById(rootView, id);
      if (rvExport == null) {
        break missingId;
      }

      id = R.id.textView122;
      TextView textView122 = ViewBindings.findChildViewById(rootView, id);
      if (textView122 == null) {
        break missingId;
      }

      id = R.id.textView194;
      TextView textView194 = ViewBindings.findChildViewById(rootView, id);
      if (textView194 == null) {
        break missingId;
      }

      id = R.id.textView195;
      TextView textView195 = ViewBindings.findChildViewById(rootView, id);
      if (textView195 == null) {
        break missingId;
      }

      id = R.id.textView197;
      // Must be an AsteriskTextView instance; a plain TextView with this id fails the assignment
      // cast.
      AsteriskTextView textView197 = ViewBindings.findChildViewById(rootView, id);
      if (textView197 == null) {
        break missingId;
      }

      id = R.id.textView199;
      TextView textView199 = ViewBindings.findChildViewById(rootView, id);
      if (textView199 == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_diaper_date;
      TextView tvDiaperDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaperDate == null) {
        break missingId;
      }

      id = R.id.tv_remark_length;
      TextView tvRemarkLength = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLength == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityAddBabyDiaperNewBinding((ConstraintLayout) rootView, btSave, btStoolColor,
          constraintLayout2, edtRemark, guideline114, guideline119, guideline69, imageView39,
          binding_include2, ivImg, llExpert, llRemark, llStoolColor, rbPipi, rbPipu, rbPupu,
          rgDiaperCategory, rvExport, textView122, textView194, textView195, textView197,
          textView199, tvColor, tvDiaperDate, tvRemarkLength);
    }
    // Example: if only tv_color is absent, every earlier check passes, id still holds
    // R.id.tv_color, and getResourceName yields its package:id/tv_color form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised at bind time, so a layout without a required view fails here rather
    // than when a field is used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
