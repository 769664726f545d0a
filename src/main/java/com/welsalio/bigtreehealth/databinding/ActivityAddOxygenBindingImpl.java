/*
 * Fills the add-oxygen binding's fields by mapping the layout's views into a nine-slot array and
 * casting each slot to the widget type the superclass expects. It binds no variables or observable
 * fields. Its only state is a dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, all under a lock on this binding.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.bigtreehealth.R;

public class ActivityAddOxygenBindingImpl extends ActivityAddOxygenBinding  {
	
	
	@Nullable
	
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	@Nullable
	
	private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
	
	static {
		
		
		// Slot numbers 1 to 8 index the array from mapBindings; slot 0 holds the root
		// ConstraintLayout.
		viewsWithIds.put(R.id.frameLayout,1);
		
		
		viewsWithIds.put(R.id.iv_cancel,2);
		
		
		viewsWithIds.put(R.id.tv_title,3);
		
		
		viewsWithIds.put(R.id.tv_measure_time,4);
		
		
		viewsWithIds.put(R.id.et_oxygen,5);
		
		
		viewsWithIds.put(R.id.tv_error_msg,6);
		
		
		viewsWithIds.put(R.id.bt_save,7);
		
		
		viewsWithIds.put(R.id.bt_search_bt,8);
		
		
	}
	
	
	@NonNull
	
	
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	
	
	
	private long dirtyFlags = -1L;
	
	
	public ActivityAddOxygenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
	                                    @NonNull View root) {
		// Nine slots: the root plus the eight mapped ids.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9,
				includedLayouts, viewsWithIds));
	}
	
	private ActivityAddOxygenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
	                                     Object[] bindings) {
		// Zero local fields, as nothing here is observed; the casts follow the superclass
		// parameter order, so bindings[7], the save button, is passed first.
		super(bindingComponent, root, 0
				
				, (android.widget.Button) bindings[7]
				, (android.widget.Button) bindings[8]
				, (android.widget.EditText) bindings[5]
				, (android.widget.FrameLayout) bindings[1]
				, (android.widget.FrameLayout) bindings[2]
				, (android.widget.TextView) bindings[6]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[3]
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
		
		// No observable fields are registered, so no field change requires a rebind.
		return false;
	}
	
	
	
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Resetting to 0 ends the pending state until invalidateAll runs again.
			this.dirtyFlags = 0;
		}
	}
	
}
