/*
 * Holds the details of one fee payment order, with helpers that turn its nullable string fields
 * into states and display text. The status checks read orderStatus. The countdown, discount flag
 * and amount fall back to defaults when a field is null. The nested charge-item periods supply
 * month ranges and the comma-joined item names.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.utils.DateUtils

data class FeePayOrderDetailBean(
    val billJPGUrl: String?,
    val billNum: String?,
    val chargeItemCycles: List<FeeDurationBean>?,
    val customerID: String?,
    val customerName: String?,
    val customerPhone: String?,
    val discount: String?,
    val houseID: String?,
    val houseName: String?,
    val orderNo: String?,
    val orderPayTime: String?,
    val orderStatus: String?,
    val orderTime: String?,
    val paid: String?,
    val paidChargeSum: String?,
    val payTypeName: String?,
    val remaining: Long?,
    val sourceIncome: String?,
    val status: String?,
    val subjectCode: String?,
    val orderAmount: Double?,
    val discountSum:String?,
    val totalAmount:String?,
    val targetSys:String?

    ) {
    // The order's codes as this product's bills use them (PropertyFeePressToPayRecordV2Bean): "0" awaiting payment, "1" paid
    fun isPaySuccess(): Boolean = TextUtils.equals(orderStatus, "1")
    fun isCancel(): Boolean = false
    fun isForPay(): Boolean = TextUtils.equals(orderStatus, "0")

    fun hasDiscount():Boolean{

        // An empty or null discountSum means no discount; otherwise it is parsed, so "5.00" gives
        // true, and a non-numeric string throws NumberFormatException.
        if(TextUtils.isEmpty(discountSum)){
            return false
        }
        return (discountSum?:"0.0").toDouble()>0
    }

    fun isBillInvoiceSuccess():Boolean{
        return !TextUtils.isEmpty(billJPGUrl)
    }

    /**
     * The remaining value is scaled by 1000, so 900 becomes 900000; orders not awaiting payment,
     * or a null value, yield 0.
     */
    fun getRemainTimeLong(): Long = if (isForPay()) (remaining ?: 0) * 1000 else 0L

    data class FeeDurationBean(
        val calcEndDate: String?,
        val calcStartDate: String?,
        val chargeItemID: String?,
        val chargeItemName: String?,
        val chargeRemark: String?
    ) {
        val feeDuration: String
            get() {
                return try {
                    // Both dates are reformatted from DEFAULT_PATTERN to year-month text; the same
                    // month shows once, otherwise start and end are joined with a hyphen.
                    val yearMonthStart = DateUtils.convertFormat(calcStartDate, "yyyy年MM月", DateUtils.DEFAULT_PATTERN)
                    val yearMonthEnd = DateUtils.convertFormat(calcEndDate, "yyyy年MM月", DateUtils.DEFAULT_PATTERN)
                    if (TextUtils.equals(yearMonthStart, yearMonthEnd)) yearMonthStart
                    else "${yearMonthStart ?: ""}-${yearMonthEnd ?: ""}"
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }

        fun remarkInfo():String  = chargeRemark?:""
    }

    /**
     * A null orderAmount prints as "0.0"; otherwise the Double's own text is used, so 12.5 gives
     * "12.5".
     */
    fun getRealPayAmount(): String = "${orderAmount ?: 0.0}"

    /*所有收费项名称，以逗号分隔*/
    val invoiceContent:String
        get() {
            val timeResult=""
            if(chargeItemCycles.isNullOrEmpty()){
                return timeResult
            }
            var result=timeResult
            // Only the first name has no leading comma, so items A, B, C give "A,B,C"; a null name
            // leaves an empty segment.
            chargeItemCycles.forEachIndexed { index, feeDurationBean ->
                val chargeItemName=feeDurationBean.chargeItemName?:""
                if(index==0){
                    result += chargeItemName
                }else{
                    result += ",$chargeItemName"
                }
            }
            return result
        }
}
