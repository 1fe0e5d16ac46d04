/*
 * Concrete binding for a ConstraintLayout with an icon and three texts and no bound variables.
 * mapBindings collects the root and four id-tagged views into a five-slot array. The private
 * constructor hands the four views to ImageTextsBinding and keeps the root. invalidateAll marks
 * flag 0 and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.pelmeza.baseui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.ResourceIds;

public class ImageTextsBindingImpl extends ImageTextsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        sIncludes = null;
        // The ids map to slots 1 to 4. Slot 2 is found by ResourceIds.endText, and the constructor
        // passes that view as actionText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.iconView, 1);
        sViewsWithIds.put(ResourceIds.endText, 2);
        sViewsWithIds.put(ResourceIds.subtitleText, 3);
        sViewsWithIds.put(ResourceIds.titleText, 4);
    }

    /**
     * All bits start set, and the constructor's invalidateAll replaces them with 0x1, so a newly
     * built binding reports pending work.
     */
    private long mDirtyFlags = -1;

    public ImageTextsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageTextsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root; setRootTag then attaches
        // this binding to the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
