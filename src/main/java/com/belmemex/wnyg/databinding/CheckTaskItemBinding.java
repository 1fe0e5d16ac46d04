/*
 * Binds one check-item response to a row layout. setItem stores the item and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. On the next pass, executeBindings copies the item's content,
 * line name and business name into three label-value rows and puts the score texts into two text
 * views. The dirty bits live in mDirtyFlags and are guarded by synchronized(this), so setters on
 * one thread and the bind pass on another do not lose marks. Nothing is observed, so only those
 * two methods cause work.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse;
import com.belmemex.wnyg.extension.ViewExtKtKt;

public class CheckTaskItemBinding extends CheckTaskItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps two view ids that have no binding expression to slots 6 and 7 of the bindings array, so
     * mapBindings can locate them by id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_end, 6);
        sViewsWithIds.put(R.id.tv_add, 7);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so pending work is reported even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CheckTaskItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 8 slots. Slot 0 is the root, slots 1 to 5 are the bound
        // views, and slots 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CheckTaskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (ImageView) bindings[6]
            , (CommLeftAndRightTextLayout) bindings[3]
            , (CommLeftAndRightTextLayout) bindings[1]
            , (CommLeftAndRightTextLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the tags the layout used to locate these views, which leaves each view's tag free
        // for other code.
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the views even if setItem is never
        // called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no field change can ask
        // for a rebind.
        return false;
    }

    @Override
    public void setItem(CheckTaskCheckItemsResponse item) {
        this.mItem = item;
        synchronized(this) {
            // OR keeps bits that are already set. For example, a pending 0x2 from invalidateAll
            // becomes 0x3, and both bits fall under the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then reset under the lock. A setItem that arrives while the
            // views are being written sets a fresh bit and triggers another pass instead of being
            // cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOriginalScore = null;
        java.lang.String itemContent = null;
        java.lang.String itemOriginalScoreText = null;
        java.lang.String itemLineName = null;
        java.lang.String itemBusinessName = null;
        com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse item = mItem;
        java.lang.String itemFinalScore = null;

        // Either bit reloads all five values together. With a null item, the content, line name,
        // business name and final score all stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.originalScore
                    itemOriginalScore = item.getOriginalScore();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.finalScore
                    itemFinalScore = item.getFinalScore();
                    // read item.lineName
                    itemLineName = item.getLineName();
                    // read item.businessName
                    itemBusinessName = item.getBusinessName();
                }

                // read "预设分值：" + item.originalScore
                itemOriginalScoreText = "预设分值：" + itemOriginalScore;
        }
        // The same 0x3 mask guards the writes, so the views are only touched on passes where the
        // values above were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // The first three rows take their text through ViewExtKtKt.setLayoutRightText; the two
            // plain TextViews use the standard adapter.
            ViewExtKtKt.setLayoutRightText(this.rowOne, itemContent);
            ViewExtKtKt.setLayoutRightText(this.rowTwo, itemLineName);
            ViewExtKtKt.setLayoutRightText(this.rowThree, itemBusinessName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueOne, itemOriginalScoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTwo, itemFinalScore);
        }
    }
}
