/*
 * Connects ImageRecyclerBinding's fields to a ConstraintLayout-rooted layout and does one piece of
 * work when binding. Construction maps six slots, casts them into the superclass, tags the root
 * and calls invalidateAll, which sets bit 0 and schedules a rebind. executeBindings then passes
 * the root to ViewUtilsKt.setCornerRadii. Only invalidateAll sets that bit, so the call repeats
 * only after another invalidateAll.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.helper.ViewUtilsKt;

public class ImageRecyclerDetailBinding extends ImageRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.pelmeza.baseui.R.id.icon_image, 1);
        // desc_text fills slot 2, which the private constructor hands to subtitleText.
        // content_edit fills slot 3 for inputText.
        sViewsWithIds.put(com.pelmeza.baseui.R.id.desc_text, 2);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.content_edit, 3);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.title_text, 4);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ImageRecyclerDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ImageRecyclerDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock but acted on outside it. An
        // invalidateAll that arrives during the work therefore sets bit 0 again and triggers
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so 0x1 & 0x1 is nonzero and
        // setCornerRadii runs with 8, 8, 0, 0. A later pass with flags at 0 skips the call.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtilsKt.setCornerRadii(this.mboundView0, 8, 8, 0, 0);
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
    protected boolean onFieldChange( final int localFieldId, final Object variable, final int variableVersion) {
        return false;
    }
}
