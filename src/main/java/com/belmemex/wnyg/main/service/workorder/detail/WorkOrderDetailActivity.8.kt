/*
 * Decides which work-order actions the detail screen offers for a given status code, and for which
 * kind of user. It first hides both action areas, the option layout and the bottom bar. A first
 * `when` handles the suspended and delayed states when `checkOrder` allows them, and returns
 * early. Otherwise a second `when` either stops for users who are not the current handler or
 * builds an ordered list of option labels. That list comes from the order's view object in
 * `viewModel.workOrderDetail` and its role and type flags, and is handed to `setOperatorOptions`.
 * Every branch except created/sent needs that view object, so the detail must be loaded before
 * this runs.
 */
package com.belmemex.wnyg.main.service.workorder.detail

import android.view.View
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.ActivityWorkOrderDetailBinding
import com.belmemex.wnyg.entity.datasource.WorkOrderDealRoleEnum
import com.belmemex.wnyg.entity.datasource.WorkOrderStatusEnum

/**
 * Activity for a work order's detail screen, bound through `ActivityWorkOrderDetailBinding`
 * (reached as `mDataBind`); it also acts as a `View.OnClickListener`.
 */
class WorkOrderDetailActivity :
    BaseActivity<ActivityWorkOrderDetailBinding>(), View.OnClickListener {

    /**
     * 更新不同工单状态操作
     */
    private fun updateOperatorLayout(state: Int) {
        // Scopes the binding so the layouts and `mBottomButton` below are its members; `viewModel`
        // and `getString` still resolve on the activity.
        with(mDataBind) {
            // Both action areas start hidden on every call, so options left over from a previous
            // status never remain. Any path that does not set an area to VISIBLE ends with it
            // hidden.
            mOperatorLayout.visibility = View.GONE
            mClBottomOperatorLayout.visibility = View.GONE
            // This first pass covers only the suspended and delayed states. When `checkOrder`
            // passes, it shows a single option and returns, so the second `when` never runs. When
            // the check fails, control falls through to the later PENDING or DELAY branch, which
            // shows a disabled bottom button instead.
            when (state) {
                WorkOrderStatusEnum.PENDING.code -> { // 挂起
                    // For example, a suspended order with `checkOrder("TICKET_UNPENDING")` true
                    // gets only the unpending option. If the check is false, the same order gets
                    // the disabled "已挂起" button further down.
                    if (checkOrder("TICKET_UNPENDING")) {
                        mClBottomOperatorLayout.visibility = View.GONE
                        mOperatorLayout.visibility = View.VISIBLE
                        // The `true` flag is passed only here and in the delayed branch below.
                        // Other calls pass `false` or leave the argument out.
                        setOperatorOptions(listOf(getString(R.string.work_order_operate_unpending)), true)
                        return
                    }
                }
                WorkOrderStatusEnum.DELAY.code -> { // 已延期
                    // 工单取消延期
                    if (checkOrder("TICKET_UNDELAY")) {
                        mClBottomOperatorLayout.visibility = View.GONE
                        mOperatorLayout.visibility = View.VISIBLE
                        // Same shape as the suspended case, but gated on
                        // `checkOrder("TICKET_UNDELAY")` and offering the cancel-delay option.
                        setOperatorOptions(listOf(getString(R.string.work_order_operate_cancel_delay)), true)
                        return
                    }
                }
            }

            when {
                // Only an explicit `false` stops here. If the detail, `orderVo` or the flag is
                // null, the comparison is not `false`, and evaluation moves on to the status
                // branches.
                viewModel.workOrderDetail.value?.orderVo?.isCurrentUserHandlePerson == false -> {
                    // 非处理人员后面的操作全部为空
                    return
                }
                // Created and sent orders share one branch. When `checkOrder("TICKET_SEND")`
                // passes, the option list is accept-immediately followed by send. When it fails,
                // only the bottom bar is shown, and its content is not set here.
                state == WorkOrderStatusEnum.CREATE.code || state == WorkOrderStatusEnum.SEND.code -> { //已创建 已派单
                    // 立即接单 / 派单
                    if (checkOrder("TICKET_SEND")) {
                        mClBottomOperatorLayout.visibility = View.GONE
                        mOperatorLayout.visibility = View.VISIBLE
                        val options = mutableListOf<String>()
                        options.add(getString(R.string.work_order_operate_accept_immediate))
                        options.add(getString(R.string.work_order_operate_send))
                        setOperatorOptions(options)
                    } else {
                        mClBottomOperatorLayout.visibility = View.VISIBLE
                    }
                }
                // The option layout is made visible before `orderVo` is read. A none-deal user
                // hides it again and returns.
                state == WorkOrderStatusEnum.ARRIVE.code -> { // 已到达
                    mOperatorLayout.visibility = View.VISIBLE
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    } else if (orderVo.isComplainOrderDealUser) {
                        val options = mutableListOf<String>()
                        if (orderVo.elevator == true) {
                            if (!orderVo.hasDoneFeedBack()) {
                                options.add(getString(R.string.work_order_operate_report))
                                addOperationOptions(options)
                                addNoticeMaintenanceOption(options)
                            }
                        } else {
                            if (!orderVo.hasDoneFeedBack()) {
                                options.add(getString(R.string.work_order_operate_report))
                                addOperationOptions(options)
                            }
                        }
                        setOperatorOptions(options, false)
                    } else {
                        val options = mutableListOf<String>()
                        // Elevator and non-elevator principals get the same sequence: the delay
                        // toggle, hang-up unless it is a complaint order, then turn-to-other. For
                        // example, a principal on a complaint order with a pending delay
                        // application gets [cancel delay apply, turn other].
                        if (orderVo.isComplainPrincipal) {
                            if (orderVo.elevator == true) {
                                // `isDelayApply` switches the delay entry between cancelling an
                                // existing application and applying.
                                if (orderVo.isDelayApply) {
                                    options.add(getString(R.string.work_order_operate_cancel_delay_apply))
                                } else {
                                    options.add(getString(R.string.work_order_operate_apply_delay))
                                }
                                if (!orderVo.isComplaintOrder) {
                                    options.add(getString(R.string.work_order_operate_apply_hang_up))
                                }
                            } else {
                                if (orderVo.isDelayApply) {
                                    options.add(getString(R.string.work_order_operate_cancel_delay_apply))
                                } else {
                                    options.add(getString(R.string.work_order_operate_apply_delay))
                                }
                                if (!orderVo.isComplaintOrder) {
                                    options.add(getString(R.string.work_order_operate_apply_hang_up))
                                }
                            }
                            options.add(getString(R.string.work_order_operate_apply_turn_other))
                        } else {
                            // Other handlers on elevator orders get, in order: report (complaint
                            // orders only), the appended operation and notice-maintenance options,
                            // the delay toggle, turn-to-other, and hang-up (non-complaint orders
                            // only).
                            if (orderVo.elevator == true) {
                                // 电梯工单
                                if (orderVo.isComplaintOrder) {
                                    options.add(getString(R.string.work_order_operate_report))
                                }
                                addOperationOptions(options)
                                addNoticeMaintenanceOption(options)
                                if (orderVo.isDelayApply) {
                                    options.add(getString(R.string.work_order_operate_cancel_delay_apply))
                                } else {
                                    options.add(getString(R.string.work_order_operate_apply_delay))
                                }
                                options.add(getString(R.string.work_order_operate_apply_turn_other))
                                if (!orderVo.isComplaintOrder) {
                                    options.add(getString(R.string.work_order_operate_apply_hang_up))
                                }
                            } else {
                                // 非电梯工单
                                addOperationOptions(options)
                                if (orderVo.isDelayApply) {
                                    options.add(getString(R.string.work_order_operate_cancel_delay_apply))
                                } else {
                                    options.add(getString(R.string.work_order_operate_apply_delay))
                                }
                                options.add(getString(R.string.work_order_operate_apply_turn_other))
                                if (!orderVo.isComplaintOrder) {
                                    options.add(getString(R.string.work_order_operate_apply_hang_up))
                                }
                            }
                        }
                        // Both handler sub-branches of the arrived state end here with the flag
                        // argument left out.
                        setOperatorOptions(options)
                    }
                }
                // As in the arrived state, the option layout is shown first and hidden again for a
                // none-deal user.
                state == WorkOrderStatusEnum.COMPLETED.code -> { // 已完成
                    mOperatorLayout.visibility = View.VISIBLE
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.isComplainOrderDealUser) {
                        val options = mutableListOf<String>()
                        // For the complaint-order deal user, if feedback is not done,
                        // done-feedback is offered only once a report exists, followed by report.
                        // With a report present this gives [done feedback, report]; without one,
                        // [report]; after feedback, an empty list.
                        if (!orderVo.hasDoneFeedBack()) {
                            if (orderVo.hasReport()) {
                                options.add(getString(R.string.work_order_operate_done_feedback))
                            }
                            options.add(getString(R.string.work_order_operate_report))
                        }
                        setOperatorOptions(options, false)
                    } else {
                        val options = mutableListOf<String>()
                        // Principals are offered done only after feedback is done. For elevator
                        // orders they otherwise get only hang-up (non-complaint orders). For
                        // non-elevator orders they get the delay toggle, add-person, hang-up
                        // (non-complaint orders) and force-close. Turn-to-other is added last in
                        // both cases.
                        if (orderVo.isComplainPrincipal) {
                            // 负责人
                            if (orderVo.hasDoneFeedBack()) {
                                options.add(getString(R.string.work_order_operate_done))
                            }
                            if (orderVo.elevator == true) {
                                if (!orderVo.isComplaintOrder) {
                                    options.add(getString(R.string.work_order_operate_apply_hang_up))
                                }
                            } else {
                                if (orderVo.isDelayApply) {
                                    options.add(getString(R.string.work_order_operate_cancel_delay_apply))
                                } else {
                                    options.add(getString(R.string.work_order_operate_apply_delay))
                                }
                                options.add(getString(R.string.work_order_operate_apply_add_person))
                                if (!orderVo.isComplaintOrder) {
                                    options.add(getString(R.string.work_order_operate_apply_hang_up))
                                }
                                options.add(getString(R.string.work_order_operate_apply_force_close))
                            }
                            options.add(getString(R.string.work_order_operate_apply_turn_other))
                        } else if (orderVo.elevator == true) {
                            if (orderVo.isComplaintOrder) {
                                if (orderVo.hasReport()) {
                                    options.add(getString(R.string.work_order_operate_done))
                                }
                            } else {
                                options.add(getString(R.string.work_order_operate_done))
                            }
                            if (orderVo.isComplaintOrder) {
                                options.add(getString(R.string.work_order_operate_report))
                            }
                            options.add(getString(R.string.work_order_operate_apply_turn_other))
                            if (!orderVo.isComplaintOrder) {
                                options.add(getString(R.string.work_order_operate_apply_hang_up))
                            }
                            // The elevator sub-branch sets its list here, and execution then also
                            // reaches the shared call at the end of this block.
                            setOperatorOptions(options)
                        } else {
                            if (orderVo.isComplaintOrder) {
                                if (orderVo.hasReport()) {
                                    options.add(getString(R.string.work_order_operate_done))
                                }
                            } else {
                                options.add(getString(R.string.work_order_operate_done))
                            }
                            if (orderVo.isComplaintOrder) {
                                options.add(getString(R.string.work_order_operate_report))
                            }
                            if (orderVo.isDelayApply) {
                                options.add(getString(R.string.work_order_operate_cancel_delay_apply))
                            } else {
                                options.add(getString(R.string.work_order_operate_apply_delay))
                            }
                            options.add(getString(R.string.work_order_operate_apply_add_person))
                            options.add(getString(R.string.work_order_operate_apply_turn_other))
                            if (!orderVo.isComplaintOrder) {
                                options.add(getString(R.string.work_order_operate_apply_hang_up))
                            }
                            options.add(getString(R.string.work_order_operate_apply_force_close))
                        }
                        // Every sub-branch of the non-complaint-deal-user path reaches this call,
                        // including the principal's list built above.
                        setOperatorOptions(options)
                    }
                }
                // The audit states share one pattern. A none-deal user gets both areas hidden, and
                // a complaint-order deal user gets nothing, which leaves the reset from the top in
                // place. Everyone else gets a single cancel-application option with no flag.
                state == WorkOrderStatusEnum.TURN_AUDIT.code -> { // 转派审核
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    // The empty branch is deliberate: no option and no bottom bar for this user,
                    // because both stay hidden from the reset.
                    if (orderVo.isComplainOrderDealUser) {
                        // 投诉工单处理人员无操作
                    } else {
                        mOperatorLayout.visibility = View.VISIBLE
                        setOperatorOptions(listOf(getString(R.string.work_order_operate_cancel_apply)))
                    }
                }
                state == WorkOrderStatusEnum.PENDING_AUDIT.code -> { // 挂起审核
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.isComplainOrderDealUser) {
                        // 投诉工单处理人员无操作
                    } else {
                        mOperatorLayout.visibility = View.VISIBLE
                        setOperatorOptions(listOf(getString(R.string.work_order_operate_cancel_apply)))
                    }
                }
                // Reached only when the first `when` did not return for a suspended order, i.e.
                // `checkOrder("TICKET_UNPENDING")` was false. Here the handler sees a status label
                // instead of an action.
                state == WorkOrderStatusEnum.PENDING.code -> { // 挂起
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.isComplainOrderDealUser) {
                        // 投诉工单处理人员无操作
                    } else {
                        mClBottomOperatorLayout.visibility = View.VISIBLE
                        // The button is disabled so it cannot be tapped while it only shows the
                        // state text.
                        mBottomButton.isEnabled = false
                        mBottomButton.text = "已挂起"
                    }
                }
                state == WorkOrderStatusEnum.DELAY_AUDIT.code -> { // 延期审核
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.isComplainOrderDealUser) {
                        // 投诉工单处理人员无操作
                    } else {
                        mOperatorLayout.visibility = View.VISIBLE
                        setOperatorOptions(listOf(getString(R.string.work_order_operate_cancel_apply)))
                    }
                }
                // Mirrors the suspended branch: reached when `checkOrder("TICKET_UNDELAY")`
                // failed, it shows a disabled bottom button labelled with the delayed state.
                state == WorkOrderStatusEnum.DELAY.code -> { // 已延期
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.isComplainOrderDealUser) {
                        // 投诉工单处理人员无操作
                    } else {
                        mClBottomOperatorLayout.visibility = View.VISIBLE
                        mBottomButton.isEnabled = false
                        mBottomButton.text = "已延期"
                    }
                }
                state == WorkOrderStatusEnum.ADD_PEOPLE_AUDIT.code -> { // 增员审核
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.isComplainOrderDealUser) {
                        // 投诉工单处理人员无操作
                    } else {
                        mOperatorLayout.visibility = View.VISIBLE
                        setOperatorOptions(listOf(getString(R.string.work_order_operate_cancel_apply)))
                    }
                }
                // Work-hour review offers cancelling the work-time application rather than the
                // generic cancel-application option.
                state == WorkOrderStatusEnum.MAN_HOUR_AUDIT.code -> { // 工时审核
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.isComplainOrderDealUser) {
                        // 投诉工单处理人员无操作
                    } else {
                        mOperatorLayout.visibility = View.VISIBLE
                        setOperatorOptions(listOf(getString(R.string.work_order_operate_cancel_apply_work_time)))
                    }
                }
                // The confirm, to-visit, unsolved and done states all offer a single
                // apply-work-time option with the flag set to `false`.
                state == WorkOrderStatusEnum.CONFIRM.code -> { // 待确认
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.isComplainOrderDealUser) {
                        // 投诉工单处理人员无操作
                    } else {
                        mOperatorLayout.visibility = View.VISIBLE
                        setOperatorOptions(listOf(getString(R.string.work_order_operate_apply_work_time)), false)
                    }
                }
                state == WorkOrderStatusEnum.TO_VISIT.code -> { // 待回访
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.isComplainOrderDealUser) {
                        // 投诉工单处理人员无操作
                    } else {
                        mOperatorLayout.visibility = View.VISIBLE
                        setOperatorOptions(listOf(getString(R.string.work_order_operate_apply_work_time)), false)
                    }
                }
                state == WorkOrderStatusEnum.CLOSE_AUDIT.code -> { // 关闭审核
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.isComplainOrderDealUser) {
                        // 投诉工单处理人员无操作
                    } else {
                        mOperatorLayout.visibility = View.VISIBLE
                        setOperatorOptions(listOf(getString(R.string.work_order_operate_cancel_apply)))
                    }
                }
                // A closed order shows a disabled bottom button labelled as closed; there is no
                // option list.
                state == WorkOrderStatusEnum.CLOSED.code -> { // 已关闭
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.isComplainOrderDealUser) {
                        // 投诉工单处理人员无操作
                    } else {
                        mClBottomOperatorLayout.visibility = View.VISIBLE
                        mBottomButton.isEnabled = false
                        mBottomButton.text = "已关闭"
                    }
                }
                state == WorkOrderStatusEnum.UNSOLVED.code -> { // 未解决
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.isComplainOrderDealUser) {
                        // 投诉工单处理人员无操作
                    } else {
                        // The bottom bar is set to GONE and the option layout made visible, so
                        // only the work-time option shows.
                        mClBottomOperatorLayout.visibility = View.GONE
                        mOperatorLayout.visibility = View.VISIBLE
                        setOperatorOptions(listOf(getString(R.string.work_order_operate_apply_work_time)), false)
                    }
                }
                // After the none-deal check, only elevator orders get any options in this state.
                // For non-elevator orders both areas stay hidden from the reset.
                state == WorkOrderStatusEnum.STAFF_ARRIVE.code -> { // 人员已到达
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.elevator == true) {
                        mOperatorLayout.visibility = View.VISIBLE
                        // For the complaint-order deal user with feedback not done, the list is
                        // report, then maintenance-unit-arrived if `hasNoticeMaintenance()`, then
                        // the notice-maintenance options. After feedback, an empty list is shown.
                        if (orderVo.isComplainOrderDealUser) {
                            val options = mutableListOf<String>()
                            if (!orderVo.hasDoneFeedBack()) {
                                options.add(getString(R.string.work_order_operate_report))
                                if (orderVo.hasNoticeMaintenance()) {
                                    options.add(getString(R.string.work_order_operate_notice_maintenance_unit_arrive))
                                }
                                addNoticeMaintenanceOption(options)
                            }
                            setOperatorOptions(options)
                        } else {
                            val options = mutableListOf<String>()
                            // The principal's order here differs from the arrived state: hang-up
                            // (non-complaint orders) comes first, then the delay toggle, then
                            // turn-to-other.
                            if (orderVo.isComplainPrincipal) {
                                if (!orderVo.isComplaintOrder) {
                                    options.add(getString(R.string.work_order_operate_apply_hang_up))
                                }
                                if (orderVo.isDelayApply) {
                                    options.add(getString(R.string.work_order_operate_cancel_delay_apply))
                                } else {
                                    options.add(getString(R.string.work_order_operate_apply_delay))
                                }
                                options.add(getString(R.string.work_order_operate_apply_turn_other))
                            } else {
                                // Other handlers get report (complaint orders),
                                // maintenance-unit-arrived when a notice exists, the appended
                                // notice-maintenance options, hang-up (non-complaint orders), the
                                // delay toggle and turn-to-other. For example, a non-complaint
                                // order with no notice and no delay application gives [notice
                                // options…, hang up, apply delay, turn other].
                                if (orderVo.isComplaintOrder) {
                                    options.add(getString(R.string.work_order_operate_report))
                                }
                                if (orderVo.hasNoticeMaintenance()) {
                                    options.add(getString(R.string.work_order_operate_notice_maintenance_unit_arrive))
                                }

                                addNoticeMaintenanceOption(options)

                                if (!orderVo.isComplaintOrder) {
                                    options.add(getString(R.string.work_order_operate_apply_hang_up))
                                }
                                if (orderVo.isDelayApply) {
                                    options.add(getString(R.string.work_order_operate_cancel_delay_apply))
                                } else {
                                    options.add(getString(R.string.work_order_operate_apply_delay))
                                }
                                options.add(getString(R.string.work_order_operate_apply_turn_other))
                            }
                            setOperatorOptions(options)
                        }
                    }
                }
                state == WorkOrderStatusEnum.DONE.code -> { // 完成
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return
                    if (orderVo.isNoneDealUser) {
                        mOperatorLayout.visibility = View.GONE
                        return
                    }
                    if (orderVo.isComplainOrderDealUser) {
                        // 投诉工单处理人员无操作
                    } else {
                        mClBottomOperatorLayout.visibility = View.GONE
                        mOperatorLayout.visibility = View.VISIBLE
                        setOperatorOptions(listOf(getString(R.string.work_order_operate_apply_work_time)), false)
                    }
                }
                // For an accepted order, visibility depends only on `dealUserRole`, not on
                // `isNoneDealUser`. The option layout stays hidden throughout.
                state == WorkOrderStatusEnum.ACCEPT.code -> { // 已接单
                    val orderVo = viewModel.workOrderDetail.value?.orderVo ?: return

                    val roleEnum = orderVo.dealUserRole
                    // Only the handler and principal-handler roles see the bottom bar; its content
                    // is not set here. Any other role, or a null role, falls to the else branch.
                    if (roleEnum == WorkOrderDealRoleEnum.HANDLER || roleEnum == WorkOrderDealRoleEnum.PRINCIPAL_HANDLER) {
                        // 主工单执行人员（负责人，处理人）
                        mClBottomOperatorLayout.visibility = View.VISIBLE
                    } else {
                        // The bar is set to GONE again here, which matches its state after the
                        // reset at the top.
                        mClBottomOperatorLayout.visibility = View.GONE
                    }
                }
            }
        }
    }
}
