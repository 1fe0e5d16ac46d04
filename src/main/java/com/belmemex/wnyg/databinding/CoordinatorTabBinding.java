/*
 * Concrete binding for a drawer layout that includes a title bar layout and a search layout as
 * nested bindings. It binds no variables and observes no fields; its work is keeping the two
 * included bindings in step with it. Invalidation, pending checks, the lifecycle owner and
 * execution are each forwarded to both included bindings, so they rebind whenever this binding
 * does.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class CoordinatorTabBinding extends com.belmemex.wnyg.databinding.TabDrawerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the root DrawerLayout at 0, the two include containers at 1 and 2, the
        // included bindings at 3 and 4, and the id-mapped views at 5 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The layout included inside the view at slot 1 gets its binding in slot 3; the one inside
        // slot 2 goes to slot 4.
        sIncludes.setIncludes(1, new String[] { "include_login_titlebar" }, new int[] { 3 },
                new int[] { R.layout.include_login_titlebar });
        sIncludes.setIncludes(2, new String[] { "app_include_search" }, new int[] { 4 },
                new int[] { R.layout.app_include_search });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.tag_list, 8);
        sViewsWithIds.put(R.id.fl_list_bg, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.pelmeza.baseui.binding.ToolbarBinding titleBarBinding;
    @NonNull
    private final com.belmemex.wnyg.databinding.EditTextBinding searchBinding;

    private long dirtyFlags = -1L;

    public CoordinatorTabBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CoordinatorTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[7]
                );
        this.drawerLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.titleBarBinding = (com.pelmeza.baseui.binding.ToolbarBinding) bindings[3];
        // Declares the title bar binding as nested in this one; the search binding is registered
        // the same way next.
        setContainedBinding(this.titleBarBinding);
        this.searchBinding = (com.belmemex.wnyg.databinding.EditTextBinding) bindings[4];
        setContainedBinding(this.searchBinding);
        this.bottomFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, so a caller checking
        // only this binding still sees their changes.
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.searchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The included bindings are invalidated before the rebind request, so the coming pass
        // finds them dirty too.
        this.titleBarBinding.invalidateAll();
        this.searchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner, so any lifecycle-aware values they bind
        // follow this binding's lifecycle.
        this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
        this.searchBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared; with no expressions of its own, execution consists of
            // running the included bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBarBinding);
        executeBindingsOn(this.searchBinding);
    }
}
