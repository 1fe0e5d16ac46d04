/*
 * Binds a ticket form layout that embeds an included upload layout, shown through a
 * RecordListBinding child. The static include table tells mapBindings to inflate the child inside
 * the ConstraintLayout at slot 1 and to store its binding at slot 2. The constructor registers
 * that child as a contained binding at local field 0, so its property changes reach onFieldChange.
 * Lifecycle owner, invalidation, pending checks and binding passes are all forwarded to the child,
 * which keeps parent and child in step.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.taltatix.baseui.widget.SettingRelativeLayout;
import com.taltatix.ticket.LayoutIds;
import com.taltatix.ticket.TicketCodes;
import com.taltatix.ticket.TicketResourceIds;

public class WorkOrderApplyBindingImpl3 extends BaseTicketFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table is sized for all 10 slots. The setIncludes entry says the view at slot 1 holds
        // one include, whose binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"ticket_layout_work_order_upload_pic_or_video"},
                new int[]{2}, new int[]{LayoutIds.ticket_layout_work_order_upload_pic_or_video});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 come from IDs. Slot 0 is the root, slot 1 the container and slot 2 the
        // included child.
        sViewsWithIds.put(TicketResourceIds.firstSettingRow, 3);
        sViewsWithIds.put(TicketResourceIds.secondSettingRow, 4);
        sViewsWithIds.put(TicketResourceIds.headerText, 5);
        sViewsWithIds.put(TicketResourceIds.contentInput, 6);
        sViewsWithIds.put(TicketResourceIds.divider, 7);
        sViewsWithIds.put(TicketResourceIds.hintText, 8);
        sViewsWithIds.put(TicketResourceIds.iconImage, 9);
    }

    /**
     * Root of the layout, used only to clear its marker tag.
     */
    @Nullable
    private final LinearLayout mRootLayout;
    /**
     * The ConstraintLayout that holds the include. It is kept so its marker tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mContainer;

    /**
     * Starts at -1, and the constructor's invalidateAll sets it to 0x2. Bit 0 is set when the
     * child reports a change.
     */
    private long mDirtyFlags = -1L;

    public WorkOrderApplyBindingImpl3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots match the ten entries in the include table, with the highest index being 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,
                10, sIncludes, sViewsWithIds));
    }

    private WorkOrderApplyBindingImpl3(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // localFieldCount is 1 because one local field, the included child binding, is observed.
        super(bindingComponent,
                root,
                1,
                (AppCompatEditText) bindings[6],
                (View) bindings[7],
                (TextView) bindings[5],
                (ImageView) bindings[9],
                (RecordListBinding) bindings[2],
                (TextView) bindings[8],
                (SettingRelativeLayout) bindings[3],
                (SettingRelativeLayout) bindings[4]);
        // Must run before invalidateAll, because that call and every later pass use switchBinding.
        this.setContainedBinding(this.switchBinding);
        this.mRootLayout = ((LinearLayout) bindings[0]);//root
        this.mRootLayout.setTag(null);
        this.mContainer = ((ConstraintLayout) bindings[1]);
        this.mContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onSwitchBindingChanged(RecordListBinding Switch, int fieldId) {
        // Only property id TicketCodes.CODE_ZERO counts as a change. For that id, bit 0 is set and
        // true is returned so a rebind is requested. Any other id returns false and leaves the
        // flags alone.
        if (fieldId == TicketCodes.CODE_ZERO) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contained child set up in the constructor, and no other local id
        // exists, since localFieldCount is 1.
        switch (localFieldId) {
            case 0:
                return onSwitchBindingChanged((RecordListBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The child gets the same owner, so any lifecycle-aware values in the included layout
        // follow this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.switchBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset before the child runs. A change the child reports during its pass then sets a
            // fresh bit instead of being wiped.
            this.mDirtyFlags = 0;
        }
        // Runs the child's pending pass right away, so both layouts are in step when this pass
        // ends.
        ViewDataBinding.executeBindingsOn(this.switchBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child counts too, so a caller waiting for a settled UI also waits on the included
        // layout.
        if (this.switchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding with bit 1 and invalidates the child before requestRebind, so the
            // scheduled pass refreshes both.
            mDirtyFlags = 0x2L;
        }
        this.switchBinding.invalidateAll();
        requestRebind();
    }

}
