/*
 * Read-only progress entry holding creator details, a contact name, content text and an optional
 * list of file strings.
 */
package com.belmemex.wnyg.entity.response

class BusinessOpportunityDetailProgressListBean(
    val contactName: String?,
    val createdAt: String?,
    val createdBy: String?,
    val createdName: String?,
    val progressContent: String?,
    val progressFiles: List<String>?,
    val progressId: String?
)
