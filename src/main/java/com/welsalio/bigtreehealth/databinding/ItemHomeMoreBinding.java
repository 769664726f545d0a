/*
 * Gives typed access to a settings-style row whose ConstraintLayout root holds an arrow image, a
 * switch, two text views and a plain view. Both inflate overloads inflate item_home_more and pass
 * its root to bind. bind looks up five children by id in order and throws, naming the missing id's
 * resource, at the first one absent. llMore is the root itself, so it and getRoot return the same
 * object.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

@SuppressWarnings("unused")
public final class ItemHomeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout llMore;

  /**
   * The framework android.widget.Switch. Because findChildViewById's result is assigned to this
   * type, a view with id sh_push of any other class makes bind throw ClassCastException rather
   * than the missing-view exception.
   */
  @NonNull
  public final Switch shPush;

  @NonNull
  public final TextView tvMoreContent;

  @NonNull
  public final TextView tvMoreName;

  @NonNull
  public final View view8;

  private ItemHomeMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
      @NonNull ConstraintLayout llMore, @NonNull Switch shPush, @NonNull TextView tvMoreContent,
      @NonNull TextView tvMoreName, @NonNull View view8) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.llMore = llMore;
    this.shPush = shPush;
    this.tvMoreContent = tvMoreContent;
    this.tvMoreName = tvMoreName;
    this.view8 = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the inflater returns it instead of the parent; a non-null
    // parent still provides layout params. It is added afterwards, so attachToParent true requires
    // a parent.
    View root = inflater.inflate(R.layout.item_home_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMoreBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and is reported by its id below.
    int id;
    // Children are searched in field order, and the first absent one ends the search. For example,
    // with iv_right missing, the message names iv_right even if sh_push is missing too.
    missingId:
    {
      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Taken from the root without a lookup, because the root plays this role in the layout.
      ConstraintLayout llMore = (ConstraintLayout) rootView;

      id = R.id.sh_push;
      Switch shPush = ViewBindings.findChildViewById(rootView, id);
      if (shPush == null) {
        break missingId;
      }

      id = R.id.tv_more_content;
      TextView tvMoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreContent == null) {
        break missingId;
      }

      id = R.id.tv_more_name;
      TextView tvMoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreName == null) {
        break missingId;
      }

      id = R.id.view8;
      // Declared as plain View, so any view class with this id satisfies the check.
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      return new ItemHomeMoreBinding((ConstraintLayout) rootView, ivRight, llMore, shPush,
          tvMoreContent, tvMoreName, view8);
    }
    // The id that failed the lookup is turned into its readable resource name and carried in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
