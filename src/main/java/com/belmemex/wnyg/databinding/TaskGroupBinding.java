/*
 * Binds a task group header with a ConstraintLayout root, passing three text views, a Group,
 * another text view and a Guideline to the GroupGuidelineBinding base. mapBindings fills seven
 * slots, the root at 0 and the id table for 1 to 6. No data is bound; invalidateAll marks one
 * pass, and that pass just clears the flag.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TaskGroupBinding extends GroupGuidelineBinding {

    // region field

    // constraint layout
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131299198, 1);
        sViewsWithIds.put(2131298058, 2);
        sViewsWithIds.put(2131298057, 3);
        sViewsWithIds.put(2131297514, 4);
        sViewsWithIds.put(2131298231, 5);
        sViewsWithIds.put(2131297797, 6);
    }
    // endregion field
    // region method
    public TaskGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                    sIncludes, sViewsWithIds
        ));
    }
    private TaskGroupBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slots 4, 6, 3, 2, 5, then
        // 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (Group) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (Guideline) bindings[1]
        );
        this.mDirtyFlags = -1;
        // constraint layout
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // endregion method

    // region bind
    @Override
    protected void executeBindings() {
        // Only the flag is reset; no view is written in any pass.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only bit this class uses, marking that a pass is owed.
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // endregion bind
}
