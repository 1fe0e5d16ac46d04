/*
 * Serializable read-only record of a handler staff member's id, name and phone.
 */
package com.pelmeza.basecore.entity.response

import java.io.Serializable

class KQHandlerStaffBean(
    val handlerStaffId: String?,
    val handlerStaffName: String?,
    val handlerStaffPhone: String?
) : Serializable
