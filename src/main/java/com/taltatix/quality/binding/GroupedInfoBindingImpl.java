/*
 * Builds a GroupedInfoBinding from an inflated ConstraintLayout root without any binding
 * expressions. mapBindings puts the root at slot 0 and nine id-bearing views at slots 1 to 9. The
 * private constructor casts them into the superclass order, clears the root's tag, ties the
 * binding to the root and calls invalidateAll. The flag methods then only track whether a rebind
 * is pending.
 */
package com.taltatix.quality.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.taltatix.quality.QualityIds;

public class GroupedInfoBindingImpl extends GroupedInfoBinding  {

    private static final  IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // For example, QualityIds.effectGroup maps to slot 9, which the constructor casts to Group
        // and stores as group. tvLabel at slot 3 becomes hintText.
        sViewsWithIds.put(QualityIds.guideline, 1);
        sViewsWithIds.put(QualityIds.tvGroupTitle, 2);
        sViewsWithIds.put(QualityIds.tvLabel, 3);
        sViewsWithIds.put(QualityIds.tvSubtitle, 4);
        sViewsWithIds.put(QualityIds.tvExtra, 5);
        sViewsWithIds.put(QualityIds.ivIcon, 6);
        sViewsWithIds.put(QualityIds.lineDivider, 7);
        sViewsWithIds.put(QualityIds.tvValue, 8);
        sViewsWithIds.put(QualityIds.effectGroup, 9);
    }
    // views
    private final ConstraintLayout rootLayout;

    public GroupedInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GroupedInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // titleText is tvGroupTitle (slot 2), subtitleText is tvSubtitle (slot 4), valueText is
        // tvValue (slot 8) and extraText is tvExtra (slot 5).
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (Group) bindings[9]
            , (Guideline) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // The cast throws ClassCastException if the root is not a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules a first rebind, overwriting the all-ones initial
        // value.
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is applied to views; clearing only makes hasPendingBindings return false
            // until the next invalidateAll.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // With a local field count of 0, no observed field exists to report a change.
        return false;
    }

}
