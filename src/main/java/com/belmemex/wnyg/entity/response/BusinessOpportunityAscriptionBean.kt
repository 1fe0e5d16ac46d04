/*
 * Describes one change of owner for a business opportunity. It turns the raw fields into display
 * text, with fallbacks for empty values.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

class BusinessOpportunityAscriptionBean(
    val ascriptionId: String?,//归属id
    val ascriptionType: String?,//业务员归属：0认领，1转派，2领导分配，3移入公海
    val createdAt: String?,
    val createdBy: String?,//创建人（id）
    val createdName: String?,//创建人名称
    val endAt: String?,//归属结束时间
    val newHandlerId: String?,
    val newHandlerName: String?,
    val oldHandlerId: String?,
    val oldHandlerName: String?,
    val opportunityStatus: String?,//所属机会状态
    val remark: String?,
    val startAt: String?//开始时间
) {

    /**
     * Codes "0" through "3" map to their labels. Null, empty or any other code gives an empty
     * string.
     */
    fun getAscriptionTypeShow(): String {
        return if (TextUtils.isEmpty(ascriptionType)) "" else
            when (ascriptionType) {
                "0" -> "认领"
                "1" -> "转派"
                "2" -> "领导分配"
                "3" -> "移入公海"
                else -> ""
            }
    }

    /**
     * A null or empty new handler name shows the public-pool fallback label instead.
     */
    fun getHandlerNameShow(): String {
        return if (TextUtils.isEmpty(newHandlerName)) "公海" else newHandlerName ?: "公海"
    }

    fun getRemarkShow(): String {
        return if (TextUtils.isEmpty(remark)) "无" else remark ?: "无"
    }
}
