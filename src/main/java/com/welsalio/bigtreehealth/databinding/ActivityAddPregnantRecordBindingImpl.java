/*
 * Builds the add-pregnant-record binding by letting mapBindings collect the layout's views into a
 * seven-slot array, then casting the slots to the superclass's field types. It has no variables or
 * observed fields. Its one piece of state is a dirty flag that invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears, each under a lock on this binding.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.bigtreehealth.R;

public class ActivityAddPregnantRecordBindingImpl extends ActivityAddPregnantRecordBinding  {
	
	
	@Nullable
	
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
	
	@Nullable
	
	private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
	
	static {
		
		
		// Slots 1 to 6 index the mapBindings array; slot 0 is the root layout.
		viewsWithIds.put(R.id.frameLayout,1);
		
		
		viewsWithIds.put(R.id.iv_cancel,2);
		
		
		viewsWithIds.put(R.id.tv_pregnant_time,3);
		
		
		viewsWithIds.put(R.id.iv_photo,4);
		
		
		viewsWithIds.put(R.id.iv_add_photo,5);
		
		
		viewsWithIds.put(R.id.bt_save,6);
		
		
	}
	
	
	@NonNull
	
	
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	
	
	
	private long dirtyFlags = -1L;
	
	
	public ActivityAddPregnantRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
	                                            @NonNull View root) {
		// Seven slots: root plus six mapped ids.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7,
				includedLayouts, viewsWithIds));
	}
	
	private ActivityAddPregnantRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
	                                             View root, Object[] bindings) {
		// Casts follow constructor order: bindings[6] is the save button and bindings[3] the
		// pregnant-time text.
		super(bindingComponent, root, 0
				
				, (android.widget.Button) bindings[6]
				, (android.widget.FrameLayout) bindings[1]
				, (android.widget.ImageView) bindings[5]
				, (android.widget.FrameLayout) bindings[2]
				, (android.widget.ImageView) bindings[4]
				, (android.widget.TextView) bindings[3]
		);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// The root layout's tag is cleared before setRootTag attaches this binding to root.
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
			// Once 0, hasPendingBindings returns false until invalidateAll runs.
			this.dirtyFlags = 0;
		}
	}
	
}
