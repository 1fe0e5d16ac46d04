/*
 * A plain, non-data class, so instances compare by reference and print without field values.
 */
package com.belmemex.wnyg.entity.request

class ModifyPasswordRequest(
    val confirmPassword: String,
    val editPasswordId: String,
    val newPassword: String,
    val phone: String
)
