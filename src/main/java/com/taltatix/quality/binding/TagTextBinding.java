/*
 * Builds the tag-text binding. mapBindings fills five slots: slots 1 to 4 by id, and slot 0 as a
 * LinearLayout kept privately in mboundView0. The other four views are cast and passed up, the
 * root is tagged, and a first pass is requested that only clears the one dirty bit.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class TagTextBinding extends TagTextBaseBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;

	// view ids and their slots in the bindings array
	static {
		viewIdMap = new SparseIntArray();
		// Ids differ from the fields they feed: value_label feeds valueText, title_view feeds
		// titleText and status_text feeds hintText.
		viewIdMap.put(com.taltatix.quality.R.id.value_label, 1);
		viewIdMap.put(com.taltatix.quality.R.id.tag_flow, 2);
		viewIdMap.put(com.taltatix.quality.R.id.status_text, 3);
		viewIdMap.put(com.taltatix.quality.R.id.title_view, 4);
	}

	// views
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	public TagTextBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
				includes, viewIdMap));
	}


	private TagTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[1]
				, (com.zhy.view.flowlayout.TagFlowLayout) bindings[2]
				, (android.widget.TextView) bindings[3]
				);
		// The base class has no field for slot 0, so that view is read here; its plain tag is
		// cleared before setRootTag runs.
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
		// Nothing is observed, so no change triggers a rebind.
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
