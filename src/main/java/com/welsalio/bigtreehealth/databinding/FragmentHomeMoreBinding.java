/*
 * Binds the views of the fragment_home_more layout: a Toolbar with a title TextView, a
 * RecyclerView, a ConstraintLayout llLogout, two TextViews and two plain Views, all under a
 * ConstraintLayout root. Both inflate methods inflate that layout and call bind. bind checks each
 * required child in turn and throws on the first one that is absent. The root is held twice, as
 * rootView for getRoot and as the public container field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.R;

public final class FragmentHomeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind takes it by casting the root rather than by looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout llLogout;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View view24;

  @NonNull
  public final View view25;

  private FragmentHomeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout llLogout,
      @NonNull RecyclerView rvMore, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvLogin, @NonNull TextView tvVersion, @NonNull View view24,
      @NonNull View view25) {
    this.rootView = rootView;
    this.container = container;
    this.llLogout = llLogout;
    this.rvMore = rvMore;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvLogin = tvLogin;
    this.tvVersion = tvVersion;
    this.view24 = view24;
    this.view25 = view25;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R class, named in full because the imported R here belongs
    // to the picture library. The parent only supplies layout params, and any attaching is done by
    // addView.
    View root = inflater.inflate(com.welsalio.bigtreehealth.R.layout.fragment_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken by cast because findChildViewById searches only below the root. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = com.welsalio.bigtreehealth.R.id.ll_logout;
      ConstraintLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = com.welsalio.bigtreehealth.R.id.rv_more;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      // toolbar and toolbar_title are resolved through the imported picture-library R class, while
      // the other IDs use the app's R class by full name; the view found must carry that class's
      // ID value.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = com.welsalio.bigtreehealth.R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = com.welsalio.bigtreehealth.R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = com.welsalio.bigtreehealth.R.id.view24;
      View view24 = ViewBindings.findChildViewById(rootView, id);
      if (view24 == null) {
        break missingId;
      }

      id = com.welsalio.bigtreehealth.R.id.view25;
      View view25 = ViewBindings.findChildViewById(rootView, id);
      if (view25 == null) {
        break missingId;
      }

      return new FragmentHomeMoreBinding((ConstraintLayout) rootView, container, llLogout, rvMore,
          toolbar, toolbarTitle, tvLogin, tvVersion, view24, view25);
    }
    // id still holds the ID of the first view that was not found, so the message names exactly
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
