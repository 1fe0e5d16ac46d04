/*
 * Binds one order-record item layout to an OrderRecordVo. setOrderRecord stores the record, sets
 * dirty bit 0 and asks for a rebind. invalidateAll sets bit 1 instead. executeBindings takes and
 * clears the flags under the object lock, reads the date and time from the record, and writes them
 * into two TextViews. Any other view is only exposed through the base fields and is never touched
 * by a binding pass.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.ReportRatingLayout;
import com.taltatix.ticket.TicketResourceIds;
import com.taltatix.ticket.TicketCodes;
import com.taltatix.ticket.entity.response.OrderRecordVo;

public class OrderRecordBindingImpl extends BaseOrderRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts in this item.
        sIncludes=null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 have no entry here. The TextViews passed from bindings[1] and bindings[2]
        // are reached through the layout's own binding tags, which gives 22 slots in total with
        // the root at 0.
        sViewsWithIds.put(TicketResourceIds.recordGuideline, 3);
        sViewsWithIds.put(TicketResourceIds.headerDivider, 4);
        sViewsWithIds.put(TicketResourceIds.lineView, 5);
        sViewsWithIds.put(TicketResourceIds.dotView, 6);
        sViewsWithIds.put(TicketResourceIds.primaryText, 7);
        sViewsWithIds.put(TicketResourceIds.secondaryText, 8);
        sViewsWithIds.put(TicketResourceIds.tertiaryText, 9);
        sViewsWithIds.put(TicketResourceIds.ratingContainer, 10);
        sViewsWithIds.put(TicketResourceIds.ratingLayout, 11);
        sViewsWithIds.put(TicketResourceIds.upperList, 12);
        sViewsWithIds.put(TicketResourceIds.upperListText, 13);
        sViewsWithIds.put(TicketResourceIds.middleText, 14);
        sViewsWithIds.put(TicketResourceIds.upperGroup, 15);
        sViewsWithIds.put(TicketResourceIds.lowerGroup, 16);
        sViewsWithIds.put(TicketResourceIds.lowerTitleText, 17);
        sViewsWithIds.put(TicketResourceIds.lowerList, 18);
        sViewsWithIds.put(TicketResourceIds.lowerListText, 19);
        sViewsWithIds.put(TicketResourceIds.footerText, 20);
        sViewsWithIds.put(TicketResourceIds.footerExtraText, 21);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x2. Bit 0 is set by
     * setOrderRecord, and bit 1 is set by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public OrderRecordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,
                22, sIncludes, sViewsWithIds));
    }

    private OrderRecordBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // localFieldCount is 0 because the record is a plain value, not an observable field. The
        // base parameter order decides which slot goes to which view, so the indices here are out
        // of sequence.
        super(bindingComponent,
                root,
                0,
                (View) bindings[6],
                (View) bindings[5],
                (Group) bindings[16],
                (Group) bindings[15],
                (TextView) bindings[20],
                (TextView) bindings[13],
                (ConstraintLayout) bindings[10],
                (RecyclerView) bindings[12],
                (RecyclerView) bindings[18],
                (View) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[17],
                (TextView) bindings[7],
                (TextView) bindings[19],
                (TextView) bindings[21],
                (TextView) bindings[2],
                (TextView) bindings[14],
                (ReportRatingLayout) bindings[11],
                (Guideline) bindings[3]);
        // Clears the marker tags on the two views that executeBindings writes into, so those tags
        // are free for other code.
        this.statusText.setTag(null);
        this.mIdCurrentState.setTag(null);
        this.mRootLayout = ((ConstraintLayout) bindings[0]);//root
        this.mRootLayout.setTag(null);
        this.setRootTag(root);
        // Runs after all fields are set, so the first pass sees a complete object and fills both
        // texts even before any record is given.
        this.invalidateAll();
    }

    @Override
    public void setOrderRecord(@Nullable OrderRecordVo orderRecord) {
        // The field is written before the dirty bit is set. A pass triggered by requestRebind
        // therefore reads the new record, not the old one.
        this.orderRecord = orderRecord;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any property listeners on this observable binding that the record changed,
        // separately from the view update that requestRebind schedules.
        this.notifyPropertyChanged(TicketCodes.ORDER_RECORD);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and resetting them inside one lock means a setOrderRecord call made
        // during this pass sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        {
            String orderRecordDate=null;
            String orderRecordTime=null;
            // Read once into a local so that both texts come from the same record even if the
            // field is replaced midway.
            OrderRecordVo orderRecord = this.orderRecord;
            // bit 0: order record changed, bit 1: everything invalidated
            long dirtyFlags1 = dirtyFlags & 0x3L;
            // Either bit triggers the read. For example, after the first pass a setOrderRecord
            // call leaves the flags at 0x1, 0x1 & 0x3 is 1, and the date and time are fetched.
            // With a null record both strings stay null.
            if (dirtyFlags1 != 0L) {
                if (orderRecord != null) {
                    orderRecordDate = orderRecord.getDate();
                    orderRecordTime = orderRecord.getTime();
                }
            }

            // Both texts are written on every triggered pass, so a null record passes null for
            // both through TextViewBindingAdapter.setText.
            if (dirtyFlags1 != 0L) {
                TextViewBindingAdapter.setText(this.statusText, orderRecordDate);
                TextViewBindingAdapter.setText(this.mIdCurrentState, orderRecordTime);
            }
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
            // Uses bit 1 so a full refresh is told apart from a record change, though both lead to
            // the same writes in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so outside changes never mark this binding dirty.
        return false;
    }

}
