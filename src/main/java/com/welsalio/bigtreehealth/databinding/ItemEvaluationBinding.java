/*
 * Binds the item_evaluation layout to four typed child references: an EditText, a RelativeLayout,
 * a RecyclerView and a TextView. inflate produces the views and calls bind. bind resolves each
 * child in order and builds the binding only if all four exist; otherwise it throws with the name
 * of the first missing ID.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ItemEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edComment;

  @NonNull
  public final RelativeLayout llComment;

  @NonNull
  public final RecyclerView rvStart;

  @NonNull
  public final TextView tvEvaluation;

  private ItemEvaluationBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edComment,
      @NonNull RelativeLayout llComment, @NonNull RecyclerView rvStart,
      @NonNull TextView tvEvaluation) {
    this.rootView = rootView;
    this.edComment = edComment;
    this.llComment = llComment;
    this.rvStart = rvStart;
    this.tvEvaluation = tvEvaluation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root itself rather than
    // the parent. Attaching, when asked, is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ed_comment, ll_comment, rv_start, tv_evaluation; the first one that
    // returns null breaks out with id still set to it.
    missingId: {
      id = R.id.ed_comment;
      EditText edComment = ViewBindings.findChildViewById(rootView, id);
      if (edComment == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      RelativeLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.rv_start;
      RecyclerView rvStart = ViewBindings.findChildViewById(rootView, id);
      if (rvStart == null) {
        break missingId;
      }

      id = R.id.tv_evaluation;
      TextView tvEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluation == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new ItemEvaluationBinding((ConstraintLayout) rootView, edComment, llComment, rvStart,
          tvEvaluation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
