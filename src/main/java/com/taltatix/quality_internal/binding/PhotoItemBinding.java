/*
 * Binds a layout with a photo image, its enclosing layout, a text and a RecyclerView. It passes
 * them to ActionListBindingBase in the order image, layout, list, text. No values are bound, so
 * executeBindings only clears the dirty flag that the constructor's invalidateAll sets. Every view
 * the base class receives comes from the array that mapBindings fills.
 */
package com.taltatix.quality_internal.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.taltatix.quality_internal.ViewResIds;

public class PhotoItemBinding extends ActionListBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Slots 1 to 4 follow this order; the constructor reads them as 3, 1, 4, 2 to match the
        // base constructor's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewResIds.photoLayout, 1);
        sViewsWithIds.put(ViewResIds.photoText, 2);
        sViewsWithIds.put(ViewResIds.photoImage, 3);
        sViewsWithIds.put(ViewResIds.recyclerView, 4);
    }

    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public PhotoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that placed the root at slot 0, before the binding stores itself on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Runs when the requested rebind fires. With no expressions to evaluate, it only marks the
     * binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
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
