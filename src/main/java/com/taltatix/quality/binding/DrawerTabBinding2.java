/*
 * Binds a seven-view drawer layout holding a title, tabs, a pager, a bottom bar, a search input
 * and a filter container onto DrawerTabBinding. mapBindings fills seven slots, slots 1 to 6 by id.
 * The constructor casts each slot and passes the views in DrawerTabBinding's parameter order, with
 * slot 0 as the DrawerLayout. The layout has no bound expressions, so binding passes only clear
 * the single dirty bit.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class DrawerTabBinding2 extends DrawerTabBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;

	// view ids and their slots in the bindings array
	static {
		viewIdMap = new SparseIntArray();
		// filterContainer (slot 6) is passed as a FrameLayout and searchView (slot 3) as an
		// AppCompatEditText; a view of another class at either id fails the cast.
		viewIdMap.put(com.taltatix.quality.R.id.title_layout, 1);
		viewIdMap.put(com.taltatix.quality.R.id.bottom_bar, 2);
		viewIdMap.put(com.taltatix.quality.R.id.searchView, 3);
		viewIdMap.put(com.taltatix.quality.R.id.tab_layout, 4);
		viewIdMap.put(com.taltatix.quality.R.id.view_pager, 5);
		viewIdMap.put(com.taltatix.quality.R.id.filterContainer, 6);
	}

	public DrawerTabBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
				includes, viewIdMap));
	}


	private DrawerTabBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (com.taltatix.baseui.widget.CommTitleLayout) bindings[1]
				, (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
				, (android.widget.FrameLayout) bindings[6]
				, (android.widget.LinearLayout) bindings[2]
				, (androidx.appcompat.widget.AppCompatEditText) bindings[3]
				, (com.google.android.material.tabs.TabLayout) bindings[4]
				, (androidx.viewpager.widget.ViewPager) bindings[5]
				);
		// drawerLayout is an inherited field holding slot 0. Its plain tag is cleared before
		// setRootTag and before the first invalidateAll.
		this.drawerLayout.setTag(null);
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
