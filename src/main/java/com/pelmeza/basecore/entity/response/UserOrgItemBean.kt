/*
 * Holds one staff entry of an organization list: the staff, position, company and department
 * fields start null and are filled after construction with the no-argument constructor, while
 * checked starts false and marks whether the entry is selected in a list.
 */
package com.pelmeza.basecore.entity.response

class UserOrgItemBean{
    /**
     * 名字
     */
    var staffName: String? = null

    /**
     * 入职日期
     */
    var hiredDate: String? = null

    /**
     * 是否选中
     */
    var checked: Boolean = false

    /**
     * 职位名字
     */
    var staffPosition: String? = null

    /**
     * 员工编号
     */
    var staffNumber: String? = null

    /**
     * 员工ID
     */
    var staffId: String? = null

    /**
     * 用户身份
     */
    var empType: String? = null

    /**
     * 公司名
     */
    var organizationName: String? = null

    /**
     * 公司ID
     */
    var organizationId: String? = null

    /**
     * 部门名
     */
    var departmentName: String? = null
}
