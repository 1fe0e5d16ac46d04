/*
 * Pairs a company code and name with one staff member's id and name.
 */
package com.belmemex.wnyg.entity.response

class UserProjectItemBean(
    val companyCode: String?,
    val companyName: String?,
    val staffId: String?,
    val staffName: String?,
)
