/*
 * Binds a twelve-slot list-item layout. mapBindings fills slots 1 to 11 by id and also fills slot
 * 0, a LinearLayout that stays private in mboundView0 because RecyclerListBaseBinding has no field
 * for it. The other eleven views are cast and passed to the base constructor. The root is then
 * tagged and a first binding pass is requested, and since the layout has no variables that pass
 * only clears the one dirty bit.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class RecyclerListBinding extends RecyclerListBaseBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;

	// view ids and their slots in the bindings array
	static {
		viewIdMap = new SparseIntArray();
		// Slots are numbered in the order listed but consumed out of order: the base constructor
		// gets slot 5 before slot 4, and slot 8 goes last, as mTvChangeCorrectUser.
		viewIdMap.put(com.taltatix.quality.R.id.top_layout, 1);
		viewIdMap.put(com.taltatix.quality.R.id.bottom_layout, 2);
		viewIdMap.put(com.taltatix.quality.R.id.left_icon, 3);
		viewIdMap.put(com.taltatix.quality.R.id.second_row_layout, 4);
		viewIdMap.put(com.taltatix.quality.R.id.first_row_layout, 5);
		viewIdMap.put(com.taltatix.quality.R.id.right_icon, 6);
		viewIdMap.put(com.taltatix.quality.R.id.divider, 7);
		viewIdMap.put(com.taltatix.quality.R.id.mTvChangeCorrectUser, 8);
		viewIdMap.put(com.taltatix.quality.R.id.recycler_list, 9);
		viewIdMap.put(com.taltatix.quality.R.id.title_text, 10);
		viewIdMap.put(com.taltatix.quality.R.id.subtitle_text, 11);
	}

	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
				includes, viewIdMap));
	}


	private RecyclerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
				, (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[5]
				, (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[4]
				, (android.view.View) bindings[7]
				, (android.widget.ImageView) bindings[3]
				, (android.widget.ImageView) bindings[6]
				, (androidx.recyclerview.widget.RecyclerView) bindings[9]
				, (android.widget.TextView) bindings[10]
				, (android.widget.TextView) bindings[11]
				, (android.widget.TextView) bindings[8]
				);
		// Read after super returns, since the base class keeps no field for slot 0; the cast fails
		// if that view is not a LinearLayout.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The constructor's call leaves dirtyFlags at 1, replacing its all-ones initial value,
			// so hasPendingBindings is true until executeBindings runs.
			dirtyFlags = 0x1;
		}
		requestRebind();
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;


	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
