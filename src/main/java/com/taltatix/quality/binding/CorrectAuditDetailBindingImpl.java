/*
 * Builds a CorrectAuditDetailBinding from an inflated ConstraintLayout root. mapBindings collects
 * the root and the eleven id-bearing views into a 12-slot array, and the private constructor casts
 * each slot into the superclass parameter order. invalidateAll sets mDirtyFlags, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock. No view is written
 * while binding, and setBean only keeps the bean.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.taltatix.quality.QualityIds;
import com.taltatix.quality.entity.response.QualityCorrectAuditListBean;

public class CorrectAuditDetailBindingImpl extends CorrectAuditDetailBinding  {

    /**
     * No included layouts are given to mapBindings.
     */
    private static final  IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is reserved for the root, so ids start at 1. For example, QualityIds.itemOne
        // maps to slot 4, which the private constructor passes as itemSix.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(QualityIds.tvTitle, 1);
        sViewsWithIds.put(QualityIds.tvSubmit, 2);
        sViewsWithIds.put(QualityIds.lineDivider, 3);
        sViewsWithIds.put(QualityIds.itemOne, 4);
        sViewsWithIds.put(QualityIds.itemTwo, 5);
        sViewsWithIds.put(QualityIds.itemThree, 6);
        sViewsWithIds.put(QualityIds.itemFour, 7);
        sViewsWithIds.put(QualityIds.itemFive, 8);
        sViewsWithIds.put(QualityIds.lineBottom, 9);
        sViewsWithIds.put(QualityIds.itemSix, 10);
        sViewsWithIds.put(QualityIds.itemSeven, 11);
    }
    // views
    private final ConstraintLayout rootLayout;

    public CorrectAuditDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the array length, the root slot plus eleven mapped ids. A mapped id with no
        // matching view leaves its slot null, and the cast then stores null in that field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CorrectAuditDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapping follows superclass order, not names: itemOne is the itemTwo view (slot 5),
        // itemSix is the itemOne view (slot 4), mTvTaskCode is tvSubmit and mTvStatus is tvTitle.
        super(bindingComponent, root, 0
            , (CommLeftAndRightTextLayout) bindings[5]
            , (CommLeftAndRightTextLayout) bindings[11]
            , (CommLeftAndRightTextLayout) bindings[8]
            , (CommLeftAndRightTextLayout) bindings[10]
            , (CommLeftAndRightTextLayout) bindings[6]
            , (CommLeftAndRightTextLayout) bindings[4]
            , (CommLeftAndRightTextLayout) bindings[7]
            , (View) bindings[3]
            , (View) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Slot 0 holds the root, which must be a ConstraintLayout or this cast throws
        // ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapping has read it. setRootTag then ties this binding to
        // root so later lookups on that view can return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first rebind.
        invalidateAll();
    }
    /**
     * Field initializers run after super(...) returns, so this value is in place before the
     * constructor body calls invalidateAll and overwrites it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions, so executing only clears the flags. After that,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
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
            // 0x2 is the only bit this class sets; executeBindings clears the flags without
            // testing any bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered (count 0), so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void setBean(QualityCorrectAuditListBean bean) {
        // Stores the reference only. No dirty bit is set and no rebind is requested, so a new bean
        // leaves the views as they are.
        this.bean = bean;
    }

}
