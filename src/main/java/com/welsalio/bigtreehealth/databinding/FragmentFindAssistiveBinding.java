/*
 * Wraps the inflated fragment_find_assistive layout and keeps typed references to its button,
 * image, inner layout, four spinners and text views, so callers need no id lookups of their own.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up all sixteen
 * required children in a fixed order and either builds the binding or throws, naming the first
 * absent id. A built instance never changes, and each field points into the single tree returned
 * by getRoot.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

/**
 * Can only be obtained through inflate or bind, because the constructor is private.
 */
public final class FragmentFindAssistiveBinding implements ViewBinding {
  /**
   * Top of the layout tree; kept private and exposed only through getRoot, as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final ImageView ivExpImg;

  @NonNull
  public final ConstraintLayout llImg;

  @NonNull
  public final Spinner spArrivalTime;

  @NonNull
  public final Spinner spAssisItem;

  @NonNull
  public final Spinner spAssisType;

  @NonNull
  public final Spinner spExpTime;

  @NonNull
  public final TextView textView128;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final TextView textView130;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView132;

  @NonNull
  public final TextView textView133;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvExpDate;

  @NonNull
  public final TextView tvStore;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null and all fields
   * can be final and non-null.
   */
  private FragmentFindAssistiveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btNext,
      @NonNull ImageView ivExpImg, @NonNull ConstraintLayout llImg,
      @NonNull Spinner spArrivalTime, @NonNull Spinner spAssisItem, @NonNull Spinner spAssisType,
      @NonNull Spinner spExpTime, @NonNull TextView textView128, @NonNull TextView textView129,
      @NonNull TextView textView130, @NonNull TextView textView131, @NonNull TextView textView132,
      @NonNull TextView textView133, @NonNull TextView textView8, @NonNull TextView tvExpDate,
      @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.ivExpImg = ivExpImg;
    this.llImg = llImg;
    this.spArrivalTime = spArrivalTime;
    this.spAssisItem = spAssisItem;
    this.spAssisType = spAssisType;
    this.spExpTime = spExpTime;
    this.textView128 = textView128;
    this.textView129 = textView129;
    this.textView130 = textView130;
    this.textView131 = textView131;
    this.textView132 = textView132;
    this.textView133 = textView133;
    this.textView8 = textView8;
    this.tvExpDate = tvExpDate;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, so a caller hosting the layout gets the whole tree that
    // the fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentFindAssistiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindAssistiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater size the root's layout
    // params against parent without adding it, so the flag below alone decides attachment.
    View root = inflater.inflate(R.layout.fragment_find_assistive, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise parent.addView throws a
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindAssistiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that lookup's id and skips
    // the return, so the code after the block runs only on failure. Example: if bt_next and
    // iv_exp_img are found but ll_img is not, the block is left with id equal to R.id.ll_img and
    // no spinner lookup runs.
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.iv_exp_img;
      ImageView ivExpImg = ViewBindings.findChildViewById(rootView, id);
      if (ivExpImg == null) {
        break missingId;
      }

      id = R.id.ll_img;
      ConstraintLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.sp_arrival_time;
      Spinner spArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (spArrivalTime == null) {
        break missingId;
      }

      id = R.id.sp_assis_item;
      Spinner spAssisItem = ViewBindings.findChildViewById(rootView, id);
      if (spAssisItem == null) {
        break missingId;
      }

      id = R.id.sp_assis_type;
      Spinner spAssisType = ViewBindings.findChildViewById(rootView, id);
      if (spAssisType == null) {
        break missingId;
      }

      id = R.id.sp_exp_time;
      Spinner spExpTime = ViewBindings.findChildViewById(rootView, id);
      if (spExpTime == null) {
        break missingId;
      }

      id = R.id.textView128;
      TextView textView128 = ViewBindings.findChildViewById(rootView, id);
      if (textView128 == null) {
        break missingId;
      }

      id = R.id.textView129;
      TextView textView129 = ViewBindings.findChildViewById(rootView, id);
      if (textView129 == null) {
        break missingId;
      }

      id = R.id.textView130;
      TextView textView130 = ViewBindings.findChildViewById(rootView, id);
      if (textView130 == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = ViewBindings.findChildViewById(rootView, id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.textView132;
      TextView textView132 = ViewBindings.findChildViewById(rootView, id);
      if (textView132 == null) {
        break missingId;
      }

      id = R.id.textView133;
      TextView textView133 = ViewBindings.findChildViewById(rootView, id);
      if (textView133 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_exp_date;
      TextView tvExpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpDate == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after all sixteen children were found.
      return new FragmentFindAssistiveBinding((ConstraintLayout) rootView, btNext, ivExpImg, llImg,
          spArrivalTime, spAssisItem, spAssisType, spExpTime, textView128, textView129, textView130,
          textView131, textView132, textView133, textView8, tvExpDate, tvStore);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // view is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id fails here at bind time, instead of producing a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
