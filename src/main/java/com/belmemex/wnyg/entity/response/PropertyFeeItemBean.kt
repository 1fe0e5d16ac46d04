/*
 * Models one property-fee bill line, and also serves as a per-year heading that groups such lines
 * through childList. Money fields are nullable Doubles that the display methods format through
 * MoneyUtils, with null read as 0.0. The billDate range "yyyyMMdd-yyyyMMdd" is split on "-" and
 * parsed by DateUtils to derive years, month labels and month spans. Parsing failures never
 * propagate: getters fall back to "" and the companion helpers return -1. getMonthCount depends on
 * both private companion parsers.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.utils.MoneyUtils
import com.pelmeza.basecore.entity.KQAppCheckBean
import com.belmemex.wnyg.main.service.pay.utils.AmountUtil
import com.belmemex.wnyg.utils.DateUtils
import java.util.Date

/**
 * Inherits isChoose and getChildItemList from KQAppCheckBean; PropertyFeeReceivableBean creates
 * instances of this class both as leaf bills and as per-year headers.
 */
class PropertyFeeItemBean : KQAppCheckBean() {
    /**
     * 费用项ID
     */
    var chargeItemID: String? = null

    /**
     * 费用项名称
     */
    var chargeItemName: String? = null

    /**
     * 可优惠金额
     */
    var discount: Double? = null

    /**
     * 实收金额（应收）
     */
    var chargeSum: Double? = null

    /**
     * 已缴金额
     */
    var paidChargeSum: Double? = null

    /**
     * 账期，格式：yyyyMM
     */
    var accountBook: String? = null
        /**
         * Like the other private-set fields below, this can be read anywhere but assigned only
         * inside this class, and no method here assigns it.
         */
        private set

    /**
     * 账期，格式：yyyyMMdd-yyyyMMdd
     */
    var billDate: String? = null
        private set

    /**
     * 可开单账单ID串
     */
    var chargeDetailIDList: String? = null
        private set

    /**
     * 支付状态编码
     */
    var payStatusCode: String? = null
        private set

    /**
     * 合同编号
     */
    var contractNo: String? = null
        private set

    /**
     * 社区编号
     */
    var precinctID: String? = null
        private set

    /**
     * 业主付费方式次数
     */
    var ownerPayFrequency: Int? = null
        private set

    /**
     * 业主应付费用期间结束时间
     */
    var shouldChargeDate: String? = null
        private set

    /**
     * 冻结标识
     */
    var isFreezed: String? = null
        private set

    /**
     * 是否禁止选择
     */
    var isForbidden = false

