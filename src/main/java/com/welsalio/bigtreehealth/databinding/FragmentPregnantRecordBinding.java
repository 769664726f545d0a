/*
 * Declares the typed view fields for the fragment_pregnant_record data-binding layout and the
 * static ways to obtain an instance. The concrete instance is whatever ViewDataBinding.bind or
 * inflateInternal returns for that layout id, cast to this type. The non-deprecated bind and
 * inflate overloads fill in DataBindingUtil's default component and forward to the deprecated ones
 * that take an explicit component object.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalio.bigtreehealth.R;

public abstract class FragmentPregnantRecordBinding extends ViewDataBinding {
    @NonNull
    public final Button btAddRecord;
    @NonNull
    public final FrameLayout flEmpty;
    @NonNull
    public final RecyclerView rvPregnantRecord;
    @NonNull
    public final TextView tvNextCheckDate;

    /**
     * i is handed to ViewDataBinding unchanged; the four views arrive already located by the
     * subclass, in the order button, frame, list, text.
     */
    protected FragmentPregnantRecordBinding(Object obj, View view, int i, Button button, FrameLayout frameLayout, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i);
        this.btAddRecord = button;
        this.flEmpty = frameLayout;
        this.rvPregnantRecord = recyclerView;
        this.tvNextCheckDate = textView;
    }

    public static FragmentPregnantRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPregnantRecordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPregnantRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPregnantRecordBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the view was laid out from fragment_pregnant_record; the view and the
        // layout id are passed through unchanged.
        return (FragmentPregnantRecordBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_pregnant_record);
    }

    @Deprecated
    @NonNull
    public static FragmentPregnantRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentPregnantRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_pregnant_record, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentPregnantRecordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FragmentPregnantRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_pregnant_record, null, false, obj);
    }
}
