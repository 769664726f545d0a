/*
 * Binds the page_hospital_new view tree, a ConstraintLayout root holding the rv_hospital_new
 * RecyclerView. inflate produces the root view and passes it to bind, which finds the list by id
 * and constructs the binding. When the list is absent bind throws instead, so a returned binding
 * never has a null field.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class PageHospitalNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list found under rv_hospital_new, set once in the constructor and never replaced.
   */
  @NonNull
  public final RecyclerView rvHospitalNew;

  private PageHospitalNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHospitalNew) {
    this.rootView = rootView;
    this.rvHospitalNew = rvHospitalNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHospitalNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHospitalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_hospital_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHospitalNewBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_hospital_new;
      // findChildViewById searches the root's children and their descendants for the id and yields
      // null when no view carries it, which triggers the break.
      RecyclerView rvHospitalNew = ViewBindings.findChildViewById(rootView, id);
      if (rvHospitalNew == null) {
        break missingId;
      }

      return new PageHospitalNewBinding((ConstraintLayout) rootView, rvHospitalNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
