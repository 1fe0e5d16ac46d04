package com.taltatix.ticket.feature.detail

import android.view.View
import app.ui.base.activity.BindingActivity
import com.taltatix.ticket.TicketStrings
import com.taltatix.ticket.entity.WorkOrderDealRoleEnum
import com.taltatix.ticket.entity.WorkOrderStatusEnum
import com.taltatix.ticket.databinding.WorkOrderDetailBinding
import com.xiaojinzi.component.anno.RouterAnno

// Members used here and declared elsewhere in this class:
//   private fun showBottomOptions(List<String>, Boolean)  (the Boolean has a default value)
//   private fun collectMissingNotices(List<String>)
//   private fun addOperateItems(List<String>)
//   private fun getDetailViewModel(): WorkOrderDetailViewModel
//   private fun checkReserveStatus(String): Boolean
@RouterAnno(path = "WorkOrderDetailActivity")
class WorkOrderDetailActivity : BindingActivity<WorkOrderDetailBinding>(), View.OnClickListener {

    // Works out which operator buttons the work order status and the
    // current user's role allow, then shows them or hides the operator layouts.
    private fun refreshOperatorLayout(status: Int) {
        // Both layouts start hidden on every call. A branch that returns early or adds nothing
        // leaves the screen with no operator controls, and each branch below turns on only what it
        // needs.
        mDataBind.mOperatorLayout.setVisibility(View.GONE)
        mDataBind.mClBottomOperatorLayout.setVisibility(View.GONE)
        // PENDING and DELAY are checked before the handle-person test. A user holding the matching
        // reserve permission gets the single un-pend or un-delay option whether or not they handle
        // the order. Without the permission, control falls through to the role-based PENDING and
        // DELAY branches further down.
        if (status == WorkOrderStatusEnum.PENDING.code) {
            if (checkReserveStatus("TICKET_UNPENDING")) {
                mDataBind.mClBottomOperatorLayout.setVisibility(View.GONE)
                mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                showBottomOptions(listOf(getString(TicketStrings.ticket_work_order_operate_unpending)), true)
                // Returning here stops the role-based block below from replacing the single
                // option.
                return
            }
        } else if (status == WorkOrderStatusEnum.DELAY.code) {
            if (checkReserveStatus("TICKET_UNDELAY")) {
                mDataBind.mClBottomOperatorLayout.setVisibility(View.GONE)
                mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                showBottomOptions(listOf(getString(TicketStrings.ticket_work_order_operate_undelay)), true)
                return
            }
        }
        // The block below runs when the detail or its orderVo is missing, as well as when the
        // current user is the handle person. With no detail loaded, only CREATE and SEND can show
        // anything, because the other branches re-read the detail and stop when it or orderVo is
        // null. A user who is not the handle person gets no options beyond the un-pend or un-delay
        // option above.
        val value = getDetailViewModel().orderDetail.getValue()
        val `val` = value?.orderVo
        if (value == null || `val` == null || `val`.isCurrentUserHandlePerson) {
            if (status == WorkOrderStatusEnum.CREATE.code || status == WorkOrderStatusEnum.SEND.code) {
                // With TICKET_SEND the user gets accept-immediately, then send, through the
                // default form of showBottomOptions. Without it, only the bottom layout is shown.
                if (checkReserveStatus("TICKET_SEND")) {
                    mDataBind.mClBottomOperatorLayout.setVisibility(View.GONE)
                    mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                    val bottomTextRes = ArrayList<String>()
                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_accept_immediate))
                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_send))
                    showBottomOptions(bottomTextRes)
                } else {
                    mDataBind.mClBottomOperatorLayout.setVisibility(View.VISIBLE)
                }
            } else if (status == WorkOrderStatusEnum.ARRIVE.code) {
                // This is made visible before the detail checks. Only the none-deal-user case
                // hides it again.
                mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                val view = getDetailViewModel().orderDetail.getValue()
                if (view != null) {
                    val orderVo = view.orderVo
                    if (orderVo != null) {
                        if (orderVo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        // A complaint-order deal user gets options only until feedback is done:
                        // report, the operate items, and for elevator orders the missing notices
                        // after them. Once feedback is done, an empty list is still passed, with
                        // false.
                        if (orderVo.isComplainOrderDealUser) {
                            val bottomTextRes = ArrayList<String>()
                            // Comparing with true makes a null elevator flag count as a
                            // non-elevator order.
                            if (orderVo.elevator == true) {
                                if (orderVo.hasDoneFeedBack() == false) {
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    addOperateItems(bottomTextRes)
                                    collectMissingNotices(bottomTextRes)
                                }
                            } else {
                                if (orderVo.hasDoneFeedBack() == false) {
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    addOperateItems(bottomTextRes)
                                }
                            }
                            showBottomOptions(bottomTextRes, false)
                        } else {
                            val bottomTextRes = ArrayList<String>()
                            // For the principal, the elevator and non-elevator branches add the
                            // same items in the same order. Each adds exactly one of
                            // cancel-delay-apply or apply-delay, then hang-up only for
                            // non-complaint orders.
                            if (orderVo.isComplainPrincipal) {
                                if (orderVo.elevator == true) {
                                    if (orderVo.isDelayApply) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    if (orderVo.isComplaintOrder == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                } else {
                                    if (orderVo.isDelayApply) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    if (orderVo.isComplaintOrder == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                }
                                // Turn-other is always the last entry for the principal in ARRIVE.
                                bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                            } else {
                                // For other handlers, elevator orders add report only when the
                                // order is a complaint order, and add the missing notices after
                                // the operate items. Non-elevator orders get neither. Both cases
                                // then add the delay toggle, turn-other, and hang-up for
                                // non-complaint orders, in that order.
                                if (orderVo.elevator == true) {
                                    if (orderVo.isComplaintOrder) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    }
                                    addOperateItems(bottomTextRes)
                                    collectMissingNotices(bottomTextRes)
                                    if (orderVo.isDelayApply) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                                    if (orderVo.isComplaintOrder == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                } else {
                                    addOperateItems(bottomTextRes)
                                    if (orderVo.isDelayApply) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                                    if (orderVo.isComplaintOrder == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                }
                            }
                            showBottomOptions(bottomTextRes)
                        }
                    }
                }
            } else if (status == WorkOrderStatusEnum.COMPLETED.code) {
                // As in ARRIVE, the layout is shown before the checks, and only the none-deal-user
                // case hides it.
                mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                val vvv = getDetailViewModel().orderDetail.getValue()
                if (vvv != null) {
                    val ooo = vvv.orderVo
                    if (ooo != null) {
                        if (ooo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        // Done-feedback is offered only while feedback is not done and a report
                        // already exists. Report always follows it. Once feedback is done, the
                        // list is empty and is passed with false.
                        if (ooo.isComplainOrderDealUser) {
                            val list = ArrayList<String>()
                            if (ooo.hasDoneFeedBack() == false) {
                                if (ooo.hasReport()) {
                                    list.add(getString(TicketStrings.ticket_work_order_operate_done_feedback))
                                }
                                list.add(getString(TicketStrings.ticket_work_order_operate_report))
                            }
                            showBottomOptions(list, false)
                        } else {
                            val bottomTextRes = ArrayList<String>()
                            // The principal gets done only after feedback is done. For elevator
                            // orders the list then stops at hang-up (non-complaint orders only)
                            // and turn-other. Non-elevator orders also get the delay toggle,
                            // add-person and force-close.
                            if (ooo.isComplainPrincipal) {
                                if (ooo.hasDoneFeedBack()) {
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_done))
                                }
                                if (ooo.elevator == true) {
                                    if (ooo.isComplaintOrder == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                } else {
                                    if (ooo.isDelayApply) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_add_person))
                                    if (ooo.isComplaintOrder == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_force_close))
                                }
                                bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                            } else {
                                // Non-principal handlers on elevator orders never get the delay
                                // toggle, add-person or force-close. The non-elevator branch below
                                // adds all three.
                                if (ooo.elevator == true) {
                                    // For complaint orders, done needs an existing report.
                                    // Non-complaint orders always get done. Report is added for
                                    // complaint orders only.
                                    if (ooo.isComplaintOrder) {
                                        if (ooo.hasReport()) {
                                            bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_done))
                                        }
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_done))
                                    }
                                    if (ooo.isComplaintOrder) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                                    if (ooo.isComplaintOrder == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                    showBottomOptions(bottomTextRes)
                                } else {
                                    if (ooo.isComplaintOrder) {
                                        if (ooo.hasReport()) {
                                            bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_done))
                                        }
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_done))
                                    }
                                    if (ooo.isComplaintOrder) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    }
                                    if (ooo.isDelayApply) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_add_person))
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                                    if (ooo.isComplaintOrder == false) {
                                        bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                    bottomTextRes.add(getString(TicketStrings.ticket_work_order_operate_apply_force_close))
                                }
                            }
                            showBottomOptions(bottomTextRes)
                        }
                    }
                }
            } else if (status == WorkOrderStatusEnum.TURN_AUDIT.code) {
                // The audit statuses TURN_AUDIT, PENDING_AUDIT, DELAY_AUDIT, ADD_PEOPLE_AUDIT and
                // CLOSE_AUDIT each offer one cancel-apply option. A complaint-order deal user
                // returns with both layouts still hidden from the reset at the top.
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser) {
                            return
                        }
                        mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                        showBottomOptions(arrayOf(getString(TicketStrings.ticket_work_order_operate_cancel_apply)).toMutableList())
                    }
                }
            } else if (status == WorkOrderStatusEnum.PENDING_AUDIT.code) {
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser) {
                            return
                        }
                        mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                        showBottomOptions(arrayOf(getString(TicketStrings.ticket_work_order_operate_cancel_apply)).toMutableList())
                    }
                }
            } else if (status == WorkOrderStatusEnum.PENDING.code) {
                // PENDING reaches this branch only when TICKET_UNPENDING is not held, because the
                // check at the top returns otherwise. Instead of buttons, the bottom layout is
                // shown with textView4 disabled and a fixed status label.
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser) {
                            return
                        }
                        mDataBind.mClBottomOperatorLayout.setVisibility(View.VISIBLE)
                        mDataBind.textView4.isEnabled = false
                        mDataBind.textView4.text = "已挂起"
                    }
                }
            } else if (status == WorkOrderStatusEnum.DELAY_AUDIT.code) {
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser) {
                            return
                        }
                        mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                        showBottomOptions(arrayOf(getString(TicketStrings.ticket_work_order_operate_cancel_apply)).toMutableList())
                    }
                }
            } else if (status == WorkOrderStatusEnum.DELAY.code) {
                // DELAY reaches this branch only when TICKET_UNDELAY is not held. Like PENDING, it
                // ends in a disabled textView4 with a fixed label.
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser) {
                            return
                        }
                        mDataBind.mClBottomOperatorLayout.setVisibility(View.VISIBLE)
                        mDataBind.textView4.isEnabled = false
                        mDataBind.textView4.text = "已延期"
                    }
                }
            } else if (status == WorkOrderStatusEnum.ADD_PEOPLE_AUDIT.code) {
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser) {
                            return
                        }
                        mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                        showBottomOptions(arrayOf(getString(TicketStrings.ticket_work_order_operate_cancel_apply)).toMutableList())
                    }
                }
            } else if (status == WorkOrderStatusEnum.MAN_HOUR_AUDIT.code) {
                // MAN_HOUR_AUDIT offers the work-time cancel option rather than the general
                // cancel-apply used by the other audit statuses.
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser) {
                            return
                        }
                        mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                        showBottomOptions(arrayOf(getString(TicketStrings.ticket_work_order_operate_cancel_apply_work_time)).toMutableList())
                    }
                }
            } else if (status == WorkOrderStatusEnum.CONFIRM.code) {
                // CONFIRM, TO_VISIT, UNSOLVED and DONE each offer only apply-work-time, passed
                // with false rather than the default.
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser) {
                            return
                        }
                        mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                        showBottomOptions(arrayOf(getString(TicketStrings.ticket_work_order_operate_apply_work_time)).toMutableList(), false)
                    }
                }
            } else if (status == WorkOrderStatusEnum.TO_VISIT.code) {
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser) {
                            return
                        }
                        mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                        showBottomOptions(arrayOf(getString(TicketStrings.ticket_work_order_operate_apply_work_time)).toMutableList(), false)
                    }
                }
            } else if (status == WorkOrderStatusEnum.CLOSE_AUDIT.code) {
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser) {
                            return
                        }
                        mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                        showBottomOptions(arrayOf(getString(TicketStrings.ticket_work_order_operate_cancel_apply)).toMutableList())
                    }
                }
            } else if (status == WorkOrderStatusEnum.CLOSED.code) {
                // CLOSED has no permission check ahead of it. Every handler other than a
                // complaint-order deal user ends with the disabled bottom label.
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser) {
                            return
                        }
                        mDataBind.mClBottomOperatorLayout.setVisibility(View.VISIBLE)
                        mDataBind.textView4.isEnabled = false
                        mDataBind.textView4.text = "已关闭"
                    }
                }
            } else if (status == WorkOrderStatusEnum.UNSOLVED.code) {
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser) {
                            return
                        }
                        mDataBind.mClBottomOperatorLayout.setVisibility(View.GONE)
                        mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                        showBottomOptions(arrayOf(getString(TicketStrings.ticket_work_order_operate_apply_work_time)).toMutableList(), false)
                    }
                }
            } else if (status == WorkOrderStatusEnum.STAFF_ARRIVE.code) {
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        // In STAFF_ARRIVE only elevator orders get options. For any other order
                        // both layouts stay hidden for every role, and the complaint-deal-user
                        // test below applies only to elevator orders.
                        if (oo.elevator == true) {
                            mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                            if (oo.isComplainOrderDealUser) {
                                val list = ArrayList<String>()
                                // Once feedback is done, the complaint-order deal user gets an
                                // empty list through the default form, not with false as in
                                // ARRIVE.
                                if (oo.hasDoneFeedBack() == false) {
                                    list.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    // Maintenance-unit-arrive is offered only after maintenance
                                    // has been noticed, and it always follows report.
                                    if (oo.hasNoticeMaintenance()) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_maintenance_unit_arrive))
                                    }
                                    collectMissingNotices(list)
                                }
                                showBottomOptions(list)
                            } else {
                                val list = ArrayList<String>()
                                // For the principal here, hang-up for non-complaint orders comes
                                // before the delay toggle, which is the reverse of ARRIVE.
                                // Turn-other stays last.
                                if (oo.isComplainPrincipal) {
                                    if (oo.isComplaintOrder == false) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                    if (oo.isDelayApply) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    list.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                                } else {
                                    // Other handlers get report (complaint orders only),
                                    // maintenance-unit-arrive, and the missing notices first. Then
                                    // they get the same hang-up, delay toggle and turn-other as
                                    // the principal.
                                    if (oo.isComplaintOrder) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_report))
                                    }
                                    if (oo.hasNoticeMaintenance()) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_maintenance_unit_arrive))
                                    }
                                    collectMissingNotices(list)
                                    if (oo.isComplaintOrder == false) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_apply_hang_up))
                                    }
                                    if (oo.isDelayApply) {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_cancel_delay_apply))
                                    } else {
                                        list.add(getString(TicketStrings.ticket_work_order_operate_apply_delay))
                                    }
                                    list.add(getString(TicketStrings.ticket_work_order_operate_apply_turn_other))
                                }
                                showBottomOptions(list)
                            }
                        }
                    }
                }
            } else if (status == WorkOrderStatusEnum.DONE.code) {
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        if (oo.isNoneDealUser) {
                            mDataBind.mOperatorLayout.setVisibility(View.GONE)
                            return
                        }
                        if (oo.isComplainOrderDealUser) {
                            return
                        }
                        mDataBind.mClBottomOperatorLayout.setVisibility(View.GONE)
                        mDataBind.mOperatorLayout.setVisibility(View.VISIBLE)
                        showBottomOptions(arrayOf(getString(TicketStrings.ticket_work_order_operate_apply_work_time)).toMutableList(), false)
                    }
                }
            } else if (status == WorkOrderStatusEnum.ACCEPT.code) {
                val vv = getDetailViewModel().orderDetail.getValue()
                if (vv != null) {
                    val oo = vv.orderVo
                    if (oo != null) {
                        // ACCEPT uses dealUserRole instead of the none-deal-user and
                        // complaint-deal-user flags. Only HANDLER and PRINCIPAL_HANDLER see the
                        // bottom layout, and mOperatorLayout stays hidden for every role.
                        val workOrderDealRoleEnum = oo.dealUserRole
                        if (workOrderDealRoleEnum == WorkOrderDealRoleEnum.HANDLER || workOrderDealRoleEnum == WorkOrderDealRoleEnum.PRINCIPAL_HANDLER) {
                            mDataBind.mClBottomOperatorLayout.setVisibility(View.VISIBLE)
                        } else {
                            mDataBind.mClBottomOperatorLayout.setVisibility(View.GONE)
                        }
                    }
                }
            }
        }
    }
}
