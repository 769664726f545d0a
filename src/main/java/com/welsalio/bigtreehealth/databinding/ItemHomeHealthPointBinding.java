/*
 * Gives typed access to a list row whose ConstraintLayout root holds an image, three text views
 * and a plain view. Both inflate overloads inflate the item_home_health_point layout and pass its
 * root to bind. bind looks up the five children by id in turn and throws, naming the missing id's
 * resource, as soon as one is absent. The llHealthPoint field is the root itself rather than a
 * child, so it and getRoot return the same object.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsalio.bigtreehealth.R;

@SuppressWarnings("unused")
public final class ItemHomeHealthPointBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView50;

  @NonNull
  public final ConstraintLayout llHealthPoint;

  @NonNull
  public final TextView tvHealthDate;

  @NonNull
  public final TextView tvHealthName;

  @NonNull
  public final TextView tvHealthPoint;

  @NonNull
  public final View view21;

  private ItemHomeHealthPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView50, @NonNull ConstraintLayout llHealthPoint,
      @NonNull TextView tvHealthDate, @NonNull TextView tvHealthName, @NonNull TextView tvHealthPoint,
      @NonNull View view21) {
    this.rootView = rootView;
    this.imageView50 = imageView50;
    this.llHealthPoint = llHealthPoint;
    this.tvHealthDate = tvHealthDate;
    this.tvHealthName = tvHealthName;
    this.tvHealthPoint = tvHealthPoint;
    this.view21 = view21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHealthPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHealthPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so that it returns the row rather than the parent, while a
    // given parent still supplies layout params. The row is added afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_health_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHealthPointBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and is reported by its id below.
    int id;
    // Children are checked in field order, so if several are absent only the first is named. For
    // example, with tv_health_date and view21 both missing, the message names tv_health_date.
    missingId:
    {
      id = R.id.imageView50;
      ImageView imageView50 = ViewBindings.findChildViewById(rootView, id);
      if (imageView50 == null) {
        break missingId;
      }

      // No lookup and no null check here, because the layout's root itself carries this role.
      ConstraintLayout llHealthPoint = (ConstraintLayout) rootView;

      id = R.id.tv_health_date;
      TextView tvHealthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDate == null) {
        break missingId;
      }

      id = R.id.tv_health_name;
      TextView tvHealthName = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthName == null) {
        break missingId;
      }

      id = R.id.tv_health_point;
      TextView tvHealthPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthPoint == null) {
        break missingId;
      }

      id = R.id.view21;
      // Typed as View, so any kind of view with this id is accepted; only its absence fails.
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      return new ItemHomeHealthPointBinding((ConstraintLayout) rootView, imageView50, llHealthPoint,
          tvHealthDate, tvHealthName, tvHealthPoint, view21);
    }
    // Turns the numeric id left by the failed lookup into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
