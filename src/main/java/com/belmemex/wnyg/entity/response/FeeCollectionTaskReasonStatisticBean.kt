/*
 * Holds an arrears statistic response with overall amounts, per-entry rows and per-reason rows,
 * and computes an entry's share of allAmount. getRate calls hasData before calcRate, so a missing,
 * empty or zero allAmount gives a rate of 0 rather than a calculation against zero.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter

class FeeCollectionTaskReasonStatisticBean(
    val allAmount: String?,
    val totalAmount: String?,
    val totalCount: String?,
    val entries: List<EntryBean>?,
    var reasons: List<ReasonBean>?
) {

    /**
     * One statistic row; bgColor starts as a grey color resource id and, like name, can be
     * reassigned after the row is built.
     */
    class EntryBean(
        // 记录唯一id
        val id: String?,
        // 按照原因分类时候的分类名称
        var name: String?,
        // 总金额
        val amount: String?,
        // 户数
        val count: String?,
        // 完成户数
        val finishedCount: String?,
        // 占比
        val percentage: String?,
        // 按照时间分类时候的分组id
        val reasonId: String?,
        // 按照时间分类时候的分组名称
        val reasonName: String?,
        // 未完成户数
        val unfinishedCount: String?
    ) {
        // 背景色
        var bgColor: Int = R.color.li_pch_color_grey
    }

    class ReasonBean(
        // 欠费原因金额
        val reasonAmount: String?,
        //欠费户数
        val reasonCount: String?,
        //欠费原因id
        val reasonId: String?,
        //欠费原因名称
        val reasonName: String?
    )

    /**
     * 根据分类数据值 计算占比
     */
    fun getRate(value: String?): Float {
        /**
         * Any failure in formatting or number parsing, such as non-numeric text, is caught and
         * falls through to return 0.
         */
        try {
            // 所选分类的分析值
            val fValue = MoneyFormatter.format(value, true).replace("万", "")
            // 所选分类的所有值
            val fAllValue = MoneyFormatter.format(allAmount ?: "0", true).replace("万", "")

            // Both the raw and the formatted total must be positive; for example, allAmount "0"
            // returns 0 without calling calcRate.
            if (hasData() && fAllValue.toFloat() > 0) {
                return MoneyFormatter.calcRate(fValue, fAllValue)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0F
    }

    /**
     * 判断是否有数据展示
     * 有数据展示：统计值大于0
     * 没有数据展示：统计值等于0
     */
    fun hasData(): Boolean {
        // TextUtils.isEmpty covers both null and empty text; non-numeric allAmount throws
        // NumberFormatException here, which getRate catches but other callers must handle.
        return !TextUtils.isEmpty(this.allAmount) && (this.allAmount ?: "0").toFloat() > 0
    }
}
