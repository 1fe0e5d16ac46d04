/*
 * Binds an order information item: the constructor maps 21 view slots from the root, passes slots
 * 1 to 20 to OrderDetailBinding7, keeps slot 0 as the root ConstraintLayout and schedules a first
 * pass. The only bound effect gives the four containers clOne to clFour a rounded background of
 * radius 8, all in one colour. executeBindings applies it whenever bit 0x2 is dirty.
 * invalidateAll, hasPendingBindings and executeBindings read and write dirtyFlags under a lock on
 * this object.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemOrderInfoBinding extends OrderDetailBinding7 {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Lists slots 5 to 20 by view id; slots 1 to 4 are the four containers, which are located
	 * without this map and then have their tags cleared.
	 */
	@Nullable
	private static final SparseIntArray viewIdMap;


	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131297430, 5);
		viewIdMap.put(2131297957, 6);
		viewIdMap.put(2131297428, 7);
		viewIdMap.put(2131297954, 8);
		viewIdMap.put(2131297431, 9);
		viewIdMap.put(2131297961, 10);
		viewIdMap.put(2131297435, 11);
		viewIdMap.put(2131297556, 12);
		viewIdMap.put(2131297438, 13);
		viewIdMap.put(2131297965, 14);
		viewIdMap.put(2131297557, 15);
		viewIdMap.put(2131297447, 16);
		viewIdMap.put(2131298281, 17);
		viewIdMap.put(2131298041, 18);
		viewIdMap.put(2131298734, 19);
		viewIdMap.put(2131296545, 20);
	}
	// views
	@NonNull
	private final ConstraintLayout rootLayout;

	public ItemOrderInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 21 must exceed the highest slot index, 20.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIdMap));
	}
	private ItemOrderInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slot order must follow OrderDetailBinding7's constructor parameters, and each cast
		// must match the view type at that slot.
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[20]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[13]
			, (android.view.View) bindings[16]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[12]
			, (androidx.appcompat.widget.AppCompatImageView) bindings[15]
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[19]
			);
		this.clOne.setTag(null);
		this.clTwo.setTag(null);
		this.clThree.setTag(null);
		this.clFour.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Only bit 0x2 drives a binding here; bit 0x1 maps to nothing and is left clear.
				dirtyFlags = 0x2L;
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
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}


		// Bit 0x2 is set by invalidateAll and by the all-ones initial value, so the backgrounds
		// are applied once per full invalidation. For example, after the constructor's
		// invalidateAll the flags are 0x2, 0x2 & 0x2 is nonzero, and all four containers are
		// styled; a later pass with no new invalidation skips this block.
		if ((dirtyFlags & 0x2L) != 0) {

			// The colour string is parsed again each time this block runs, and parseColor throws
			// IllegalArgumentException for a malformed string.
			com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.clOne, 8, android.graphics.Color.parseColor("#F7F7F7"));
			com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.clTwo, 8, android.graphics.Color.parseColor("#F7F7F7"));
			com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.clThree, 8, android.graphics.Color.parseColor("#F7F7F7"));
			com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.clFour, 8, android.graphics.Color.parseColor("#F7F7F7"));
		}
	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
	flag 0 (0x1L): null
	flag 1 (0x2L): null
	flag mapping end*/
}
