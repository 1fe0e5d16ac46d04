/*
 * Supplies the concrete binding for a row of an image view, a LinearLayout, a text view and an
 * AppCompatEditText. mapBindings() fills five slots; slots 1 to 4 go to SearchBarBinding and the
 * LinearLayout root stays here. invalidateAll() sets mDirtyFlags, executeBindings() zeroes it and
 * hasPendingBindings() reads it, all under the instance lock.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * No bound expressions here. The root is slot 0 and four views come from the id map, so executeBindings() only
 * clears the flags.
 */
public class ImageInputRowBinding extends SearchBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four ids map to slots 1 to 4, within the count of 5 passed to mapBindings().
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297641, 1);
        sViewsWithIds.put(2131298259, 2);
        sViewsWithIds.put(2131297555, 3);
        sViewsWithIds.put(2131298816, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts all-ones and becomes 0x1 when the constructor calls invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public ImageInputRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageInputRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            );
        // The root found at slot 0; setRootTag() then records this binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    /**
     * With 0 local fields passed up, nothing is observed and the answer is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
