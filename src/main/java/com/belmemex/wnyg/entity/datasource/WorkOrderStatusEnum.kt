/*
 * Maps each work-order status code to its Chinese display label, so screens can show a status from
 * its numeric code.
 */
package com.belmemex.wnyg.entity.datasource

/**
 * 工单状态
 */
enum class WorkOrderStatusEnum(val code: Int, val content: String) {
    CREATE(0, "创建"),
    SEND(1, "待派单"),
    ARRIVE(2, "待到场"),
    COMPLETED(3, "待完工"),
    TURN_AUDIT(4, "转派审核"),
    PENDING_AUDIT(5, "挂起审核"),
    PENDING(6, "已挂起"),
    DELAY_AUDIT(7, "延期审核"),
    DELAY(8, "已延期"),
    ADD_PEOPLE_AUDIT(9, "加人审核"),
    MAN_HOUR_AUDIT(10, "工时申诉审核"),
    CONFIRM(11, "待确认"),
    TO_VISIT(12, "待回访"),
    /**
     * Code 13 is absent, so from here the codes no longer equal the ordinals. For example,
     * CLOSE_AUDIT has ordinal 13 but code 14.
     */
    CLOSE_AUDIT(14, "异常关闭审核"),
    CLOSED(15, "异常关闭"),
    UNSOLVED(16, "未解决"),
    STAFF_ARRIVE(17, "员工到场"),
    DONE(18, "已完成"),
    ACCEPT(19, "待受理")

}
