/*
 * Binds a layout that holds a header, a content LinearLayout, two lists and a footer, and passes
 * them to ListContainerBaseBinding. It declares no bound values, so its dirty flag only tracks
 * whether a scheduled rebind has run. Construction follows a fixed order: map the views, clear the
 * root tag, attach to the root, then invalidate.
 */
package com.taltatix.quality_internal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.taltatix.quality_internal.ViewResIds;

public class ListContainerBinding extends ListContainerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds secondRecyclerView and slot 2 holds firstRecyclerView; the constructor
        // routes each one into the base field with the matching name.
        sViewsWithIds.put(ViewResIds.secondRecyclerView, 1);
        sViewsWithIds.put(ViewResIds.firstRecyclerView, 2);
        sViewsWithIds.put(ViewResIds.headerView, 3);
        sViewsWithIds.put(ViewResIds.contentLayout, 4);
        sViewsWithIds.put(ViewResIds.footerText, 5);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ListContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header is cast only to View, so any view type with that id is accepted.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Reads the flag under the same lock that executeBindings and invalidateAll use, so it sees a
     * consistent value across threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
