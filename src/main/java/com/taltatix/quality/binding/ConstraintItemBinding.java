/*
 * Binds a six-view item layout onto CompareBinding. mapBindings fills six slots, slots 1 to 5 by
 * id, and the constructor passes two ConstraintLayouts, two CommLeftAndRightTextLayouts and two
 * ImageViews up in CompareBinding's parameter order. The layout has no variables, so its single
 * dirty bit is only set and cleared, and binding passes change no view.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ConstraintItemBinding extends CompareBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;

	// view ids and their slots in the bindings array
	static {
		viewIdMap = new SparseIntArray();
		// Slot 0 is not listed, and it reaches the constructor as the first ConstraintLayout. The
		// rows are consumed out of slot order: first_row_layout is slot 4 and is passed before
		// second_row_layout, which is slot 3.
		viewIdMap.put(com.taltatix.quality.R.id.bottom_layout, 1);
		viewIdMap.put(com.taltatix.quality.R.id.left_icon, 2);
		viewIdMap.put(com.taltatix.quality.R.id.second_row_layout, 3);
		viewIdMap.put(com.taltatix.quality.R.id.first_row_layout, 4);
		viewIdMap.put(com.taltatix.quality.R.id.right_icon, 5);
	}

	public ConstraintItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
				includes, viewIdMap));
	}


	private ConstraintItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
				, (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[4]
				, (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[3]
				, (android.widget.ImageView) bindings[2]
				, (android.widget.ImageView) bindings[5]
				);
		// leftPanel is inherited from CompareBinding. Its plain tag is cleared before setRootTag
		// records this binding on root and before invalidateAll sets the pending bit.
		this.leftPanel.setTag(null);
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
