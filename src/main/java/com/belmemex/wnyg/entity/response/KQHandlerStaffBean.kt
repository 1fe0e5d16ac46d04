/*
 * Carries a handler staff member's id, name and phone; all are nullable.
 */
package com.belmemex.wnyg.entity.response

import java.io.Serializable

class KQHandlerStaffBean(
    val handlerStaffId: String?,
    val handlerStaffName: String?,
    val handlerStaffPhone: String?,
) : Serializable
