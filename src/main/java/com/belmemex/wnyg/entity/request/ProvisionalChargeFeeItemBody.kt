package com.belmemex.wnyg.entity.request

import android.text.TextUtils
import com.belmemex.wnyg.entity.datasource.TimeUnitEnum
import java.io.Serializable

class ProvisionalChargeFeeItemBody : Serializable {
    /**
     * 收费科目ID
     */
    var chargeID: String? = null

    /**
     * 名称
     */
    var chargeName: String? = null

    /**
     * 计费标准id
     */
    var standardId: String? = null
    /**
     * Unit defaults to DAY and count to "1", so an untouched item bills one day.
     */
    var standardName: String? = null

    /**
     * 收费金额
     */
    var balance: String? = null

    /**
     * 收费金额，为空时返回 "0.0"
     */
    fun balanceValue(): String {
        // TextUtils.isEmpty covers both null and "", so the elvis below only satisfies the type
        // checker. A value that is no number, such as ".", counts as empty too.
        if (TextUtils.isEmpty(balance) || balance?.toBigDecimalOrNull() == null) {
            return "0.0"
        }
        return balance ?: "0.0"
    }

    /**
     * 计费时长单位
     * TimeUnitEnum.code
     */
    var durationUnit: String = TimeUnitEnum.DAY.code

    /**
     * 计费时长 数量 默认 1
     */
    var defaultDurationValue: String = "1"

    /**
     * 计费开始日期 yyyy-MM-dd
     */
    var calcStartDate: String? = null
    /**
     * 计费结束日期 yyyy-MM-dd
     */
    var calcEndDate: String? = null

    var remark: String? = null

    /**
     * Checks run in order: subject, period, date order, amount present, amount above zero. The
     * first failure returns its message; success returns (true, "").
     */
    fun checkItem(): Pair<Boolean, String> {
        if (TextUtils.isEmpty(chargeID)) {
            return Pair(false, "请选择收费科目")
        }
        if (TextUtils.isEmpty(calcStartDate) || TextUtils.isEmpty(calcEndDate)) {
            return Pair(false, "请选择计费周期")
        }
        try {
            // Dates with dashes removed compare as text; for yyyy-MM-dd this matches date order,
            // e.g. "20240105" > "20240110" is false.
            if ((calcStartDate ?: "").replace("-", "").compareTo((calcEndDate ?: "").replace("-", "")) > 0) {
                return Pair(false, "开始日期不能大于结束日期")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(balance)) {
            return Pair(false, "请输入收费金额")
        }
        // Zero and negatives are rejected, e.g. "0.00" parses to 0.0.
        if (balanceValue().toDouble() <= 0) {
            return Pair(false, "收费金额小于等于0，请重新输入")
        }
        return Pair(true, "")
    }

}
