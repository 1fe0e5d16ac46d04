package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

/**
 * The root is itself the RecyclerView at slot 0, with no bound expressions, so p() only clears the
 * flags.
 */
public class RecyclerListBinding3 extends RecyclerBinding {

    @Nullable
    private static final ViewDataBinding.j_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id-mapped views, so the size-1 bindings array holds only the root.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public RecyclerListBinding3(@Nullable d_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.C(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecyclerListBinding3(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // The RecyclerView is the root here, so its tag is the one cleared.
        this.recyclerView.setTag(null);
        M(root);
        z();
    }

    @Override
    public boolean x() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void z() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        H();
    }

    @Override
    protected boolean D(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void p() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
