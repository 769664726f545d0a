/*
 * Binds a list screen whose ConstraintLayout root holds a RecyclerView and a no-data text. inflate
 * creates the view tree, and bind then collects the two children by id. The root itself doubles as
 * the frameLayout2 field. A missing child makes bind throw with that child's resource name.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

public final class FragmentAssistiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final RecyclerView rvAssistive;

  @NonNull
  public final TextView tvNoData;

  private FragmentAssistiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout2, @NonNull RecyclerView rvAssistive,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.frameLayout2 = frameLayout2;
    this.rvAssistive = rvAssistive;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assistive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistiveListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root view is the one carrying this id, so it is cast directly instead of searched for.
      // It can never be reported missing, and a root of another type fails here with
      // ClassCastException.
      ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      id = R.id.rv_assistive;
      RecyclerView rvAssistive = ViewBindings.findChildViewById(rootView, id);
      if (rvAssistive == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The same root object fills both the private rootView and the public frameLayout2, so the
      // two fields always refer to one view.
      return new FragmentAssistiveListBinding((ConstraintLayout) rootView, frameLayout2,
          rvAssistive, tvNoData);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
