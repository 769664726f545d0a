/*
 * Gives typed access to the measure-item layout, a FrameLayout holding one RecyclerView, through
 * plain view binding without the data binding runtime. inflate always inflates unattached and then
 * adds the root to the parent itself. bind looks up the list by id and throws if it is missing.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class FragmentMeasureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFragmentMeasure;

  private FragmentMeasureItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFragmentMeasure) {
    this.rootView = rootView;
    this.rvFragmentMeasure = rvFragmentMeasure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeasureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeasureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the returned View is the layout root rather than the parent; attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_measure_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeasureItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path after it.
    missingId: {
      id = R.id.rv_fragment_measure;
      RecyclerView rvFragmentMeasure = ViewBindings.findChildViewById(rootView, id);
      if (rvFragmentMeasure == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentMeasureItemBinding((FrameLayout) rootView, rvFragmentMeasure);
    }
    // Turns the numeric id into its resource name so the exception names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
