/*
 * Binds one row of the all-orders list and decides which action buttons it shows. The base adapter
 * fills the shared row fields first; this class then replaces the state text and shows buttons
 * according to the constructor permission flags and the order's status code. Operators 1 to 3 are
 * hidden at the start of every bind, so a recycled row never keeps a button from an earlier item.
 */
package com.taltatix.ticket.feature.list.allorder

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.ticket.R
import com.taltatix.ticket.databinding.WorkOrderRecordBinding2
import com.taltatix.ticket.entity.WorkOrderStatusEnum
import com.taltatix.ticket.entity.response.WorkOrderRecordBean
import com.taltatix.ticket.feature.list.WorkOrderRecordAdapter

class AllWorkOrderAdapter(
    private val ticketSendPermission: Boolean, private val ticketUnDelayPermission: Boolean,
    private val ticketUnPendingPermission: Boolean, private val ticketManHourConfirmPermission: Boolean
) : WorkOrderRecordAdapter() {
    override fun convert(holder: BaseDataBindingHolder<WorkOrderRecordBinding2>, item: WorkOrderRecordBean) {
        super.convert(holder, item)
        val binding = holder.dataBinding ?: return
        binding.run {
            mTvOperator1.visibility = View.GONE
            mTvOperator2.visibility = View.GONE
            mTvOperator3.visibility = View.GONE
            mTvOrderState.text = item.getAllOrderStateTextShow()
            // When the status or its value is null, nothing below runs, so mTvOperator4 keeps the
            // visibility it was last given.
            item.orderStatus?.value?.let { it ->
                if (ticketSendPermission) {
                    mTvOperator1.setText(R.string.ticket_work_order_operate_send)
                    // Statuses are stored as strings, so each enum code goes through toString
                    // before the match; both CREATE and SEND show the send action.
                    mTvOperator1.visibility =
                        if ((TextUtils.equals(it, WorkOrderStatusEnum.CREATE.code.toString()) || TextUtils.equals(it, WorkOrderStatusEnum.SEND.code.toString()))) View.VISIBLE else View.GONE
                }
                if (ticketUnDelayPermission && TextUtils.equals(it, WorkOrderStatusEnum.DELAY.code.toString())) {
                    mTvOperator2.visibility = View.VISIBLE
                    mTvOperator2.setText(R.string.ticket_work_order_operate_cancel_delay)
                }
                // DELAY and PENDING are different codes, so at most one of these two branches sets
                // mTvOperator2's text.
                if (ticketUnPendingPermission && TextUtils.equals(it, WorkOrderStatusEnum.PENDING.code.toString())) {
                    mTvOperator2.visibility = View.VISIBLE
                    mTvOperator2.setText(R.string.ticket_work_order_operate_un_hangup)
                }
                // Operator 4 shows only for a CONFIRM order that the user may confirm and that
                // hasConfirm reports as not yet confirmed; every other path hides it.
                if (TextUtils.equals(it, WorkOrderStatusEnum.CONFIRM.code.toString())) {
                    if (ticketManHourConfirmPermission){
                        mTvOperator4.visibility =
                            if ((item.hasConfirm())) View.GONE else View.VISIBLE
                    }else{
                        mTvOperator4.visibility = View.GONE
                    }
                } else {
                    mTvOperator4.visibility = View.GONE
                }
            }
        }
    }
}
