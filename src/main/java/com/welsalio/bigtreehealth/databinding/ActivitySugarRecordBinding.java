/*
 * Declares the data-binding base type for the sugar record screen: a ViewDataBinding whose public
 * final fields hold each id'd view of activity_sugar_record, including the chart, two radio groups
 * with their buttons, the list, the empty text and the buttons. The abstract class only stores
 * views. ActivitySugarRecordBindingImpl finds the views and calls the protected constructor. The
 * static inflate and bind overloads without a component argument supply DataBindingUtil's default
 * component. They then delegate to ViewDataBinding's inflateInternal or bind with this layout id,
 * and the data-binding library decides which concrete binding to create.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.welsalio.bigtreehealth.R;

/**
 * All fields are final and set once in the constructor, so a binding always refers to the view
 * tree it was created for.
 */
public abstract class ActivitySugarRecordBinding extends ViewDataBinding {
    @NonNull
    public final Button btAdd;
    @NonNull
    public final Button btBlu;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final Guideline guideline73;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final FrameLayout ivBack;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    public final RadioButton rbHematocrit;
    @NonNull
    public final RadioButton rbHemoglobin;
    @NonNull
    public final RadioButton rbKetone;
    @NonNull
    public final RadioButton rbSugar;
    @NonNull
    public final RadioButton rbSugar0;
    @NonNull
    public final RadioButton rbSugar1;
    @NonNull
    public final RadioButton rbSugar2;
    @NonNull
    public final RadioButton rbSugarAll;
    @NonNull
    public final RadioButton rbUricAcid;
    /**
     * Holds rbSugar, rbKetone, rbUricAcid, rbHematocrit and rbHemoglobin, going by the layout's id
     * order in the implementation's table.
     */
    @NonNull
    public final RadioGroup rgCategory;
    /**
     * Holds rbSugarAll and rbSugar0 to rbSugar2, going by the same id order.
     */
    @NonNull
    public final RadioGroup rgSugarTime;
    @NonNull
    public final RecyclerView rvSugar;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView selectDay;
    @NonNull
    public final ConstraintLayout selectDayRange;
    @NonNull
    public final TextView tvEmpty;

    /**
     * Parameters follow the fields' declaration order, and subclasses must pass views in exactly
     * this order. Same-typed arguments such as the seven RadioButtons or three FrameLayouts would
     * still compile if swapped, but would bind the wrong views.
     */
    protected ActivitySugarRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button btAdd, Button btBlu, FrameLayout flContainer, FrameLayout frameLayout,
                                         Guideline guideline73, ImageView imageView6, FrameLayout ivBack,
                                         LineChart lineChart, RadioButton rbHematocrit, RadioButton rbHemoglobin,
                                         RadioButton rbKetone, RadioButton rbSugar, RadioButton rbSugar0,
                                         RadioButton rbSugar1, RadioButton rbSugar2, RadioButton rbSugarAll,
                                         RadioButton rbUricAcid, RadioGroup rgCategory, RadioGroup rgSugarTime,
                                         RecyclerView rvSugar, ScrollView scrollView, TextView selectDay,
                                         ConstraintLayout selectDayRange, TextView tvEmpty) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track. The
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btAdd = btAdd;
        this.btBlu = btBlu;
        this.flContainer = flContainer;
        this.frameLayout = frameLayout;
        this.guideline73 = guideline73;
        this.imageView6 = imageView6;
        this.ivBack = ivBack;
        this.lineChart = lineChart;
        this.rbHematocrit = rbHematocrit;
        this.rbHemoglobin = rbHemoglobin;
        this.rbKetone = rbKetone;
        this.rbSugar = rbSugar;
        this.rbSugar0 = rbSugar0;
        this.rbSugar1 = rbSugar1;
        this.rbSugar2 = rbSugar2;
        this.rbSugarAll = rbSugarAll;
        this.rbUricAcid = rbUricAcid;
        this.rgCategory = rgCategory;
        this.rgSugarTime = rgSugarTime;
        this.rvSugar = rvSugar;
        this.scrollView = scrollView;
        this.selectDay = selectDay;
        this.selectDayRange = selectDayRange;
        this.tvEmpty = tvEmpty;
    }

    @NonNull
    public static ActivitySugarRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Uses the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySugarRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_sugar_record under root and attaches it only when
        // attachToRoot is true, then returns the binding the library built for it.
        return ViewDataBinding.<ActivitySugarRecordBinding>inflateInternal(inflater, R.layout.activity_sugar_record, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySugarRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the caller to place the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySugarRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<ActivitySugarRecordBinding>inflateInternal(inflater, R.layout.activity_sugar_record, null, false, component);
    }

    public static ActivitySugarRecordBinding bind(@NonNull View view) {
        // Binds an existing view tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySugarRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from R.layout.activity_sugar_record, so
        // the library returns this layout's binding type.
        return (ActivitySugarRecordBinding)bind(component, view, R.layout.activity_sugar_record);
    }
}
