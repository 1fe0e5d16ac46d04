/*
 * Fills an audit-history row's five text views from a WorkOrderAuditResultBean. setItem stores the
 * bean, sets dirty bit 0x1, notifies property listeners and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes a snapshot of the flags and, if either bit is set, reads
 * date, time, handler info, remark and type description from the bean and writes each to its text
 * view. A null bean leaves all five strings null.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltatix.ticket.TicketCodes;
import com.taltatix.ticket.TicketResourceIds;
import com.taltatix.ticket.entity.response.WorkOrderAuditResultBean;

public class WorkOrderAuditBindingImpl extends WorkOrderAuditBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their position in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();

        // Only the guideline and the three line views have ids; slots 1 to 5 hold the text views,
        // which mapBindings finds by their tags instead.
        sViewsWithIds.put(TicketResourceIds.guideline, 6);

        sViewsWithIds.put(TicketResourceIds.viewTop, 7);

        sViewsWithIds.put(TicketResourceIds.viewMiddle, 8);

        sViewsWithIds.put(TicketResourceIds.viewBottom, 9);
    }
    // views
    private final ConstraintLayout mboundView0;

    // bit 0x1: audit result changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public WorkOrderAuditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0, the tagged text views at 1 to 5 and the id-mapped views at 6
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WorkOrderAuditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor order: viewBottom's slot 9 fills mBottomLine,
        // viewMiddle's slot 8 fills mTopLine, and tvDate, tvTypeDesc, tvTime, tvUser and tvRemark
        // come from slots 1 to 5.
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (View) bindings[8]
            , (View) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (Guideline) bindings[6]
            );
        // The text views' tags are cleared once they are held, since they were only needed for
        // mapBindings to find them.
        this.tvDate.setTag(null);
        this.tvUser.setTag(null);
        this.tvRemark.setTag(null);
        this.tvTypeDesc.setTag(null);
        this.tvTime.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1, which changes nothing because
                // executeBindings tests both bits with the same mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setItem(WorkOrderAuditResultBean AuditResult) {
        // The bean is stored before the flag is raised, so any pass that sees the flag also reads
        // this bean.
        this.mAuditResult = AuditResult;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that the variable with this id has changed.
        notifyPropertyChanged(TicketCodes.CODE_NINE);
        // Schedules the pass that copies the new bean's values into the views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock. A setItem that runs during
            // the pass then raises 0x1 again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is copied to a local once, so every read in this pass uses the same bean even
        // if setItem replaces it meanwhile.
        WorkOrderAuditResultBean auditResult = mAuditResult;
        String auditResultHandleRemark = null;
        String auditResultDate = null;
        String auditResultHandleUserInfo = null;
        String auditResultTime = null;
        String auditResultHandleTypeDesc = null;

        // Mask 0x3 covers both bits. After setItem on a clean binding the flags are 0x1, and 0x1 &
        // 0x3 = 1, so the values are read; after invalidateAll they are 0x2, and 0x2 & 0x3 = 2,
        // which also reads them.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all five strings stay null, and those nulls are still passed to
                // the text views below.
                if (auditResult != null) {
                    // read auditResult.handleRemark()
                    auditResultHandleRemark = auditResult.handleRemark();
                    // read auditResult.date
                    auditResultDate = auditResult.getDate();
                    // read auditResult.handleUserInfo()
                    auditResultHandleUserInfo = auditResult.handleUserInfo();
                    // read auditResult.time
                    auditResultTime = auditResult.getTime();
                    // read auditResult.handleTypeDesc()
                    auditResultHandleTypeDesc = auditResult.handleTypeDesc();
                }
        }
        // Uses the same mask as the read step, so the views are written exactly when the values
        // were refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one, so a pass
            // with unchanged values leaves the views as they are.
            TextViewBindingAdapter.setText(this.tvDate, auditResultDate);
            TextViewBindingAdapter.setText(this.tvRemark, auditResultHandleRemark);
            TextViewBindingAdapter.setText(this.tvTime, auditResultTime);
            TextViewBindingAdapter.setText(this.tvTypeDesc, auditResultHandleTypeDesc);
            TextViewBindingAdapter.setText(this.tvUser, auditResultHandleUserInfo);
        }
    }
}
