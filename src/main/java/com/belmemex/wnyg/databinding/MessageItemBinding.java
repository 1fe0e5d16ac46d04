/*
 * Binds a message row with a LinearLayout root, passing an image view, a RecyclerView and three
 * text views to the ImageListBinding base. mapBindings collects six slots, the root at 0 and ids
 * for 1 to 5, and the private constructor casts them in the base's argument order. No data is
 * observed or written, so each pass only clears the dirty flag.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class MessageItemBinding extends ImageListBinding {

    // region field

    // linear layout
    private final LinearLayout mRoot;
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131298320, 1);
        sViewsWithIds.put(2131297565, 2);
        sViewsWithIds.put(2131297794, 3);
        sViewsWithIds.put(2131298734, 4);
        sViewsWithIds.put(2131296545, 5);
    }
    // endregion field

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private MessageItemBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Argument order differs from slot order: slot 5 comes first, then slots 2, 3, 1 and 4,
        // and each slot must hold the type it is cast to.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        // The -1 is overwritten with 0x1 by invalidateAll below, leaving one pass pending until
        // executeBindings runs.
        this.mDirtyFlags = -1;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
