/*
 * Statistics model for legal collection authorization, holding overall amounts and order counts by
 * stage plus per-fee-item DetailBean rows. getRate returns 0f unless hasData finds a positive
 * totalAmount, and only then calls MoneyFormatter.divide.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter

class FeeCollectionTaskAuthorizeLawStatisticBean(
    //待授权法催金额
    val applyAmount: String?,
    //待授权法催订单数
    val applyCount: String?,
    //已立案金额
    val caseAmount: String?,
    //已立案订单数
    val caseCount: String?,
    //调解金额
    val mediateAmount: String?,
    //调解订单数：
    val mediateCount: String?,
    //	未立案金额
    val nonLawAmount: String?,
    //未立案订单数
    val nonLawCount: String?,
    //总金额
    val totalAmount: String?,
    //总订单数
    val totalCount: String?,
    val details: MutableList<DetailBean>?
) {


    /**
     * This method uses its argument, not the applyAmount field, so any amount, such as a
     * DetailBean's, can be taken against totalAmount. A null argument is passed to divide as "0".
     */
    fun getRate(applyAmount: String?): Float {
        return if (hasData()) {
            MoneyFormatter.divide(applyAmount ?: "0", totalAmount ?: "0")
        } else 0f
    }

    fun hasData(): Boolean {
        return if ((TextUtils.isEmpty(totalAmount))) {
            false
        } else {
            // The elvis operator binds before the comparison, so the expression reads (value ?:
            // 0f) > 0f. A totalAmount of "0" gives false and "12.5" gives true.
            totalAmount?.toFloat() ?: 0f > 0f
        }
    }



    class DetailBean(
        //费项ID
        val id: String?,
        //费项名称
        var name: String?,
        //法催金额
        val applyAmount: String?,
        //法催订单数
        val applyCount: String?,
        //已立案金额
        val caseAmount: String?,
        //已立案订单数
        val caseCount: String?,
        //调解金额
        val mediateAmount: String?,
        //调解订单数
        val mediateCount: String?,
        //未立案金额
        val nonLawAmount: String?,
        //未立案订单数
        val nonLawCount: String?
    )

}
