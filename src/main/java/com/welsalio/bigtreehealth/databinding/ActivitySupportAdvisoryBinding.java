/*
 * Inflates or binds the support advisory screen and keeps typed references to its toolbar include,
 * a RecyclerView, three spinners and four text views. inflate always inflates detached, adds the
 * root to the parent itself when asked, and hands the root to bind. bind checks the required
 * children one by one in a fixed order and stops at the first one missing. It throws naming that
 * id, or builds the binding once all nine children are found, then casts the root to
 * ConstraintLayout.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class ActivitySupportAdvisoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final RecyclerView rvSupportAdvisory;

  @NonNull
  public final Spinner spArea;

  @NonNull
  public final Spinner spDistricts;

  @NonNull
  public final Spinner spStore;

  @NonNull
  public final TextView textView191;

  @NonNull
  public final TextView textView192;

  @NonNull
  public final TextView textView193;

  @NonNull
  public final TextView tvNoData;

  private ActivitySupportAdvisoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding include, @NonNull RecyclerView rvSupportAdvisory,
      @NonNull Spinner spArea, @NonNull Spinner spDistricts, @NonNull Spinner spStore,
      @NonNull TextView textView191, @NonNull TextView textView192, @NonNull TextView textView193,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.include = include;
    this.rvSupportAdvisory = rvSupportAdvisory;
    this.spArea = spArea;
    this.spDistricts = spDistricts;
    this.spStore = spStore;
    this.textView191 = textView191;
    this.textView192 = textView192;
    this.textView193 = textView193;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportAdvisoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportAdvisoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root that bind expects. The requested
    // attachment is done by hand just below.
    View root = inflater.inflate(R.layout.activity_support_advisory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportAdvisoryBinding bind(@NonNull View rootView) {
    // Throws with the resource name of the first required child view that is missing.
    int id;
    // A break from anywhere in this block jumps to the throw, with id holding the view that was
    // not found. For example, if both spinners sp_area and sp_districts exist but sp_store does
    // not, the message names sp_store and later ids are never checked.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include != null) {
        // The toolbar include is bound through its own binding class before the remaining lookups.
        ToolbarBinding binding_include = ToolbarBinding.bind(include);
        id = R.id.rv_support_advisory;
        RecyclerView rvSupportAdvisory = ViewBindings.findChildViewById(rootView, id);
        if (rvSupportAdvisory == null) {
          break missingId;
        }

        id = R.id.sp_area;
        Spinner spArea = ViewBindings.findChildViewById(rootView, id);
        if (spArea == null) {
          break missingId;
        }

        id = R.id.sp_districts;
        Spinner spDistricts = ViewBindings.findChildViewById(rootView, id);
        if (spDistricts == null) {
          break missingId;
        }

        id = R.id.sp_store;
        Spinner spStore = ViewBindings.findChildViewById(rootView, id);
        if (spStore == null) {
          break missingId;
        }

        id = R.id.textView191;
        TextView textView191 = ViewBindings.findChildViewById(rootView, id);
        if (textView191 == null) {
          break missingId;
        }

        id = R.id.textView192;
        TextView textView192 = ViewBindings.findChildViewById(rootView, id);
        if (textView192 == null) {
          break missingId;
        }

        id = R.id.textView193;
        TextView textView193 = ViewBindings.findChildViewById(rootView, id);
        if (textView193 == null) {
          break missingId;
        }

        id = R.id.tv_no_data;
        TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
        if (tvNoData == null) {
          break missingId;
        }

        // Reached only after every lookup succeeds, so no field of the result is null.
        return new ActivitySupportAdvisoryBinding((ConstraintLayout) rootView, binding_include,
            rvSupportAdvisory, spArea, spDistricts, spStore, textView191, textView192, textView193,
            tvNoData);
      }
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
