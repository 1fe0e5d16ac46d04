/*
 * Builds the tag-flow binding. mapBindings gathers twelve slots, slots 1 to 11 by id and slot 0 as
 * a LinearLayout that becomes tagContainer. The private constructor casts each slot and passes the
 * views to TagFlowBaseBinding in its parameter order, then tags the root and requests a first
 * pass. With no bound variables, a pass only clears the single dirty bit.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class TagFlowBinding extends TagFlowBaseBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;

	// view ids and their slots in the bindings array
	static {
		// Id names differ from field names. header_layout feeds mClPointGroup, footer_layout feeds
		// bottomLayout and value_view feeds valueText. Renaming a field leaves the layout ids as
		// they are.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(com.taltatix.quality.R.id.content_layout, 1);
		viewIdMap.put(com.taltatix.quality.R.id.confirmTv, 2);
		// middle_layout feeds mClAuditStatus and content_layout feeds contentLayout.
		viewIdMap.put(com.taltatix.quality.R.id.middle_layout, 3);
		viewIdMap.put(com.taltatix.quality.R.id.resetTv, 4);
		viewIdMap.put(com.taltatix.quality.R.id.tag_flow_layout, 5);
		viewIdMap.put(com.taltatix.quality.R.id.footer_layout, 6);
		viewIdMap.put(com.taltatix.quality.R.id.hint_text, 7);
		viewIdMap.put(com.taltatix.quality.R.id.header_layout, 8);
		viewIdMap.put(com.taltatix.quality.R.id.value_view, 9);
		viewIdMap.put(com.taltatix.quality.R.id.status_text, 10);
		viewIdMap.put(com.taltatix.quality.R.id.title_view, 11);
	}

	public TagFlowBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
				includes, viewIdMap));
	}


	/**
	 * Arguments follow the base parameter order, not slot order, so titleView comes first from
	 * slot 11 and statusText comes last from slot 10.
	 */
	private TagFlowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[11]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
				, (android.widget.LinearLayout) bindings[0]
				, (com.zhy.view.flowlayout.TagFlowLayout) bindings[5]
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[7]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[10]
				);
		// tagContainer holds slot 0. Its plain tag is cleared, then setRootTag records this
		// binding on root and invalidateAll sets the pending bit.
		this.tagContainer.setTag(null);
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
			// Only marks the binding clean; no view is updated.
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
