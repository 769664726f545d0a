/*
 * Holds direct references to the views of the health-analysis screen so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which looks up each required child
 * by ID and builds the holder only if every one is present. The root view is kept private and
 * returned by getRoot. The child views are public final fields that never change after
 * construction.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ActivityHealthAnalysisBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it receives to ConstraintLayout, so
   * the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline112;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final ConstraintLayout llAnalysis;

  @NonNull
  public final RecyclerView rvHealthAnalysis;

  @NonNull
  public final TextView textView142;

  @NonNull
  public final TextView textView143;

  @NonNull
  public final TextView textView150;

  @NonNull
  public final TextView textView152;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityHealthAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline112, @NonNull ConstraintLayout linearLayout2,
      @NonNull ConstraintLayout llAnalysis, @NonNull RecyclerView rvHealthAnalysis,
      @NonNull TextView textView142, @NonNull TextView textView143, @NonNull TextView textView150,
      @NonNull TextView textView152, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.guideline112 = guideline112;
    this.linearLayout2 = linearLayout2;
    this.llAnalysis = llAnalysis;
    this.rvHealthAnalysis = rvHealthAnalysis;
    this.textView142 = textView142;
    this.textView143 = textView143;
    this.textView150 = textView150;
    this.textView152 = textView152;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the layout is inflated standalone and the caller attaches the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand when attachToParent is true,
    // so the binding wraps the inflated layout root rather than the parent; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_health_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthAnalysisBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break out of the labeled block, it still
    // holds the ID of the first view that was not found.
    int id;
    missingId: {
      id = R.id.guideline112;
      Guideline guideline112 = ViewBindings.findChildViewById(rootView, id);
      if (guideline112 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llAnalysis;
      ConstraintLayout llAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysis == null) {
        break missingId;
      }

      id = R.id.rvHealthAnalysis;
      RecyclerView rvHealthAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthAnalysis == null) {
        break missingId;
      }

      id = R.id.textView142;
      TextView textView142 = ViewBindings.findChildViewById(rootView, id);
      if (textView142 == null) {
        break missingId;
      }

      id = R.id.textView143;
      TextView textView143 = ViewBindings.findChildViewById(rootView, id);
      if (textView143 == null) {
        break missingId;
      }

      id = R.id.textView150;
      TextView textView150 = ViewBindings.findChildViewById(rootView, id);
      if (textView150 == null) {
        break missingId;
      }

      id = R.id.textView152;
      TextView textView152 = ViewBindings.findChildViewById(rootView, id);
      if (textView152 == null) {
        break missingId;
      }

      // The toolbar and its title are looked up with IDs from a library's R class rather than the
      // app's own, so the layout must use those same IDs.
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

      // Reached only when all ten child lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityHealthAnalysisBinding((ConstraintLayout) rootView, guideline112,
          linearLayout2, llAnalysis, rvHealthAnalysis, textView142, textView143, textView150,
          textView152, toolbar, toolbarTitle);
    }
    // Turns the failing numeric ID into its full resource name, so that, for example, a layout
    // without rvHealthAnalysis produces an exception that names that view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
