/*
 * Declares the typed handle for the living-record layout: an add-record button, an empty-state
 * frame, a LineChart and a record list. It has no bindable variables. The static inflate and bind
 * factories all resolve to ViewDataBinding calls with the fragment_living_record layout id, and
 * the overloads without a component fill in DataBindingUtil's default component.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.welsalio.bigtreehealth.R;

public abstract class FragmentLivingRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btAddRecord;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView rvLivingRecord;

  /**
   * Stores views that the subclass has already located; the fields are final, so the binding never
   * swaps them for other views.
   */
  protected FragmentLivingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btAddRecord, FrameLayout flEmpty, LineChart lineChart,
      RecyclerView rvLivingRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAddRecord = btAddRecord;
    this.flEmpty = flEmpty;
    this.lineChart = lineChart;
    this.rvLivingRecord = rvLivingRecord;
  }

  @NonNull
  public static FragmentLivingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLivingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, which leaves placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLivingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_living_record and builds the matching binding object; root and
    // attachToRoot keep LayoutInflater's meaning.
    return ViewDataBinding.<FragmentLivingRecordBinding>inflateInternal(inflater, R.layout.fragment_living_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLivingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLivingRecordBinding>inflateInternal(inflater, R.layout.fragment_living_record, null, false, component);
  }

  @Deprecated
  public static FragmentLivingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (FragmentLivingRecordBinding)bind(component, view, R.layout.fragment_living_record);
  }
}
