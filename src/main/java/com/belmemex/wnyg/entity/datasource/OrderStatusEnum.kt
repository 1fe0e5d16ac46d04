/*
 * Order statuses with numeric codes and display text. alias defaults to the same text as value.
 */
package com.belmemex.wnyg.entity.datasource

enum class OrderStatusEnum(val code:Int, val value:String?,val alias:String?=value) {
    ALL(0,"全部"),
    DFK(10, "待付款", ),
    DZT(23, "待自提", ),
    DFH(20,"待发货"),
    YFH(30,"已发货"),
    SH(2,"退款/售后"),
    JYWC(99, "交易完成",),

    TKZ(41,"退款中"),
    TKCG(42,"退款成功");


}
