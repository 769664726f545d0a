/*
 * Binds the activity_measure_setting layout to typed fields through plain view binding, with no
 * variables or rebinding. inflate creates the view tree and then calls bind. bind looks up each
 * required child by id, wraps the included toolbar in its own ToolbarBinding, and throws if any
 * child is missing. getRoot returns the root ConstraintLayout stored at construction.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welsalio.bigtreehealth.R;

@SuppressWarnings("unused")
public final class ActivityMeasureSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final TabLayout tabMeasureItem;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final ViewPager2 vpMeasureItem;

  private ActivityMeasureSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding include, @NonNull TabLayout tabMeasureItem,
      @NonNull TextView textView22, @NonNull ViewPager2 vpMeasureItem) {
    this.rootView = rootView;
    this.include = include;
    this.tabMeasureItem = tabMeasureItem;
    this.textView22 = textView22;
    this.vpMeasureItem = vpMeasureItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so inflate returns the layout root rather than the
    // parent; the root is then added by hand. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_measure_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureSettingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. When several views are absent, the first one in this order is reported.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included root is bound by ToolbarBinding.bind before the remaining lookups run.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.tab_measure_item;
      TabLayout tabMeasureItem = ViewBindings.findChildViewById(rootView, id);
      if (tabMeasureItem == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.vp_measure_item;
      ViewPager2 vpMeasureItem = ViewBindings.findChildViewById(rootView, id);
      if (vpMeasureItem == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root fails here with
      // ClassCastException.
      return new ActivityMeasureSettingBinding((ConstraintLayout) rootView, binding_include,
          tabMeasureItem, textView22, vpMeasureItem);
    }
    // getResourceName gives the full package:type/name form, so the message names the id that
    // broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
