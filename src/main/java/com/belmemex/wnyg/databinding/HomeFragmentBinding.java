/*
 * Binds the home page layout: the constructor resolves 40 view slots from the inflated root,
 * passes them to MainPageBinding in that constructor's parameter order, keeps the root
 * LinearLayout and schedules a first binding pass. The only bound effect is making two text views
 * clickable, which executeBindings applies when bit 0x1 of dirtyFlags is set. invalidateAll,
 * hasPendingBindings and executeBindings share dirtyFlags under a lock on this object. No
 * observable fields are tracked, so onFieldChange never reports a change.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HomeFragmentBinding extends MainPageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Keys are view ids and values are slot indexes in the bindings array that mapBindings fills;
	 * this map covers slots 3 to 39, slot 0 is the root, and slots 1 and 2 are the two text views
	 * whose tags the constructor clears.
	 */
	@Nullable
	private static final SparseIntArray viewIdMap;


	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131297255, 3);
		viewIdMap.put(2131297262, 4);
		viewIdMap.put(2131297625, 5);
		viewIdMap.put(2131298353, 6);
		viewIdMap.put(2131297977, 7);
		viewIdMap.put(2131297679, 8);
		viewIdMap.put(2131298173, 9);
		viewIdMap.put(2131298366, 10);
		viewIdMap.put(2131297357, 11);
		viewIdMap.put(2131297852, 12);
		viewIdMap.put(2131297204, 13);
		viewIdMap.put(2131297586, 14);
		viewIdMap.put(2131298445, 15);
		viewIdMap.put(2131297796, 16);
		viewIdMap.put(2131297284, 17);
		viewIdMap.put(2131296369, 18);
		viewIdMap.put(2131299052, 19);
		viewIdMap.put(2131296417, 20);
		viewIdMap.put(2131297632, 21);
		viewIdMap.put(2131298386, 22);
		viewIdMap.put(2131297839, 23);
		viewIdMap.put(2131297674, 24);
		viewIdMap.put(2131298148, 25);
		viewIdMap.put(2131297738, 26);
		viewIdMap.put(2131297735, 27);
		viewIdMap.put(2131298414, 28);
		viewIdMap.put(2131297731, 29);
		viewIdMap.put(2131298334, 30);
		viewIdMap.put(2131298331, 31);
		viewIdMap.put(2131297619, 32);
		viewIdMap.put(2131297730, 33);
		viewIdMap.put(2131298333, 34);
		viewIdMap.put(2131297618, 35);
		viewIdMap.put(2131297729, 36);
		viewIdMap.put(2131298332, 37);
		viewIdMap.put(2131297617, 38);
		viewIdMap.put(2131297359, 39);
	}
	// views
	@NonNull
	private final LinearLayout rootLayout;

	public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 40 passed to mapBindings is the size of the returned array, so it must exceed the
		// highest slot index used, 39.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, includes, viewIdMap));
	}
	/**
	 * Each cast must match the view type at that slot in the layout, or construction throws
	 * ClassCastException, and the order must follow MainPageBinding's constructor parameters.
	 */
	private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.google.android.material.appbar.AppBarLayout) bindings[18]
			, (com.youth.banner.Banner) bindings[20]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
			, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
			, (android.widget.FrameLayout) bindings[11]
			, (android.widget.FrameLayout) bindings[39]
			, (android.widget.ImageView) bindings[14]
			, (android.widget.ImageView) bindings[38]
			, (android.widget.ImageView) bindings[35]
			, (android.widget.ImageView) bindings[32]
			, (com.taltatix.baseui.widget.KQUserPortraitWidget) bindings[5]
			, (android.widget.LinearLayout) bindings[21]
			, (android.widget.LinearLayout) bindings[24]
			, (android.widget.LinearLayout) bindings[8]
			, (android.widget.LinearLayout) bindings[36]
			, (android.widget.LinearLayout) bindings[33]
			, (android.widget.LinearLayout) bindings[29]
			, (android.widget.LinearLayout) bindings[27]
			, (android.widget.LinearLayout) bindings[26]
			, (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
			, (androidx.recyclerview.widget.RecyclerView) bindings[23]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[25]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[31]
			, (android.widget.TextView) bindings[37]
			, (android.widget.TextView) bindings[34]
			, (android.widget.TextView) bindings[30]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[10]
			, (android.view.View) bindings[22]
			, (net.lucode.hackware.magicindicator.MagicIndicator) bindings[28]
			, (android.widget.TextView) bindings[15]
			, (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[19]
			);
		// These two views fill slots 1 and 2, which viewIdMap does not cover; once they have been
		// located, their tags are set to null.
		this.mTvAttendance.setTag(null);
		this.mTvStaffName.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Runs last, after every field is assigned, so the scheduled pass finds all views in place
		// and applies the clickable setting even if nothing else changes.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns instead of ORing; 0x1 is the only bit this class uses, so the result is
				// the same.
				dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero bit counts as pending; from the constructor's invalidateAll until the
			// first executeBindings the value is 0x1.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The switch has no cases, so nothing observable is registered and the method always
		// returns false.
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Copying and resetting under the lock means a rebind requested while the views are
			// being updated sets fresh bits instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}


		// Bit 0x1 is set only by invalidateAll and by the all-ones initial value, so the clickable
		// calls run once per full invalidation rather than on every pass.
		if ((dirtyFlags & 0x1L) != 0) {

			com.belmemex.wnyg.extension.ViewExtKtKt.setViewClickable(this.mTvAttendance, true);
			com.belmemex.wnyg.extension.ViewExtKtKt.setViewClickable(this.mTvStaffName, true);
		}
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
			flag 0 (0x1L): null
				flag mapping end*/
}
