/*
 * Holds one cost record of an opportunity, including its file links and format names. It builds
 * the area and type labels shown for the record.
 */
package com.belmemex.wnyg.entity.response

import com.belmemex.wnyg.entity.datasource.CostType

class BusinessOpportunityCostBean(
    val businessArea: String?,
    val contactName: String?,
    val contactPhone: String?,
    val costAmount: String?,
    val costAt: String?,
    val costCode: String?,
    val costFiles: List<String>?,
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
    val opportunityStatus: String?,
    val progressContent: String?,
    val progressId: String?,
    val reimburse: String?,
    val remark: String?,
    val updatedAt: String?,
    var firstFormatId: String? = null,
    var firstFormatName: String? = null,
    var secondFormatId: String? = null,
    var secondFormatName: String? = null
) {

    /**
     * Wraps the area in full-width brackets with the square-metre unit. A null area shows as 0.
     */
    fun getAreaShow(): String {
        return "（${businessArea ?: "0"}㎡）"
    }

    /**
     * Joins the names as "first-second". A missing first name leaves a leading dash, so only a
     * second name "B" gives "-B", and no names give an empty string.
     */
    fun getTypeShow(): String {
        val sb = StringBuilder()
        if (firstFormatName.isNullOrEmpty().not()) {
            sb.append(firstFormatName)
        }
        if (secondFormatName.isNullOrEmpty().not()) {
            sb.append("-")
            sb.append(secondFormatName)
        }
        return sb.toString()
    }
}
