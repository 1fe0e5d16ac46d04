/*
 * Binds a layout made of a title bar and an included list layout. The constructor maps 3 slots:
 * the root at 0, the included AbstractRefreshListBinding at 1 and the title layout at 2, and it
 * registers the included binding as a child. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to that child. The included list is therefore invalidated,
 * checked, given the same lifecycle owner and rebound together with this layout.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelmeza.baseui.binding.AbstractRefreshListBinding;

public class TitleRecyclerBinding extends TitleOnlyBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final SparseIntArray viewIdMap;

	static {
		// The array size is 3. The include belongs to slot 0, the root, and its binding is stored
		// at slot 1 of the bindings array.
		includes = new ViewDataBinding.IncludedLayouts(3);
		includes.setIncludes(0, 
			new String[] {"include_recyclerview"},
			new int[] {1},
			new int[] {2131493175});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131297282, 2);
	}
	// views
	@NonNull
	private final LinearLayout rootLayout;
	@NonNull
	private final AbstractRefreshListBinding recyclerViewBinding;

	public TitleRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
	}
	private TitleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.taltatix.baseui.widget.CommTitleLayout) bindings[2]
			);
		this.recyclerViewBinding = (com.pelmeza.baseui.binding.AbstractRefreshListBinding) bindings[1];
		// Registers the included binding as a child before the first invalidateAll, which forwards
		// to it.
		setContainedBinding(this.recyclerViewBinding);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				dirtyFlags = 0x1L;
		}
		// The child is invalidated first; this binding then schedules its own pass, which reaches
		// the child through executeBindingsOn.
		recyclerViewBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (recyclerViewBinding.hasPendingBindings()) {
            return true;
        }
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner _lifecycleOwner) {
		super.setLifecycleOwner(_lifecycleOwner);
		// Without this, the included list would keep a different lifecycle owner from the outer
		// layout.
		this.recyclerViewBinding.setLifecycleOwner(_lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			this.dirtyFlags = 0;
		}
		// This layout binds no expressions of its own, so its pass only runs the included
		// binding's pending work.
		androidx.databinding.ViewDataBinding.executeBindingsOn(recyclerViewBinding);

	}
	// dirty flag
	private  long dirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
	flag 0 (0x1L): null
	flag mapping end*/
}
