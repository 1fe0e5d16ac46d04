/*
 * Carries nullable company, department and staff fields; as a plain class it has no generated
 * equals or copy.
 */
package com.belmemex.wnyg.entity.response

class CompanyCodeBean (
    val companyCode: String?,
    val companyName: String?,
    val deptId: String?,
    val deptName: String?,
    val kcloudStaffId: String?,
    val staffAvatar: String?,
    val staffCode: String?,
    val staffId: String?,
    val staffName: String?,
    val staffTel: String?
)
