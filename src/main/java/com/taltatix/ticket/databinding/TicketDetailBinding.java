/*
 * Binds the ticket detail layout to BaseTicketDetailBinding and enables its submit and jump text
 * views on the binding pass. The public constructor lets mapBindings fill a 19-slot array, using
 * the ID table for views that have IDs. The private constructor casts each slot to its view type,
 * passes the views in the parent's order, clears the tags on the two bound views and the root, and
 * calls invalidateAll. That sets dirty bit 0x1 and requests a rebind, so executeBindings runs
 * setViewEnabled on both views once per invalidation.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.helper.ViewUtilsKt;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.ticket.TicketResourceIds;

public class TicketDetailBinding extends BaseTicketDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 3 to 18. Slot 0 is the root, and slots 1 and 2 are not listed; they
     * hold the two views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(TicketResourceIds.idTitleLayout, 3);
        sViewsWithIds.put(TicketResourceIds.idGuideline, 4);
        sViewsWithIds.put(TicketResourceIds.idLabelTwo, 5);
        sViewsWithIds.put(TicketResourceIds.idSixthText, 6);
        sViewsWithIds.put(TicketResourceIds.idLineOne, 7);
        sViewsWithIds.put(TicketResourceIds.idLabelThree, 8);
        sViewsWithIds.put(TicketResourceIds.idSeventhText, 9);
        sViewsWithIds.put(TicketResourceIds.idLabelFour, 10);
        sViewsWithIds.put(TicketResourceIds.idLineTwo, 11);
        sViewsWithIds.put(TicketResourceIds.idContentLayout, 12);
        sViewsWithIds.put(TicketResourceIds.idThirdText, 13);
        sViewsWithIds.put(TicketResourceIds.idLineThree, 14);
        sViewsWithIds.put(TicketResourceIds.idLabelOne, 15);
        sViewsWithIds.put(TicketResourceIds.idInputEdit, 16);
        sViewsWithIds.put(TicketResourceIds.idFifthText, 17);
        sViewsWithIds.put(TicketResourceIds.idSecondText, 18);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reads as pending. The constructor's invalidateAll
     * narrows the value to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public TicketDetailBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 19, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. If invalidateAll sets them again while
        // the views are being updated, that request survives for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1. Both views are therefore enabled on the first pass
        // after construction and again after each later invalidateAll, while a pass with no dirty
        // bits changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewUtilsKt.setViewEnabled(this.mTvSubmit, true);
            ViewUtilsKt.setViewEnabled(this.mTvJump, true);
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        // The local field count passed up is 0, so no observed object exists and no field change
        // ever asks for a rebind.
        return false;
    }

    private TicketDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Each slot is cast to the type the parent expects and passed in the parent's order, not
        // slot order. For example, bindings[2] goes in as firstText and becomes mTvSubmit, and
        // bindings[1] goes in as fourthText and becomes mTvJump.
        super(component, view, 0,
                (CommTitleLayout) bindings[3]
                , (AppCompatEditText) bindings[16]
                , (View) bindings[7]
                , (View) bindings[11]
                , (View) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[18]
                , (TextView) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[17]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (Guideline) bindings[4]);
        // mTvSubmit and mTvJump are assigned by the parent constructor, so their lookup tags can
        // be cleared only after super returns.
        this.mTvSubmit.setTag(null);
        this.mTvJump.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Must come after every field is set, because the pass it requests writes to mTvSubmit and
        // mTvJump.
        invalidateAll();
    }
}
