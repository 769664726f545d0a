/*
 * Abstract binding for the activity_qa_add layout that holds final references to its checkbox,
 * text input, image views and text views, set once by a subclass constructor. The inflate and bind
 * factories mirror each other. The overloads without a component pass DataBindingUtil's default
 * component to those that call inflateInternal or bind with this layout.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public abstract class ActivityQaAddBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDeviceInfo;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSend;

  /**
   * Views must be passed in this parameter order; several share a type (three ImageViews, two
   * TextViews), so a swapped argument would still compile and bind the wrong view.
   */
  protected ActivityQaAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDeviceInfo, EditText etContent, FrameLayout frameLayout, ImageView ivAddPhoto,
      ImageView ivCancel, ImageView ivPhoto, TextView tvCount, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDeviceInfo = cbDeviceInfo;
    this.etContent = etContent;
    this.frameLayout = frameLayout;
    this.ivAddPhoto = ivAddPhoto;
    this.ivCancel = ivCancel;
    this.ivPhoto = ivPhoto;
    this.tvCount = tvCount;
    this.tvSend = tvSend;
  }

  /**
   * root may be null; the view is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityQaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQaAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQaAddBinding>inflateInternal(inflater, R.layout.activity_qa_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQaAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQaAddBinding>inflateInternal(inflater, R.layout.activity_qa_add, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_qa_add rather than creating one.
   */
  public static ActivityQaAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQaAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout being a subclass of this class.
    return (ActivityQaAddBinding)bind(component, view, R.layout.activity_qa_add);
  }
}
