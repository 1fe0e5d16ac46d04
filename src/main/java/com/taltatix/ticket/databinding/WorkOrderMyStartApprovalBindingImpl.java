/*
 * Builds the approval detail screen from a root LinearLayout, four included child bindings and two
 * id-mapped views, and forwards the response variable to two of those children. Dirty bits 0x1 to
 * 0x8 record that a child reported ALL_FIELDS, 0x10 a new response and 0x20 a full rebind.
 * executeBindings pushes the response only on 0x10 or 0x20, then asks every child to run its own
 * pending bindings; hasPendingBindings, invalidateAll and setLifecycleOwner likewise fan out to
 * all four children.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.taltatix.ticket.TicketCodes;
import com.taltatix.ticket.TicketResourceIds;

public class WorkOrderMyStartApprovalBindingImpl extends WorkOrderMyStartApprovalBinding2 {

    /**
     * Sized 8 to match the bindings array, one entry per slot.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 (the root) includes the operator layout into slot 5; slot 1 (contentLayout)
        // includes three layouts into slots 2, 3 and 4, in that order.
        sIncludes.setIncludes(0, new String[]{"ticket_layout_work_order_approval_operator"}, new int[]{5}, new int[]{com.taltatix.ticket.LayoutIds.layoutWorkOrderApprovalOperator});
        sIncludes.setIncludes(1, new String[]{"ticket_layout_work_order_base_info", "ticket_layout_my_deal_work_order_detail_approval_info", "ticket_item_my_deal_work_order_approval"}, new int[]{2, 3, 4}, new int[]{com.taltatix.ticket.LayoutIds.layoutWorkOrderBaseInfo, com.taltatix.ticket.LayoutIds.layoutMyDealWorkOrderDetailApprovalInfo, com.taltatix.ticket.LayoutIds.itemMyDealWorkOrderApproval});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TicketResourceIds.titleLayout, 6);
        sViewsWithIds.put(TicketResourceIds.recyclerView, 7);
    }

    // views
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;

    public WorkOrderMyStartApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root, contentLayout, four included bindings and two id-mapped views in
        // slots 6 and 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private WorkOrderMyStartApprovalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives the four children local ids 0 to 3. Casts follow the included
        // slots, so baseInfoBinding comes from slot 3, mLayoutBaseInfo from slot 4,
        // mLayoutOperator from slot 5 and itemApprovalBinding from slot 2.
        super(bindingComponent, root, 4, (com.taltatix.baseui.widget.CommTitleLayout) bindings[6], (WorkOrderMyStartApprovalBinding) bindings[3]
            , (WorkOrderStartApprovalBinding) bindings[4], (WorkOrderApprovalOperatorBinding) bindings[5], (WorkOrderEditBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        );
        // Registers each child as contained by this binding, so a child's rebind requests are
        // handled through this one.
        setContainedBinding(this.baseInfoBinding);
        setContainedBinding(this.mLayoutBaseInfo);
        setContainedBinding(this.mLayoutOperator);
        setContainedBinding(this.itemApprovalBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaced with 0x20 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    /**
     * Like the three handlers below, only ALL_FIELDS marks the screen dirty; any other field id is
     * ignored and reported as not handled.
     */
    private boolean onBaseInfoChanged(WorkOrderMyStartApprovalBinding BaseInfoBinding, int fieldId) {
        if (fieldId == TicketCodes.ALL_FIELDS) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onDetailApprovalChanged(WorkOrderStartApprovalBinding DetailApprovalBinding, int fieldId) {
        if (fieldId == TicketCodes.ALL_FIELDS) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onOperatorChanged(WorkOrderApprovalOperatorBinding OperatorBinding, int fieldId) {
        if (fieldId == TicketCodes.ALL_FIELDS) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemApprovalChanged(WorkOrderEditBinding ItemApprovalBinding, int fieldId) {
        if (fieldId == TicketCodes.ALL_FIELDS) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 map to mLayoutOperator, mLayoutBaseInfo, baseInfoBinding and
        // itemApprovalBinding and set bits 0x1, 0x2, 0x4 and 0x8; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onOperatorChanged((WorkOrderApprovalOperatorBinding) object, fieldId);
            case 1 :
                return onDetailApprovalChanged((WorkOrderStartApprovalBinding) object, fieldId);
            case 2 :
                return onBaseInfoChanged((WorkOrderMyStartApprovalBinding) object, fieldId);
            case 3 :
                return onItemApprovalChanged((WorkOrderEditBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to every child, since each child is a separate binding with its
        // own owner.
        this.itemApprovalBinding.setLifecycleOwner(lifecycleOwner);
        this.baseInfoBinding.setLifecycleOwner(lifecycleOwner);
        this.mLayoutBaseInfo.setLifecycleOwner(lifecycleOwner);
        this.mLayoutOperator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setResponse(com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse response) {
        // Written outside the lock; only the 0x10 bit is guarded.
        this.response = response;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(TicketCodes.RESPONSE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.taltatix.ticket.entity.response.WorkOrderMyStartApprovalResponse response = this.response;

        // After setResponse, 0x10 & 0x30 is non-zero and the same response goes to both children;
        // a child-only bit such as 0x4 skips this and only runs the children below.
        if ((dirtyFlags & 0x30L) != 0) {
            // Set before the children execute, so their own dirty bits are already raised and the
            // new value appears in this same pass.
            this.baseInfoBinding.setResponse(response);
            this.mLayoutBaseInfo.setItem(response);
        }
        // Runs on every pass whichever bit was set; each child runs whatever bindings it has
        // pending.
        ViewDataBinding.executeBindingsOn(this.itemApprovalBinding);
        ViewDataBinding.executeBindingsOn(this.baseInfoBinding);
        ViewDataBinding.executeBindingsOn(this.mLayoutBaseInfo);
        ViewDataBinding.executeBindingsOn(this.mLayoutOperator);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own bits, and the first pending source found returns true;
        // the result is false only when this binding and all four children are clean.
        if (this.itemApprovalBinding.hasPendingBindings()) {
            return true;
        }
        if (this.baseInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (this.mLayoutBaseInfo.hasPendingBindings()) {
            return true;
        }
        if (this.mLayoutOperator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns, dropping bits 0x1 to 0x10; 0x20 alone still passes the 0x30 test, so the
            // response is re-sent to the children.
            dirtyFlags = 0x20L;
        }
        // Children are invalidated before the single requestRebind, so the coming pass finds them
        // all pending.
        this.itemApprovalBinding.invalidateAll();
        this.baseInfoBinding.invalidateAll();
        this.mLayoutBaseInfo.invalidateAll();
        this.mLayoutOperator.invalidateAll();
        requestRebind();
    }

}
