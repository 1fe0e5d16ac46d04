/*
 * Builds a DoubleLinearBinding for an inflated LinearLayout root and carries one binding action,
 * which enables firstText. mapBindings fills six slots, the private constructor hands them to the
 * superclass, and invalidateAll sets bit 0x1 and schedules a rebind. executeBindings copies and
 * clears the flags under the lock, then calls setViewEnabled on firstText when bit 0x1 was set.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.taltatix.quality.QualityIds;

public class DoubleLinearBindingImpl extends DoubleLinearBinding  {

    private static final  IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 has no id entry here, so it is not filled by id. The constructor still reads it
        // and stores it as firstText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(QualityIds.secondLayout, 2);
        sViewsWithIds.put(QualityIds.tvSecond, 3);
        sViewsWithIds.put(QualityIds.firstLayout, 4);
        sViewsWithIds.put(QualityIds.tvThird, 5);
    }
    // views
    private final LinearLayout rootLayout;

    public DoubleLinearBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DoubleLinearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // secondText receives slot 3 (tvSecond) and thirdText receives slot 5 (tvThird).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // firstText is the view the binding writes to, so its tag is cleared after mapping, as the
        // root's is.
        this.firstText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means an invalidateAll that lands
            // before the copy is handled in this pass. One that lands after the copy leaves a new
            // pending bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, because onFieldChange never reports a change. So
        // firstText is enabled after construction and after each invalidateAll, and a pass with no
        // bit set leaves it untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            app.ui.helper.ViewUtilsKt.setViewEnabled(this.firstText, true);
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

}
