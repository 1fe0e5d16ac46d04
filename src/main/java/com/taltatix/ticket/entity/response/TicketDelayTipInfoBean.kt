package com.taltatix.ticket.entity.response

/**
 * @describe 接单时的工单弹窗提示
 */
class TicketDelayTipInfoBean(
    /** 工单延期次数 */
    val delayCount: String?,

    /** 工单延期总时长 */
    val delayDuration: String?,

    /** 岗位名称 */
    val positionNames: String?
)
