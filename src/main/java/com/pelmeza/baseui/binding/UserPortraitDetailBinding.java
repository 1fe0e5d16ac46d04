/*
 * Binds UserPortraitBinding's four views inside a ConstraintLayout root. mapBindings fills a
 * five-slot array, with the root in slot 0 and slots 1 to 4 taken from the id table. The private
 * constructor casts them into the superclass, clears the root tag, stores the binding on the root
 * and calls invalidateAll. No variables are observed, so executeBindings only clears the dirty
 * flag and onFieldChange reports no change.
 */
package com.pelmeza.baseui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class UserPortraitDetailBinding extends UserPortraitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.pelmeza.baseui.R.id.avatar_image, 1);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.portrait_widget, 2);
        // subtitle_text is slot 3 and name_text is slot 4. The constructor passes slot 4 before
        // slot 3 because the superclass takes the name first.
        sViewsWithIds.put(com.pelmeza.baseui.R.id.subtitle_text, 3);
        sViewsWithIds.put(com.pelmeza.baseui.R.id.name_text, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The flag starts at -1. invalidateAll in the constructor then leaves it at 0x1 until the
     * scheduled pass sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public UserPortraitDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserPortraitDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.taltatix.baseui.widget.KQUserPortraitWidget) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
    protected boolean onFieldChange( final int localFieldId, final Object variable, final int variableVersion) {
        return false;
    }
}
