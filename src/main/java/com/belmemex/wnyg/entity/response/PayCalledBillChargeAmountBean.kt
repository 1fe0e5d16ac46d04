/*
 * Holds one year's bill amounts and date range, and builds a period label from the two dates.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.utils.DateUtils
import com.pelmeza.basecore.util.DateUtil

class PayCalledBillChargeAmountBean(
    val billAmount: String?,
    val chargeSumAmount: String?,
    val endDate: String?,
    val startDate: String?
) {

    var isCurrentYear: Boolean = false


    fun chargeSumShow(): String? {
        // Returns billAmount; chargeSumAmount is not read here.
        return billAmount
    }

    fun getDateDurationShow(): String {
        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            return ""
        }
        val format = "yyyy.MM"
        var start = ""
        var end = ""
        // If a conversion throws, any part not yet set stays empty. A failing start gives "-", and
        // a failing end gives "start-".
        try {
            start = DateUtils.switchFormat(startDate, format, DateUtil.FORMAT_YMD)
            end = DateUtils.switchFormat(endDate, format, DateUtil.FORMAT_YMD)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return "$start-$end"
    }
}
