/*
 * Declares the data-binding base type for the temperature record screen: a ViewDataBinding whose
 * public final fields hold each id'd view of activity_temperature_record, such as the chart, the
 * category radio group, the list, the empty-state frame and the add button. Only
 * ActivityTemperatureRecordBindingImpl builds it, by finding the views and calling the protected
 * constructor. The static inflate and bind overloads without a component argument substitute
 * DataBindingUtil's default component. They then delegate to ViewDataBinding's inflateInternal or
 * bind with this layout's id, leaving the data-binding library to choose the concrete binding.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.welsalio.bigtreehealth.R;

/**
 * Fields are final and assigned once, so a binding stays tied to the view tree it was created
 * from.
 */
public abstract class ActivityTemperatureRecordBinding extends ViewDataBinding {
    @NonNull
    public final Button btAdd;
    @NonNull
    public final FrameLayout flEmpty;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final FrameLayout ivBack;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final RadioButton rbTemperature;
    /**
     * Going by the implementation's id order, this group contains the single rbTemperature button.
     */
    @NonNull
    public final RadioGroup rgCategory;
    @NonNull
    public final RecyclerView rvTemp;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView selectDay;
    @NonNull
    public final ConstraintLayout selectDayRange;

    /**
     * Parameter order matches field order, and subclasses must follow it exactly. The three
     * FrameLayout parameters (flEmpty, frameLayout, ivBack) would still compile if swapped, but
     * would bind the wrong views.
     */
    protected ActivityTemperatureRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               Button btAdd, FrameLayout flEmpty, FrameLayout frameLayout,
                                               ImageView imageView6, FrameLayout ivBack, LineChart lineChart,
                                               RadioButton rbTemperature, RadioGroup rgCategory, RecyclerView rvTemp,
                                               ScrollView scrollView, TextView selectDay,
                                               ConstraintLayout selectDayRange) {
        // _localFieldCount sets how many observable fields ViewDataBinding tracks. The
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btAdd = btAdd;
        this.flEmpty = flEmpty;
        this.frameLayout = frameLayout;
        this.imageView6 = imageView6;
        this.ivBack = ivBack;
        this.lineChart = lineChart;
        this.rbTemperature = rbTemperature;
        this.rgCategory = rgCategory;
        this.rvTemp = rvTemp;
        this.scrollView = scrollView;
        this.selectDay = selectDay;
        this.selectDayRange = selectDayRange;
    }

    @NonNull
    public static ActivityTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        // Fills in the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_temperature_record under root, attaches only if attachToRoot
        // is true, and returns the binding created for it.
        return ViewDataBinding.<ActivityTemperatureRecordBinding>inflateInternal(inflater, R.layout.activity_temperature_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller places the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTemperatureRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return ViewDataBinding.<ActivityTemperatureRecordBinding>inflateInternal(inflater, R.layout.activity_temperature_record, null, false, component);
    }

    public static ActivityTemperatureRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTemperatureRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from R.layout.activity_temperature_record, so the
        // library returns this binding type.
        return (ActivityTemperatureRecordBinding)bind(component, view, R.layout.activity_temperature_record);
    }
}
