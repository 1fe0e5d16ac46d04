package com.belmemex.wnyg.entity.car.response

/**
 * Amounts, fees and times are kept as unparsed strings, so convert them before any arithmetic.
 */
class CarPortPayRecordBean(
    //缴费金额
    val amount: String?,
    //缴费时间
    val createdAt: String?,
    //缴费结束时间
    val endAt: String?,
    //缴费流水号
    val financeId: String?,
    //实收金额
    val realAmount: String?,
    //缴费备注
    val remark: String?,
    //车位编号
    val slotId: String?,
    //缴费开始时间
    val startAt: String?,
    //单价
    val unitsFee: String?,
    //抵扣
    val unitsFree: String?,
) {
}
