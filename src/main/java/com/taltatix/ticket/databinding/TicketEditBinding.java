/*
 * Binds the ticket edit layout to its TicketSettingsBinding parent and enables mTvSendImmediate on
 * each binding pass that follows invalidateAll. The public constructor lets mapBindings fill a
 * 21-slot array. The private constructor casts the slots to two edit texts, text views, divider
 * lines, a RecyclerView, a SwitchButton and two guidelines, and passes them to the parent in its
 * order. It then clears the lookup tags on mTvSendImmediate and the root, attaches the binding to
 * the view, and marks the binding dirty so the first pass runs.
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
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.ViewUtilsKt;

import com.taltatix.ticket.TicketResourceIds;
import com.suke.widget.SwitchButton;

public class TicketEditBinding extends TicketSettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots 2 to 20. Slot 0 is the root, and slot 1 is not listed; that view is
     * passed to the parent just before the two guidelines.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(TicketResourceIds.idGuideline, 2);
        sViewsWithIds.put(TicketResourceIds.idEditFifthText, 3);
        sViewsWithIds.put(TicketResourceIds.idEditEighthText, 4);
        sViewsWithIds.put(TicketResourceIds.idLineTwo, 5);
        sViewsWithIds.put(TicketResourceIds.idEditSixthText, 6);
        sViewsWithIds.put(TicketResourceIds.idEditNinthText, 7);
        sViewsWithIds.put(TicketResourceIds.idLineThree, 8);
        sViewsWithIds.put(TicketResourceIds.idEditFourthText, 9);
        sViewsWithIds.put(TicketResourceIds.idSwitchButton, 10);
        sViewsWithIds.put(TicketResourceIds.idEditThirdText, 11);
        sViewsWithIds.put(TicketResourceIds.idEditSeventhText, 12);
        sViewsWithIds.put(TicketResourceIds.idSecondGuideline, 13);
        sViewsWithIds.put(TicketResourceIds.idEditFirstText, 14);
        sViewsWithIds.put(TicketResourceIds.idEditTenthText, 15);
        sViewsWithIds.put(TicketResourceIds.idLineFour, 16);
        sViewsWithIds.put(TicketResourceIds.idEditSecondText, 17);
        sViewsWithIds.put(TicketResourceIds.idFirstEdit, 18);
        sViewsWithIds.put(TicketResourceIds.idRecyclerView, 19);
        sViewsWithIds.put(TicketResourceIds.idSecondEdit, 20);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding reads as pending. The constructor's invalidateAll
     * narrows the value to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public TicketEditBinding(DataBindingComponent component, View view) {
        // The 21 slots are the root, the unlisted view at index 1, and the nineteen IDs mapped
        // above at indexes 2 to 20.
        this(component, view, ViewDataBinding.mapBindings(component, view, 21, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step. An invalidateAll that arrives during
        // the update sets them again and triggers another pass rather than being overwritten.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1 here. After construction the flags are 0x1, so the first
        // pass enables the view and leaves the flags at 0, and a later pass with no new
        // invalidation skips this block.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewUtilsKt.setViewEnabled(this.mTvSendImmediate, true);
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
        // Nothing is observed, because the local field count is 0, so no change ever needs a
        // rebind.
        return false;
    }

    private TicketEditBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. bindings[18] and
        // bindings[20] are the two edit texts, bindings[19] the list, bindings[10] the switch, and
        // bindings[2] and bindings[13] the guidelines.
        super(component, view, 0,
                (AppCompatEditText) bindings[18]
                , (AppCompatEditText) bindings[20]
                , (TextView) bindings[14]
                , (TextView) bindings[17]
                , (View) bindings[5]
                , (View) bindings[8]
                , (View) bindings[16]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[19]
                , (SwitchButton) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[15]
                , (TextView) bindings[1]
                , (Guideline) bindings[2]
                , (Guideline) bindings[13]);
        // The parent constructor assigns mTvSendImmediate, so its tag can be cleared only after
        // super returns.
        this.mTvSendImmediate.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Placed last so the requested pass sees every field assigned, including mTvSendImmediate,
        // which executeBindings writes to.
        invalidateAll();
    }
}
