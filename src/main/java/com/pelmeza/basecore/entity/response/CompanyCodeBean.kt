/*
 * Plain holder for a staff member's company, department and contact fields, all nullable, with no
 * logic.
 */
package com.pelmeza.basecore.entity.response

class CompanyCodeBean(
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
