/*
 * Turns the item_res_record layout into a holder of fifteen typed child references plus the root.
 * The two-argument inflate delegates with a null parent. The three-argument inflate builds the
 * tree and calls bind, which runs one null-checked lookup per ID in a fixed order and then calls
 * the private constructor. Either every reference is set or an exception is thrown, so a returned
 * instance never carries a null field. The fields are final and are read directly by callers such
 * as list adapters.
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

import com.google.android.material.button.MaterialButton;
import com.welsalio.bigtreehealth.R;

public final class ItemResRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final CardView cvStore;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView descMsg;

  @NonNull
  public final TextView descTitle;

  @NonNull
  public final TextView drugTakingName;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imgDetail;

  @NonNull
  public final ConstraintLayout linearLayout8;

  @NonNull
  public final TextView medName;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView statusTag;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView4;

  /**
   * This is reached only from bind, once every lookup has succeeded. It just copies the
   * references, so a changed layout needs matching changes to the fields, to this parameter list
   * and to bind.
   */
  private ItemResRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancel, @NonNull CardView cvStore, @NonNull TextView desc,
      @NonNull TextView descMsg, @NonNull TextView descTitle, @NonNull TextView drugTakingName,
      @NonNull Guideline guideline3, @NonNull ImageView imgDetail,
      @NonNull ConstraintLayout linearLayout8, @NonNull TextView medName, @NonNull TextView number,
      @NonNull TextView statusTag, @NonNull TextView textView11, @NonNull TextView textView17,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cvStore = cvStore;
    this.desc = desc;
    this.descMsg = descMsg;
    this.descTitle = descTitle;
    this.drugTakingName = drugTakingName;
    this.guideline3 = guideline3;
    this.imgDetail = imgDetail;
    this.linearLayout8 = linearLayout8;
    this.medName = medName;
    this.number = number;
    this.statusTag = statusTag;
    this.textView11 = textView11;
    this.textView17 = textView17;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching lets the root pick up the parent's layout
    // parameters while bind still gets the layout root, not the parent. addView then runs only on
    // request, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_res_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cvStore;
      CardView cvStore = ViewBindings.findChildViewById(rootView, id);
      if (cvStore == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_msg;
      TextView descMsg = ViewBindings.findChildViewById(rootView, id);
      if (descMsg == null) {
        break missingId;
      }

      id = R.id.desc_title;
      TextView descTitle = ViewBindings.findChildViewById(rootView, id);
      if (descTitle == null) {
        break missingId;
      }

      id = R.id.drug_taking_name;
      TextView drugTakingName = ViewBindings.findChildViewById(rootView, id);
      if (drugTakingName == null) {
        break missingId;
      }

      // The Guideline goes through the same null check as the visible views, so removing it from
      // the layout makes bind throw, even though it only positions other children.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.imgDetail;
      ImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDetail == null) {
        break missingId;
      }

      // linearLayout8 needs no lookup because it is the root view cast to ConstraintLayout. The
      // cast throws ClassCastException if the layout root is some other type, and id is not
      // updated by this step.
      ConstraintLayout linearLayout8 = (ConstraintLayout) rootView;

      id = R.id.med_name;
      TextView medName = ViewBindings.findChildViewById(rootView, id);
      if (medName == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.status_tag;
      TextView statusTag = ViewBindings.findChildViewById(rootView, id);
      if (statusTag == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as linearLayout8, so getRoot() and
      // linearLayout8 return the same instance.
      return new ItemResRecordBinding((ConstraintLayout) rootView, cancel, cvStore, desc,
          descMsg, descTitle, drugTakingName, guideline3, imgDetail, linearLayout8, medName,
          number, statusTag, textView11, textView17, textView4);
    }
    // id holds the last ID assigned before the break. For example, if every lookup through
    // status_tag succeeds but textView11 is absent, the message names R.id.textView11's resource,
    // and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
