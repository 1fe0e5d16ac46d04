/*
 * Binds one check-item response to a row layout. The constructor locates sixteen view slots,
 * setItem stores the item and marks it dirty, and executeBindings later copies the item's text
 * fields into the views and shows or hides one section. Two dirty bits drive each pass: 0x1 for a
 * new item and 0x2 for a full invalidation, which also repaints the tag view's rounded background.
 * setItem and invalidateAll only schedule a rebind; the views change when the framework runs
 * executeBindings.
 */
package com.belmemex.wnyg.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.taltatix.baseui.widget.CommTitleLayout;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse;
import com.belmemex.wnyg.extension.ViewExtKtKt;

public class CheckItemBinding extends CheckTaskItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 9 to 15 are found by view id, and slots 0 to 8 are found through the layout's binding
     * tags, so the array given to the base constructor mixes both kinds.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 9);
        sViewsWithIds.put(R.id.appearanceLayout, 10);
        sViewsWithIds.put(R.id.positionView, 11);
        sViewsWithIds.put(R.id.sectionTitleView, 12);
        sViewsWithIds.put(R.id.scoreLayout, 13);
        sViewsWithIds.put(R.id.itemRequestRv, 14);
        sViewsWithIds.put(R.id.statusTitleView, 15);
    }

    private final LinearLayout mboundView0;

    /**
     * This is the section whose visibility follows the item's rectification flag in
     * executeBindings.
     */
    private final ConstraintLayout mboundView6;

    public CheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a sixteen-element array indexed by slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base class in its own parameter order, not slot order; for example slot
        // 10 comes first and slot 7 last, so reordering these casts would hand views to the wrong
        // fields or fail a cast.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[10]
            , (CommTitleLayout) bindings[9]
            , (AppCompatTextView) bindings[11]
            , (TextView) bindings[12]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (CommLeftAndRightTextLayout) bindings[4]
            , (RecyclerView) bindings[14]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            );
        // The binding tags were only needed to locate views, so they are cleared on every tagged
        // view, including the two this class keeps privately.
        this.sectionView.setTag(null);
        this.leftRightLayout.setTag(null);
        this.actionView.setTag(null);
        this.tagView.setTag(null);
        this.statusView.setTag(null);
        this.hintView.setTag(null);
        this.footerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so a row gets its tag background even before any item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so it replaces the initial all-ones value and any
            // pending item bit with the invalidation bit alone; the 0x3 mask still covers it, so
            // item fields are rebound too.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value keeps this true until the first executeBindings clears
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable CheckTaskCheckItemsResponse item) {
        // The field is written before the flag is raised under the lock, and a null item is
        // accepted.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset inside the lock, so a setItem that arrives during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults are null and false, so every view still gets a defined value when item is
        // null.
        String itemOriginalScore = null;
        boolean itemShowRectificationRequire = false;
        String itemCorrectedRequirement = null;
        String itemDeductRule = null;
        CheckTaskCheckItemsResponse item = mItem;
        String itemFinalScore = null;
        String itemCheckResult = null;
        String itemContent = null;

        // Either bit triggers the read; for example the flags 0x2 left by the constructor give 0x2
        // & 0x3 = 2, so the fields are read even if setItem was never called.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemDeductRule = item.getDeductRule();
                    itemOriginalScore = item.getOriginalScore();
                    itemShowRectificationRequire = item.showRectificationRequire();
                    itemCorrectedRequirement = item.getCorrectedRequirement();
                    itemFinalScore = item.getFinalScore();
                    itemContent = item.getContent();
                    itemCheckResult = item.getCheckResult();
                }

        // The fixed prefix is added on every pass through this block, before the value reaches
        // sectionView.
        itemOriginalScore = "预设分值 " + itemOriginalScore;
        // read !item.showRectificationRequire()
        itemShowRectificationRequire = !itemShowRectificationRequire;
        }
        // The same mask as the read step, so values are pushed only right after they are
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.sectionView, itemOriginalScore);
            // leftRightLayout is a left/right text layout, so its text goes through the extension
            // setter, not the TextView adapter.
            ViewExtKtKt.setLayoutRightText(this.leftRightLayout, itemDeductRule);
            TextViewBindingAdapter.setText(this.actionView, itemFinalScore);
            TextViewBindingAdapter.setText(this.statusView, itemCheckResult);
            TextViewBindingAdapter.setText(this.hintView, itemContent);
            TextViewBindingAdapter.setText(this.footerView, itemCorrectedRequirement);
            // Because the flag was negated above, an item that asks to show the rectification
            // requirement passes false here, and a null item passes true.
            ViewExtKtKt.setViewGone(this.mboundView6, itemShowRectificationRequire);
        }
        // Only a full invalidation repaints the tag background with radius 8 and a fixed colour;
        // an item change alone skips it, because these values never change.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtKtKt.setViewRoundedBackground(this.tagView, 8, Color.parseColor("#FF827F"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
