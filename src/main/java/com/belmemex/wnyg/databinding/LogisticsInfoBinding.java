/*
 * Maps a ConstraintLayout with thirteen child views into the slots OrderItemsBinding expects. On a
 * binding pass it makes two containers clickable through setViewClickable. There are no variables:
 * invalidateAll sets bit 0, and executeBindings copies and clears the flags under the lock,
 * calling setViewClickable only when bit 0 was set. A later pass with no new invalidation
 * therefore skips those calls.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.belmemex.wnyg.R;

public class LogisticsInfoBinding extends OrderItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 13 are located by resource id. Slots 1 and 2 are not listed here and are found
     * through view tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.first_arrow, 3);
        sViewsWithIds.put(R.id.first_container, 4);
        sViewsWithIds.put(R.id.logistics_info, 5);
        sViewsWithIds.put(R.id.order_state, 6);
        sViewsWithIds.put(R.id.rental_price, 7);
        sViewsWithIds.put(R.id.tags_divider, 8);
        sViewsWithIds.put(R.id.service_amount, 9);
        sViewsWithIds.put(R.id.fee_divider, 10);
        sViewsWithIds.put(R.id.image_source, 11);
        sViewsWithIds.put(R.id.fourth_container, 12);
        sViewsWithIds.put(R.id.tags, 13);
    }
    // views
    private final ConstraintLayout mRootView;
    private long mDirtyFlags = -1L;

    public LogisticsInfoBinding(DataBindingComponent bindingComponent, View view) {
        // There are fourteen slots: the root at 0 plus indices 1 to 13.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private LogisticsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on the slot numbers in the id table above, so changing that table
        // means changing these indices as well.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[4]
                , (CommLeftAndRightTextLayout) bindings[7]
                , (CommLeftAndRightTextLayout) bindings[8]
                , (View) bindings[9]
                , (TextView) bindings[12]
                , (ImageView) bindings[11]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[2]
        );
        // These are the two views that executeBindings touches; their mapping tags are cleared
        // once the slots are filled.
        this.firstContainer.setTag(null);
        this.fourthContainer.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0. The containers are therefore made clickable, with true
        // hard-coded, on the first pass and again after each invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewClickable(this.firstContainer, true);
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewClickable(this.fourthContainer, true);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every field change is rejected.
        return false;
    }
}
