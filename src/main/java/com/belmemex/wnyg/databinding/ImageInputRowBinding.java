package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

/**
 * No bound expressions here. The root is slot 0 and four views come from the id map, so p() only
 * clears the flags.
 */
public class ImageInputRowBinding extends SearchBarBinding {

    @Nullable
    private static final ViewDataBinding.j_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Values 1 to 4 are bindings slots and must stay below the 5 passed as the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297641, 1);
        sViewsWithIds.put(2131298259, 2);
        sViewsWithIds.put(2131297555, 3);
        sViewsWithIds.put(2131298816, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ImageInputRowBinding(@Nullable d_2 bindingComponent, @NonNull View root) {
        // 5 is root slot 0 plus slots 1 to 4 from the id map.
        this(bindingComponent, root, ViewDataBinding.C(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageInputRowBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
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
