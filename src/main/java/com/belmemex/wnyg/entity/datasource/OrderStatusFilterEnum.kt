/*
 * Text codes and labels for order filters, matching OrderStatusEnum codes as strings.
 */
package com.belmemex.wnyg.entity.datasource

enum class OrderStatusFilterEnum(val code:String,val value:String) {
    ALL("","全部"),
    DZT("23","待自提"),
    DFH("20", "待发货",),
    YFH("30","已发货"),

    SHTK("2","售后/退款");
}
