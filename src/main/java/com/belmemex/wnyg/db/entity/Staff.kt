/*
 * Holds one staff member's profile in mutable fields, with a nested gender code and name pair and
 * optional authorizations that combine a string list with a recursive menu tree.
 */
package com.belmemex.wnyg.db.entity

/**
 * 员工基本信息
 */
data class Staff(
    var staffId: String,
    var companyCode: String,
    var companyName: String,
    var deptId: String,
    var deptName: String,
    var gender: Gender,
    var job: String?,
    var scope: String?,
    var staffAvatar: String?,
    var staffCode: String,
    var staffEmail: String?,
    var staffName: String,
    var staffTel: String?,
    var kcloudStaffId: String? = null,
    var authorizations: Authorizations? = null,
    var checked: Boolean = false
) {
    /**
     * The no-argument constructor sets every string to empty, including the nullable ones, and
     * gender to empty code and name, while kcloudStaffId and authorizations stay null.
     */
    constructor() : this("", "", "", "", "", Gender("", ""), "", "", "", "", "", "", "")

    /**
     * 员工性别
     */
    data class Gender(
        var code: String,
        var name: String
    )

    /**
     * 员工授权信息（权限列表与菜单树）
     */
    data class Authorizations(
        var authorizationList: MutableList<String>,
        var authorizationTree: MutableList<Menu>
    ) {
        // A menu holds its submenus in children with no depth limit.
        data class Menu(var menuCode: String, var menuName: String, var children: MutableList<Menu>)
    }
}
