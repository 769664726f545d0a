/*
 * Gives typed access to a row layout whose root is a LinearLayout holding an image, a card and a
 * text view. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each required child by id and builds the binding only when all three are found. Otherwise it
 * throws, naming the resource of the missing id.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

@SuppressWarnings("unused")
public final class ItemHealthAnalysisBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to LinearLayout, so a root of any
   * other type fails with a ClassCastException before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHealthAnalysis;

  @NonNull
  public final CardView llHealthAnalysis;

  @NonNull
  public final TextView tvHealthAnalysis;

  private ItemHealthAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHealthAnalysis, @NonNull CardView llHealthAnalysis,
      @NonNull TextView tvHealthAnalysis) {
    this.rootView = rootView;
    this.ivHealthAnalysis = ivHealthAnalysis;
    this.llHealthAnalysis = llHealthAnalysis;
    this.tvHealthAnalysis = tvHealthAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new row rather than the parent,
    // while a non-null parent still supplies layout params. The row is then added by hand, which
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_health_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthAnalysisBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and is reported by its id below.
    int id;
    // Lookups run in field order, so when several children are absent only the first is reported.
    // For example, if both the image and the text view are missing, the message names
    // iv_health_analysis.
    missingId:
    {
      id = R.id.iv_health_analysis;
      ImageView ivHealthAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthAnalysis == null) {
        break missingId;
      }

      id = R.id.ll_health_analysis;
      CardView llHealthAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llHealthAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_health_analysis;
      TextView tvHealthAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthAnalysis == null) {
        break missingId;
      }

      return new ItemHealthAnalysisBinding((LinearLayout) rootView, ivHealthAnalysis,
          llHealthAnalysis, tvHealthAnalysis);
    }
    // getResourceName turns the numeric id left in id into its readable package, type and entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
