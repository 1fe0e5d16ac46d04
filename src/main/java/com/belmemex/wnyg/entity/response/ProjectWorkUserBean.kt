/*
 * Immutable record of one staff member on a project: identity, contact numbers, enabled and leaved
 * flags, remark and work status.
 */
package com.belmemex.wnyg.entity.response

data class ProjectWorkUserBean(
    val enabled: Boolean,
    val leaved: Boolean,
    val remark: String,
    val staffId: String,
    val staffName: String,
    val staffPhone: String,
    val userId: String,
    val username: String,
    val workPhone: Any?,
    val workStatus: NameAndValueBean?
)
