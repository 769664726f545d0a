/*
 * Declares the view fields of the add-oxygen data-binding layout and the static entry points that
 * bind an existing view or inflate the layout. Each entry point without a component argument
 * forwards to its component-taking overload with DataBindingUtil's default component. Those
 * overloads pass the layout resource to ViewDataBinding, and the generated subclass supplies the
 * views through the protected constructor.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public abstract class ActivityAddOxygenBinding extends ViewDataBinding {
	@NonNull
	public final Button btSave;
	@NonNull
	public final Button btSearchBt;
	@NonNull
	public final EditText etOxygen;
	@NonNull
	public final FrameLayout frameLayout;
	@NonNull
	public final FrameLayout ivCancel;
	@NonNull
	public final TextView tvErrorMsg;
	@NonNull
	public final TextView tvMeasureTime;
	@NonNull
	public final TextView tvTitle;
	/**
	 * Called only by a subclass; _localFieldCount is passed on to ViewDataBinding, and each view
	 * argument is stored as is.
	 */
	protected ActivityAddOxygenBinding(Object _bindingComponent, View _root, int _localFieldCount,
			Button btSave, Button btSearchBt, EditText etOxygen, FrameLayout frameLayout,
			FrameLayout ivCancel, TextView tvErrorMsg, TextView tvMeasureTime, TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btSave = btSave;
		this.btSearchBt = btSearchBt;
		this.etOxygen = etOxygen;
		this.frameLayout = frameLayout;
		this.ivCancel = ivCancel;
		this.tvErrorMsg = tvErrorMsg;
		this.tvMeasureTime = tvMeasureTime;
		this.tvTitle = tvTitle;
	}
	public static ActivityAddOxygenBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityAddOxygenBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityAddOxygenBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds an already inflated view; the cast assumes the view was produced from
		// activity_add_oxygen.
		return (ActivityAddOxygenBinding)bind(component, view, R.layout.activity_add_oxygen);
	}
	@Deprecated
	@NonNull
	public static ActivityAddOxygenBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Whether the inflated layout is attached to root follows attachToRoot; root may be null.
		return (ActivityAddOxygenBinding)inflateInternal(inflater, R.layout.activity_add_oxygen, root, attachToRoot, component);
	}
	@NonNull
	public static ActivityAddOxygenBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ActivityAddOxygenBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// With no parent the layout is inflated detached, so the caller must add the root view
		// itself.
		return (ActivityAddOxygenBinding)inflateInternal(inflater, R.layout.activity_add_oxygen, null, false, component);
	}
}
