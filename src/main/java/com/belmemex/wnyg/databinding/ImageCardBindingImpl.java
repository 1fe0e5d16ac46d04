/*
 * Binds a picture card of five views and no variables: mapBindings fills a six-slot array by id.
 * The private constructor hands slots 1 to 5 to ImageCardBinding and keeps slot 0 as the root
 * layout. A one-bit dirty flag tracks whether a binding pass is owed: invalidateAll sets it and
 * executeBindings clears it, though the pass writes nothing.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.NiceImageView;

/**
 * The binding of image_card (one picture of ImageSelectAdapter): no variables, its five views by id.
 */
public class ImageCardBindingImpl extends ImageCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belmemex.wnyg.R.id.flContainer, 1);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.ivAvatar, 2);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.ivCover, 3);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.ivBadge, 4);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.llContent, 5);
    }

    private final FrameLayout rootLayout;
    /**
     * Starts at -1, so the binding counts as pending even before the constructor's invalidateAll
     * sets it to 1. Every read and write holds this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ImageCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order: ivAvatar is slot 2 but goes first, and
        // flContainer is slot 1 but goes third.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (NiceImageView) bindings[3]
            , (FrameLayout) bindings[1]
            , (NiceImageView) bindings[4]
            , (LinearLayout) bindings[5]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, telling callers that no variable was accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
