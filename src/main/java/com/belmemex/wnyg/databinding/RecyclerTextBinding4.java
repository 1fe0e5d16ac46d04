package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

/**
 * No bound expressions here. The root is slot 0 and a text view and a RecyclerView come from the
 * id map, so p() only clears the flags.
 */
public class RecyclerTextBinding4 extends RecyclerTitleBinding2 {

    @Nullable
    private static final ViewDataBinding.j_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Values 1 and 2 are bindings slots and must stay below the 3 passed as the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298070, 1);
        sViewsWithIds.put(2131297839, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RecyclerTextBinding4(@Nullable d_2 bindingComponent, @NonNull View root) {
        // 3 is root slot 0 plus the two id-mapped slots.
        this(bindingComponent, root, ViewDataBinding.C(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerTextBinding4(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
