/*
 * Declares the view fields of the add-pregnant-record data-binding layout together with its bind
 * and inflate entry points. Overloads without a component argument pass DataBindingUtil's default
 * component to the component-taking overloads. Those overloads hand the
 * activity_add_pregnant_record resource to ViewDataBinding, and a generated subclass fills the
 * fields through the protected constructor.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalio.bigtreehealth.R;

public abstract class ActivityAddPregnantRecordBinding extends ViewDataBinding {
	@NonNull
	public final Button btSave;
	@NonNull
	public final FrameLayout frameLayout;
	@NonNull
	public final ImageView ivAddPhoto;
	@NonNull
	public final FrameLayout ivCancel;
	@NonNull
	public final ImageView ivPhoto;
	@NonNull
	public final TextView tvPregnantTime;
	/**
	 * Reserved for subclasses; the six views are stored unchanged and _localFieldCount goes to
	 * ViewDataBinding.
	 */
	protected ActivityAddPregnantRecordBinding(Object _bindingComponent, View _root,
			int _localFieldCount, Button btSave, FrameLayout frameLayout, ImageView ivAddPhoto,
			FrameLayout ivCancel, ImageView ivPhoto, TextView tvPregnantTime) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btSave = btSave;
		this.frameLayout = frameLayout;
		this.ivAddPhoto = ivAddPhoto;
		this.ivCancel = ivCancel;
		this.ivPhoto = ivPhoto;
		this.tvPregnantTime = tvPregnantTime;
	}
	public static ActivityAddPregnantRecordBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityAddPregnantRecordBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Same default-component forwarding, for inflation with a parent.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static ActivityAddPregnantRecordBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The cast assumes the view was inflated from activity_add_pregnant_record.
		return (ActivityAddPregnantRecordBinding)bind(component, view, R.layout.activity_add_pregnant_record);
	}
	@Deprecated
	@NonNull
	public static ActivityAddPregnantRecordBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Parent and attachment follow root and attachToRoot; root may be null.
		return (ActivityAddPregnantRecordBinding)inflateInternal(inflater, R.layout.activity_add_pregnant_record, root, attachToRoot, component);
	}
	@NonNull
	public static ActivityAddPregnantRecordBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, leaving the caller to add the root view.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static ActivityAddPregnantRecordBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Null parent and false attachment, so the result is detached.
		return (ActivityAddPregnantRecordBinding)inflateInternal(inflater, R.layout.activity_add_pregnant_record, null, false, component);
	}
}
