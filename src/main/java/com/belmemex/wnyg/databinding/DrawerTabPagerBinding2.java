/*
 * Concrete binding for a drawer layout whose content includes a tab-and-pager layout and a search
 * layout as nested bindings. It sets no variables; it observes the tab pager binding as local
 * field 0 and marks bit 0x1 dirty when that binding reports a change to all its properties.
 * Invalidation, pending checks, the lifecycle owner and execution are forwarded to both included
 * bindings.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.BR;
import com.belmemex.wnyg.R;

public class DrawerTabPagerBinding2 extends DrawerMainBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: the root DrawerLayout at 0, the include containers at 1 and 2, the
        // included bindings at 3 and 4, and the id-mapped views at 5 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The tab-and-pager layout inside the slot 1 container binds to slot 4, and the search
        // layout inside slot 2 binds to slot 3, the reverse of their container order.
        sIncludes.setIncludes(1, new String[] { "include_tab_and_vierpager" }, new int[] { 4 },
                new int[] { R.layout.include_tab_and_vierpager });
        sIncludes.setIncludes(2, new String[] { "app_include_search" }, new int[] { 3 },
                new int[] { R.layout.app_include_search });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_menu, 5);
        sViewsWithIds.put(R.id.rl_query, 6);
        sViewsWithIds.put(R.id.main_query, 7);
        sViewsWithIds.put(R.id.tag_list, 8);
        sViewsWithIds.put(R.id.tv_submit, 9);
        sViewsWithIds.put(R.id.ll_list_bg, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.belmemex.wnyg.databinding.EditTextBinding searchBinding;

    private long dirtyFlags = -1L;

    public DrawerTabPagerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DrawerTabPagerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 1 is the local field count; field 0 is the tab pager binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[8]
                , (com.pelmeza.baseui.binding.TabPagerBinding) bindings[4]
                , (com.taltatix.baseui.widget.CommTitleLayout) bindings[5]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[2]
                );
        setContainedBinding(this.includedTitle);
        this.drawerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.searchBinding = (com.belmemex.wnyg.databinding.EditTextBinding) bindings[3];
        setContainedBinding(this.searchBinding);
        this.bottomLayout.setTag(null);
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
        if (this.searchBinding.hasPendingBindings()) {
            return true;
        }
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, kept apart from bit 0x1, which only the tab
                // pager change sets.
                dirtyFlags = 0x2L;
        }
        this.searchBinding.invalidateAll();
        this.includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is known; any other id returns false, meaning the change needs no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTabPager((com.pelmeza.baseui.binding.TabPagerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabPager(com.pelmeza.baseui.binding.TabPagerBinding TabPager, int fieldId) {
        // Only a change to all properties (BR._all) dirties this binding; a single-property change
        // of the included binding returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.searchBinding.setLifecycleOwner(lifecycleOwner);
        this.includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared without being read: neither bit drives any expression here, so the
            // pass only runs both included bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.searchBinding);
        executeBindingsOn(this.includedTitle);
    }
}
