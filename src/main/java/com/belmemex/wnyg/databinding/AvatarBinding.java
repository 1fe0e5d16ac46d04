/*
 * Binds an image-card layout whose only computed step gives llContent a rounded background in the
 * hex color #F7F7F7. The constructor maps the inflated tree into six slots, hands five of them to
 * ImageCardBinding and keeps slot 0 as the root, then calls invalidateAll. That sets dirty bit 0x1
 * and schedules executeBindings, which applies the background only when that bit was set.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AvatarBinding extends ImageCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 5 are found by view id; slots 0 and 1 are not listed, so mapBindings finds
        // them by the root and by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belmemex.wnyg.R.id.ivImage, 2);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.ivMark, 3);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.rootLayout, 4);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.ivEdit, 5);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AvatarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (com.pelmeza.basecore.NiceImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
                , (com.pelmeza.basecore.NiceImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        // Clears the tags mapBindings used to locate these views, so no binding tag stays on them.
        this.llContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 0x1 is the only bit that executeBindings
            // reads.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means an invalidation that arrives during a pass sets
        // the bit again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewRoundedBackground(this.llContent, 8, android.graphics.Color.parseColor("#F7F7F7"));
        }
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