    /**
     * 账单结束年份是否晚于当前年份
     */
    fun isFutureBill() : Boolean{
        // Relies on billEndYear, so a missing end part or an unparsable end date gives "" and the
        // bill counts as not in the future.
        val billYear = billEndYear
        if (TextUtils.isEmpty(billYear)){
            return false
        }
        val currentYear = billYear.substring(0, 4)
        val currentYear1 = DateUtils.getYear(Date()).toString()
        // Both sides are decimal year strings, so for four-digit years the string comparison
        // orders them the same way as numbers would.
        return currentYear.compareTo(currentYear1) > 0
    }
    /**
     * 账期显示
     */
    val billMonthShow : String
        get() {
            if (TextUtils.isEmpty(billDate)) {
                return ""
            }
            val split = billDate?.split("-")
            var startMonth = ""
            var startYear = ""
            var endMonth = ""
            var endYear = ""
            // The first part is the start date; a parse failure is logged and leaves startYear and
            // startMonth empty instead of aborting.
            if ((split?.size ?: 0) > 0) {
                val dateStr = split?.get(0) ?: ""
                try {
                    if (!TextUtils.isEmpty(dateStr)){
                        val date = DateUtils.parseDate(dateStr, "yyyyMMdd")
                        startYear = DateUtils.getYear(date).toString()
                        startMonth = DateUtils.getMonth(date).toString()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                return ""
            }
            // With no "-" there is no second part, so endYear and endMonth stay "".
            if ((split?.size ?: 0) > 1) {
                val dateStr = split?.get(1) ?: ""
                try {
                    if (!TextUtils.isEmpty(dateStr)){
                        val date = DateUtils.parseDate(dateStr, "yyyyMMdd")
                        endYear = DateUtils.getYear(date).toString()
                        endMonth = DateUtils.getMonth(date).toString()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The same year gives month-only text: months 3 and 5 give "3月-5月", and a single month
            // gives "3月". A missing end part leaves endYear empty, so a valid start falls to the
            // year branch with a blank end half.
            if (TextUtils.equals(startYear, endYear)) {
                return if (TextUtils.equals(startMonth, endMonth)) {
                    "${startMonth}月"
                } else {
                    "${startMonth}月-${endMonth}月"
                }
            } else {
                return "${startYear}年${startMonth}月-${endYear}年${endMonth}月"
            }
        }

    /**
     * 获取当前账期开始年份
     */
    val billStartYear : String
        get() {
            if (TextUtils.isEmpty(billDate)) {
                return ""
            }
            val split = billDate?.split("-")
            var billStartYear = ""
            // Unlike billMonthShow, a parse failure here is swallowed without logging and gives
            // "". getYearFeeList groups bills by this value.
            if ((split?.size ?: 0) > 0) {
                val dateStr = split?.get(0) ?: ""
                billStartYear = try {
                    DateUtils.getYear(DateUtils.parseDate(dateStr, "yyyyMMdd")).toString()
                } catch (e: Exception) {
                    ""
                }
            }
            return billStartYear
        }


    /**
     * 获取当前账期结束年份
     */
    val billEndYear : String
        get() {
            if (TextUtils.isEmpty(billDate)) {
                return ""
            }
            val split = billDate?.split("-")
            var billEndYear = ""
            // Needs both parts, so a billDate without "-" gives "".
            if ((split?.size ?: 0) > 1) {
                val dateStr = split?.get(1) ?: ""
                billEndYear = try {
                    DateUtils.getYear(DateUtils.parseDate(dateStr, "yyyyMMdd")).toString()
                } catch (e: Exception) {
                    ""
                }
            }
            return billEndYear
        }


    /**
     * 账本年份
     */
    val billAccountBookYear : String
        get() {
            if (TextUtils.isEmpty(accountBook)) {
                return ""
            }
            // accountBook is parsed with "yyyyMM", not the billDate pattern; failures are logged
            // and give "".
            return try {
                DateUtils.getYear(DateUtils.parseDate(accountBook, "yyyyMM")).toString()
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    /**
     * 当前账期持续时间显示
     */
    fun billDuration(): String {
        // Returns the raw, unparsed range text.
        return billDate ?: ""
    }

    /**
     * 账期开始或结束日期
     */
    fun getBillYearMonthDay(isStart: Boolean): String {
        if (TextUtils.isEmpty(billDate)) {
            return ""
        }

        // Returns the raw start or end part without parsing; the end part is "" when there is no
        // "-".
        val split = billDate?.split("-")
        var startMonth = ""
        var endMonth = ""

        if ((split?.size ?: 0) > 0) {
            startMonth = split?.get(0) ?: ""
            if ((split?.size ?: 0) > 1) {
                endMonth = split?.get(1) ?: ""
            }
        }
        return if (isStart) startMonth else endMonth
    }

    /**
     * Expansion flag; it defaults to false here, while getYearFeeList sets it to true on the
     * headers it builds.
     */
    var isOpen = false
    /**
     * 子项内容
     */
    var childList: List<PropertyFeeItemBean>? = null

    /**
     * 数额是否是正数
     */
    val isBillPositive : Boolean
        get() = AmountUtil.isPositive(realAmount())

    /**
     * Gives null when no children were set.
     */
    override fun getChildItemList(): List<KQAppCheckBean>? {
        // The List<PropertyFeeItemBean> is returned as List<KQAppCheckBean> through read-only list
        // covariance.
        return childList
    }

    /**
     * 账单金额显示
     */
    fun realAmount(): String {
        // Formats billAmount, not chargeSum, with null as 0.0. isBillPositive tests this text, and
        // getYearFeeList sums it into a header's chargeSum.
        return MoneyUtils.formatMoney((billAmount ?: 0.0).toString())
    }

    /**
     * 可优惠金额显示
     */
     fun discountAmount(): String {
        return MoneyUtils.formatMoney((discount ?: 0.0).toString())
    }

    /**
     * 已缴金额
     */
     fun paidAmount(): String {
        return MoneyUtils.formatMoney((paidChargeSum ?: 0.0).toString())
    }

    /**
     * 实收金额显示
     */
     fun billAmountShow(): String {
        // Formats chargeSum, with null as 0.0.
        return MoneyUtils.formatMoney((chargeSum ?: 0.0).toString())
    }
    /**
     * 账单金额
     */
    var billAmount: Double? = null
    companion object {
        /**
         * Returns the year of the start or end part. It returns -1 when the text is empty, has no
         * "-" (even for the start side), or fails to parse.
         */
        private fun getBillYear(date: String, isStart: Boolean): Int {
            if (TextUtils.isEmpty(date)) {
                return -1
            }
            try {
                val split = date.split("-")
                if (split.size > 1) {
                    val time = split[if (isStart) 0 else 1]
                    return DateUtils.getYear(DateUtils.parseDate(time, "yyyyMMdd"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return -1
        }

        /**
         * Follows the same rules as getBillYear but returns the month value from DateUtils.
         */
        private fun getBillMonth(date: String, isStart: Boolean): Int {
            if (TextUtils.isEmpty(date)) {
                return -1
            }

            try {
                val split = date.split("-")
                if (split.size > 1) {
                    val time = split[if (isStart) 0 else 1]
                    return DateUtils.getMonth(DateUtils.parseDate(time, "yyyyMMdd"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return -1
        }

        /**
         * Counts the months from startItem's start date to endItem's end date, inclusive. It
         * returns -1 if either range is missing or unparsable.
         */
        fun getMonthCount(startItem: PropertyFeeItemBean, endItem: PropertyFeeItemBean): Int {
            val startTime = startItem.billDate
            val endTime = endItem.billDate
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                return -1
            }
            val startYear = getBillYear(startTime ?: "", true)
            val startMonth = getBillMonth(startTime ?: "", true)
            val endYear = getBillYear(endTime ?: "", false)
            val endMonth = getBillMonth(endTime ?: "", false)
            if (startYear < 0 || startMonth < 0 || endYear < 0 || endMonth < 0) {
                return -1
            }
            // Algebraically this equals endMonth - startMonth + 1 + 12*(endYear - startYear), so
            // the result does not depend on the base getMonth counts from. For example, months 3
            // to 5 of one year give 9+1+5-12 = 3, and month 11 to month 2 of the next year give
            // 1+1+2+0 = 4.
            return (12 - startMonth) + 1 + endMonth + 12 * (endYear - startYear - 1)
        }
    }
}
