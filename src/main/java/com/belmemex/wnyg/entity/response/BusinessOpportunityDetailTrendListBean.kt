/*
 * Read-only trend record with creator details, a remark, and nullable id, name and type strings.
 */
package com.belmemex.wnyg.entity.response

class BusinessOpportunityDetailTrendListBean(
    val createdAt: String?,
    val createdBy: String?,
    val createdName: String?,
    val remark: String?,
    val trendId: String?,
    val trendName: String?,
    val trendType: String?
)
