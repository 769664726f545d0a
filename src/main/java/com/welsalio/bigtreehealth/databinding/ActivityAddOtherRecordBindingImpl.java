/*
 * Binds the add-other-record layout by collecting its views into a slot array, then passing them
 * to the superclass fields cast to their widget types. The static id-to-slot table drives
 * ViewDataBinding.mapBindings in the public constructor, and the private constructor consumes the
 * resulting array. A single dirty flag, guarded by synchronizing on this binding, marks whether a
 * rebind is pending. The layout binds no variables, so executeBindings only clears that flag.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.bigtreehealth.R;

public class ActivityAddOtherRecordBindingImpl extends ActivityAddOtherRecordBinding  {
	
	
	@Nullable
	
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	@Nullable
	
	private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
	
	static {
		
		
		// Each id maps to the index where mapBindings stores that view; index 0 is left for the
		// root layout, so the ids use 1 through 9.
		viewsWithIds.put(R.id.frameLayout,1);
		
		
		viewsWithIds.put(R.id.iv_cancel,2);
		
		
		viewsWithIds.put(R.id.tv_title,3);
		
		
		viewsWithIds.put(R.id.tv_measure_time,4);
		
		
		viewsWithIds.put(R.id.sp_category,5);
		
		
		viewsWithIds.put(R.id.sp_item,6);
		
		
		viewsWithIds.put(R.id.et_value,7);
		
		
		// The constructor casts bindings[8] to TextView, so the view with this id must be a
		// TextView.
		viewsWithIds.put(R.id.tv_unit,8);
		
		
		viewsWithIds.put(R.id.bt_save,9);
		
		
	}
	
	
	@NonNull
	
	
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	
	
	
	/**
	 * Nonzero means a rebind is pending; the constructor's invalidateAll call replaces this
	 * initial all-ones value with 1.
	 */
	private long dirtyFlags = -1L;
	
	
	public ActivityAddOtherRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
	                                         @NonNull View root) {
		// Ten slots: the root at 0 plus the nine ids put into viewsWithIds.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10,
				includedLayouts, viewsWithIds));
	}
	
	private ActivityAddOtherRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
	                                          Object[] bindings) {
		// Zero local fields, as nothing is observed; the casts follow the superclass parameter
		// order, not slot order, so bindings[9], the save button, comes first.
		super(bindingComponent, root, 0
				
				, (android.widget.Button) bindings[9]
				, (android.widget.EditText) bindings[7]
				, (android.widget.FrameLayout) bindings[1]
				, (android.widget.FrameLayout) bindings[2]
				, (android.widget.Spinner) bindings[5]
				, (android.widget.Spinner) bindings[6]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[8]
		);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		
		return variableSet;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		
		return false;
	}
	
	
	
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Resetting to 0 is what makes hasPendingBindings report false after a rebind.
			this.dirtyFlags = 0;
		}
	}
	
}
