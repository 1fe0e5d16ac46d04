/*
 * Builds the tab-pager binding. mapBindings collects eight slots, slots 1 to 7 by id and slot 0 as
 * the DrawerLayout, and the private constructor casts them and passes them to
 * TabViewPagerBaseBinding. The binding is then recorded on root and a first pass is requested. The
 * layout has no variables, so each pass only clears the single dirty bit.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class TabViewPagerBinding extends TabViewPagerBaseBinding {

	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewIdMap;

	// view ids and their slots in the bindings array
	static {
		viewIdMap = new SparseIntArray();
		// Slot numbers do not follow parameter order: submit_button (slot 6) becomes floatingBtn,
		// the first parameter, and rl_filter_container (slot 7) becomes rlFilterContainer.
		viewIdMap.put(com.taltatix.quality.R.id.title_layout, 1);
		viewIdMap.put(com.taltatix.quality.R.id.bottom_bar, 2);
		viewIdMap.put(com.taltatix.quality.R.id.input_text, 3);
		viewIdMap.put(com.taltatix.quality.R.id.tab_layout, 4);
		viewIdMap.put(com.taltatix.quality.R.id.view_pager, 5);
		viewIdMap.put(com.taltatix.quality.R.id.submit_button, 6);
		viewIdMap.put(com.taltatix.quality.R.id.rl_filter_container, 7);
	}

	public TabViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
				includes, viewIdMap));
	}


	private TabViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (androidx.appcompat.widget.AppCompatButton) bindings[6]
				, (com.taltatix.baseui.widget.CommTitleLayout) bindings[1]
				, (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
				, (android.widget.FrameLayout) bindings[7]
				, (android.widget.LinearLayout) bindings[2]
				, (androidx.appcompat.widget.AppCompatEditText) bindings[3]
				, (com.google.android.material.tabs.TabLayout) bindings[4]
				, (androidx.viewpager.widget.ViewPager) bindings[5]
				);
		this.drawerLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
		// localFieldCount is 0, so no field is observed and every change is ignored.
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
		// requestRebind sits outside the synchronized block, so the lock is not held while the
		// rebind is requested.
		requestRebind();
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;


	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
