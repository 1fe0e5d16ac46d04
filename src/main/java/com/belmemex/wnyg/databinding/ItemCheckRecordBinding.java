/*
 * Binds a record item layout: the constructor maps 14 view slots from the inflated root, passes
 * slots 1 to 13 to OrderInfoBinding in its parameter order and keeps slot 0 as the root
 * LinearLayout. No expressions are bound, so executeBindings only clears dirtyFlags.
 * hasPendingBindings is therefore true only between an invalidateAll and the next pass.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCheckRecordBinding extends OrderInfoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Keys are view ids and values are positions in the bindings array; the map covers slots 1 to
	 * 13, and slot 0 is the root.
	 */
	@Nullable
	private static final SparseIntArray viewIdMap;


	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131297507, 1);
		viewIdMap.put(2131297224, 2);
		viewIdMap.put(2131298207, 3);
		viewIdMap.put(2131297432, 4);
		viewIdMap.put(2131297174, 5);
		viewIdMap.put(2131297974, 6);
		viewIdMap.put(2131297425, 7);
		viewIdMap.put(2131297163, 8);
		viewIdMap.put(2131297937, 9);
		viewIdMap.put(2131297537, 10);
		viewIdMap.put(2131297261, 11);
		viewIdMap.put(2131298346, 12);
		viewIdMap.put(2131296545, 13);
	}
	// views
	@NonNull
	private final LinearLayout rootLayout;

	public ItemCheckRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 14 is the size of the array that mapBindings returns, one more than the highest slot,
		// 13.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
	}
	private ItemCheckRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match the layout's view type at that slot; a mismatch throws
		// ClassCastException while the binding is built.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[13]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[12]
			);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only flag; setting it just makes hasPendingBindings return true until
				// the scheduled pass clears it.
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With no observable fields the switch has no cases, and the result is always false.
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Reset under the lock; with no bound expressions, there is nothing else to apply.
		synchronized(this) {
			this.dirtyFlags = 0;
		}


	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
