/*
 * Builds the collapsing-list binding from an inflated root view. ViewDataBinding.mapBindings walks
 * the view tree into a 17-slot array. The private constructor casts each slot and hands the views
 * to CollapsingBaseBinding, then records the binding on the root and requests a first binding
 * pass. The layout has no variables or expressions, so dirtyFlags carries a single bit that
 * invalidateAll sets and executeBindings clears without touching any view.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class CollapsingBinding extends CollapsingBaseBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;

	// view ids and their slots in the bindings array
	static {
		// Sixteen ids map to slots 1 to 16, while slot 0 has no id entry and the constructor takes
		// it as the DrawerLayout. Several ids differ from the fields they feed: summary_text goes
		// to searchView and input_text goes to caption.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(com.taltatix.quality.R.id.title_layout, 1);
		viewIdMap.put(com.taltatix.quality.R.id.summary_text, 2);
		viewIdMap.put(com.taltatix.quality.R.id.bottom_bar, 3);
		viewIdMap.put(com.taltatix.quality.R.id.input_text, 4);
		viewIdMap.put(com.taltatix.quality.R.id.center_text, 5);
		viewIdMap.put(com.taltatix.quality.R.id.divider_line, 6);
		viewIdMap.put(com.taltatix.quality.R.id.refresh_layout, 7);
		viewIdMap.put(com.taltatix.quality.R.id.coordinator_layout, 8);
		viewIdMap.put(com.taltatix.quality.R.id.app_bar, 9);
		viewIdMap.put(com.taltatix.quality.R.id.collapsing_toolbar, 10);
		viewIdMap.put(com.taltatix.quality.R.id.recycler_view, 11);
		viewIdMap.put(com.taltatix.quality.R.id.tab_layout, 12);
		viewIdMap.put(com.taltatix.quality.R.id.content_pager, 13);
		viewIdMap.put(com.taltatix.quality.R.id.count_text, 14);
		viewIdMap.put(com.taltatix.quality.R.id.empty_text, 15);
		viewIdMap.put(com.taltatix.quality.R.id.frame_container, 16);
	}

	public CollapsingBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Every slot in viewIdMap must be below 17, since the array holds exactly 17 entries.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17,
				includes, viewIdMap));
	}


	/**
	 * Each cast must match the actual view class in its slot, or construction fails with
	 * ClassCastException. Arguments follow CollapsingBaseBinding's parameter order rather than
	 * slot order, so bindings[9] comes first, as appBar.
	 */
	private CollapsingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (com.google.android.material.appbar.AppBarLayout) bindings[9]
				, (com.taltatix.baseui.widget.CommTitleLayout) bindings[1]
				, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
				, (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
				, (android.widget.FrameLayout) bindings[16]
				, (android.view.View) bindings[6]
				, (androidx.recyclerview.widget.RecyclerView) bindings[11]
				, (android.widget.TextView) bindings[15]
				, (com.taltatix.baseui.widget.KQDrawableCenterTextView) bindings[5]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[14]
				, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
				, (android.widget.LinearLayout) bindings[3]
				, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
				, (com.google.android.material.tabs.TabLayout) bindings[12]
				, (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
				, (androidx.viewpager.widget.ViewPager) bindings[13]
				);
		// Clears the plain tag on the slot-0 view. setRootTag then records this binding on root,
		// and invalidateAll runs last so that every field is already set before the first pass.
		this.drawerLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
		// localFieldCount is 0, so nothing is observed and no change ever asks for a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		// Nothing is written to views; the pass only marks the binding clean.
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
			// Sets bit 0, the only flag in the mapping below, so hasPendingBindings stays true
			// until executeBindings runs; requestRebind is called after the lock is released.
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
