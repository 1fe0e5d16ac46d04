/*
 * Concrete main-screen binding with two included layouts. The includes table tells mapBindings to
 * build nested bindings in slots 3 and 4, the id table places five more views, and the constructor
 * registers both nested bindings as contained. Lifecycle, invalidate, pending and execute calls
 * are all passed on to both nested bindings, so the parent and its includes update together. A
 * whole-object change of searchInclude sets bit 0x1, while invalidateAll sets 0x2.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelmeza.baseui.BR;
import com.pelmeza.baseui.LayoutIds;
import com.pelmeza.baseui.ResourceIds;

public class MainActivityBindingImpl extends MainActivityBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Ten slots in all. Each setIncludes call names the parent slot holding the include (1 or
        // 2), the include's layout tag, the slot that receives the nested binding (4 or 3) and the
        // layout resource to inflate.
        includes = new IncludedLayouts(10);
        includes.setIncludes(1, new String[]{"include_tab_and_vierpager"},
                new int[]{4},
                new int[]{LayoutIds.includeTabAndViewPager});
        includes.setIncludes(2, new String[]{"include_search"},
                new int[]{3},
                new int[]{LayoutIds.includeSearch});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.titleLayout, 5);
        viewsWithIds.put(ResourceIds.emptyText, 6);
        viewsWithIds.put(ResourceIds.submitButton, 7);
        viewsWithIds.put(ResourceIds.summaryText, 8);
        viewsWithIds.put(ResourceIds.contentFrame, 9);
    }

    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mainLayout;
    @Nullable
    private final SearchInputBaseBinding tabInclude;

    public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.pelmeza.baseui.binding.TabPagerBinding) bindings[4]
            , (com.taltatix.baseui.widget.CommTitleLayout) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Makes this binding the container of the nested one, linking the two before the
        // forwarding calls below use them.
        setContainedBinding(searchInclude);
        this.drawerLayout.setTag(null);
        // Slot 1, the ConstraintLayout that hosts the first include, has no base field and is kept
        // only here.
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.tabInclude = (com.pelmeza.baseui.binding.SearchInputBaseBinding) bindings[3];
        setContainedBinding(tabInclude);
        this.bottomBar.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both nested bindings so all three bindings share one lifecycle.
        tabInclude.setLifecycleOwner(lifecycleOwner);
        searchInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 becomes 0x2; either value still
            // makes hasPendingBindings return true.
            dirtyFlags = 0x2L;
        }
        tabInclude.invalidateAll();
        searchInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding also counts, so the screen reports pending while
        // any part of it is waiting to rebind.
        if (tabInclude.hasPendingBindings()) {
            return true;
        }
        if (searchInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchInclude((com.pelmeza.baseui.binding.TabPagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchInclude(com.pelmeza.baseui.binding.TabPagerBinding SearchInclude, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true. Any other field id
        // returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read because no expressions of this layout's own are
        // bound; the real work is running both nested bindings through executeBindingsOn.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(tabInclude);
        ViewDataBinding.executeBindingsOn(searchInclude);
    }
}
