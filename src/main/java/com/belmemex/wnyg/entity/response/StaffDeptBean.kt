/*
 * Holds nullable department fields; not a data class, so equality is by reference.
 */
package com.belmemex.wnyg.entity.response

class StaffDeptBean(
    val departmentId: String?,
    val departmentName: String?,
    val code: String?,
    val fullName: String?,
    val type: String?)
