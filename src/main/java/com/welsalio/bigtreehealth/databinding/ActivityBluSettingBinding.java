/*
 * Binds the activity_blu_setting layout to typed fields for its ConstraintLayout root, a
 * RecyclerView and a toolbar with its title. inflate builds the tree and passes its root to bind,
 * which looks up the three views by id, throws naming the first missing one, and otherwise builds
 * the binding.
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

/**
 * The bare R here is com.luck.picture.lib.R, so the app's own layout and ids must be written with
 * the full com.welsalio.bigtreehealth.R prefix.
 */
public final class ActivityBluSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBluSetting;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityBluSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBluSetting, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.rvBluSetting = rvBluSetting;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(com.welsalio.bigtreehealth.R.layout.activity_blu_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Uses the app's R explicitly, because the imported R belongs to the library.
      id = com.welsalio.bigtreehealth.R.id.rv_blu_setting;
      RecyclerView rvBluSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvBluSetting == null) {
        break missingId;
      }

      // Resolved through the imported library R, as are toolbar ids in the other bindings.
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

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a wrong root
      // type raises ClassCastException.
      return new ActivityBluSettingBinding((ConstraintLayout) rootView, rvBluSetting, toolbar,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
