/*
 * Holds one cost entry as listed in a cost record and exposes display text for its type and
 * remark.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.entity.datasource.CostType

class BusinessOpportunityCostRecordBean(
    val contactName: String?,
    val contactPhone: String?,
    val costAmount: String?,
    val costAt: String?,
    val costCode: String?,
    val costFils: List<Any>?,
    val costId: String?,
    val costName: String?,
    val costType: CostType?,
    val createdAt: String?,
    val createdBy: String?,
    val createdName: String?,
    val handlerId: String?,
    val handlerName: String?,
    val opportunityId: String?,
    val opportunityName: String?,
    val progressContent: String?,
    val progressId: String?,
    val reimburse: String?,
    val remark: String?,
    val updatedAt: String?
) {

    fun getCostTypeShow(): String{
        // Uses the costTypeName of the CostType, or an empty string when no type is set.
        return costType?.costTypeName ?: ""
    }

    /**
     * A null or empty remark shows the fallback text "无" instead.
     */
    fun getRemarkShow(): String{
        return if (TextUtils.isEmpty(remark)) "无" else remark ?: "无"
    }
}
