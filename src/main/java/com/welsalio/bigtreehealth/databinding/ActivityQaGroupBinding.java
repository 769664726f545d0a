/*
 * Exposes typed references to the views of activity_qa_group: a Toolbar and its title, an
 * empty-state warning text, two RecyclerViews, and a ConstraintLayout holding an image and a text.
 * Static factories inflate R.layout.activity_qa_group, or bind an existing view of that layout.
 * They route through the deprecated overloads, passing DataBindingUtil's default component when
 * none is given. A concrete subclass fills the fields once through the protected constructor, in
 * the order of its parameters.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;

public abstract class ActivityQaGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ConstraintLayout llCs;

  @NonNull
  public final RecyclerView rvGroupQa;

  @NonNull
  public final RecyclerView rvMemberQa;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvEmptyWarning;

  /**
   * Parameters are positional, and several share a type (two RecyclerViews, three TextViews). A
   * subclass that swaps rvGroupQa and rvMemberQa, or two of the TextViews, compiles but binds each
   * field to the other view.
   */
  protected ActivityQaGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView10, ConstraintLayout llCs, RecyclerView rvGroupQa,
      RecyclerView rvMemberQa, TextView textView33, Toolbar toolbar, TextView toolbarTitle,
      TextView tvEmptyWarning) {
    // The local field count is forwarded as received, so the base class tracks exactly that many
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView10 = imageView10;
    this.llCs = llCs;
    this.rvGroupQa = rvGroupQa;
    this.rvMemberQa = rvMemberQa;
    this.textView33 = textView33;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvEmptyWarning = tvEmptyWarning;
  }

  /**
   * Attaches to an already inflated activity_qa_group view with the default component, instead of
   * creating a new tree.
   */
  public static ActivityQaGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQaGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQaGroupBinding)bind(component, view, R.layout.activity_qa_group);
  }

  @Deprecated
  @NonNull
  public static ActivityQaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityQaGroupBinding)inflateInternal(inflater, R.layout.activity_qa_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToRoot false through the overload below, so the caller gets a
    // detached tree and must add getRoot() to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityQaGroupBinding)inflateInternal(inflater, R.layout.activity_qa_group, null, false, component);
  }
}
