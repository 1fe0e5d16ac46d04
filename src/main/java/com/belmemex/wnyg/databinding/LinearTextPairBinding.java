/*
 * Binds a LinearLayout root holding two text views and gives that root a rounded background. The
 * constructor maps three slots, passes the two texts to TwoTextBinding and invalidates, and the
 * first executeBindings after that sees bit 0x1 and calls setViewRoundedBackground. No variable
 * ever sets a bit, so the background is applied again only when invalidateAll runs again.
 */
package com.belmemex.wnyg.databinding;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.extension.ViewExtKtKt;

public class LinearTextPairBinding extends TwoTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 becomes the first TextView argument below, and slot 2 the second.
        sViewsWithIds.put(R.id.obtain_part, 1);
        sViewsWithIds.put(R.id.composition_part, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LinearTextPairBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LinearTextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves the flags at 0x1, and 0x1 & 0x1 != 0, so the background
        // is applied; a later pass that snapshots 0 skips it.
        if ((dirtyFlags & 0x1L) != 0) {
                    // The radius 8 and the colour string are fixed; Color.parseColor turns the
                    // string into an int each time this runs.
                    ViewExtKtKt.setViewRoundedBackground(this.mboundView0, 8, Color.parseColor("#F8F8F8"));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // set bits mark changes that have not been bound yet
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
