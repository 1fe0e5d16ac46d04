/*
 * Holds one home banner record: url, jump fields and creation metadata, with id the only non-null
 * field.
 */
package com.belmemex.wnyg.entity.response

data class HomeBannerListResponseV2(
    val applicationId: String?,
    val createdAt: String?,
    val createdBy: String?,
    val createdName: String?,
    val id: String,
    val jumpParam: String?,
    val jumpType: Int?,
    val jumpUrl: String?,
    val organizationId: String?,
    val url: String?
)
