/*
 * Binds the page_hospital view tree: a RelativeLayout root and the rv_hospital RecyclerView inside
 * it. Callers reach bind either directly with an existing root or through inflate. bind either
 * returns a complete binding or throws, naming the missing view's resource.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class PageHospitalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvHospital;

  private PageHospitalBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvHospital) {
    this.rootView = rootView;
    this.rvHospital = rvHospital;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the returned view is this layout's root. When attachToParent is
    // true the root is added to parent here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.page_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHospitalBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_hospital;
      RecyclerView rvHospital = ViewBindings.findChildViewById(rootView, id);
      if (rvHospital == null) {
        break missingId;
      }

      return new PageHospitalBinding((RelativeLayout) rootView, rvHospital);
    }
    // id still holds the last id assigned before the break, so the message names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
