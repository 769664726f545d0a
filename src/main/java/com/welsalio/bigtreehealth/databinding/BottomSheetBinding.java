/*
 * Gives typed access to the bottom_sheet layout: two buttons, an inner container, two guidelines
 * and a RecyclerView. inflate builds the layout, attaches it if requested, and calls bind. bind
 * finds the six children in a fixed order and builds the binding only if all are present. The
 * first one missing is reported through its resource name.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welsalio.bigtreehealth.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The cancel and confirm buttons are separate fields that bind resolves from different ids, so
   * each can be wired independently.
   */
  @NonNull
  public final MaterialButton btCancel;

  @NonNull
  public final MaterialButton btConfirm;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final Guideline guideline115;

  @NonNull
  public final Guideline guideline118;

  /**
   * This is the RecyclerView looked up last, so it is checked only after every other child is
   * found.
   */
  @NonNull
  public final RecyclerView rvReport;

  /**
   * Private: every field is filled from lookups that bind has already checked for null.
   */
  private BottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btCancel,
      @NonNull MaterialButton btConfirm, @NonNull ConstraintLayout cl,
      @NonNull Guideline guideline115, @NonNull Guideline guideline118,
      @NonNull RecyclerView rvReport) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.cl = cl;
    this.guideline115 = guideline115;
    this.guideline118 = guideline118;
    this.rvReport = rvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the sheet's root. Attachment, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must not be null here. If it is, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The break jumps past the constructor call to the error path. For example, if bt_confirm is
    // missing, cl and the later views are never looked up.
    missingId: {
      id = R.id.bt_cancel;
      MaterialButton btCancel = ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      MaterialButton btConfirm = ViewBindings.findChildViewById(rootView, R.id.bt_confirm);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, R.id.cl);
      if (cl == null) {
        break missingId;
      }

      id = R.id.guideline115;
      Guideline guideline115 = ViewBindings.findChildViewById(rootView, R.id.guideline115);
      if (guideline115 == null) {
        break missingId;
      }

      id = R.id.guideline118;
      Guideline guideline118 = ViewBindings.findChildViewById(rootView, R.id.guideline118);
      if (guideline118 == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, R.id.rv_report);
      if (rvReport == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are confirmed present.
      return new BottomSheetBinding((ConstraintLayout) rootView, btCancel, btConfirm, cl,
          guideline115, guideline118, rvReport);
    }
    // Here id is the last id assigned before the break, so the message names exactly the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
