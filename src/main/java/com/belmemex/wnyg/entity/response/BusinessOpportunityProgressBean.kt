/*
 * Carries one progress entry of a business opportunity and derives display labels for its area and
 * for its type from the two format names.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

class BusinessOpportunityProgressBean(
    val businessArea: String?,
    val contactId: String?,
    val contactName: String?,
    val contactPhone: String?,
    val createdAt: String?,
    val createdBy: String?,
    val createdName: String?,
    val opportunityId: String?,
    val opportunityName: String?,
    val opportunityStatus: String?,
    val progressContent: String?,
    val progressFiles: List<String>?,
    val progressId: String?, var firstFormatId: String? = null,
    var firstFormatName: String? = null,
    var secondFormatId: String? = null,
    var secondFormatName: String? = null
)
{
    val areaShow: String?
        get() = "（${businessArea ?: "0"}㎡）"

    val typeShow: String?
        get() = buildString {
            if (!TextUtils.isEmpty(firstFormatName))
                append(firstFormatName)
            // The hyphen depends only on the second name: an empty first and a second of B give
            // -B.
            if (!TextUtils.isEmpty(secondFormatName)) {
                append("-")
                append(secondFormatName)
            }
        }
}
