/*
 * Recipient of a bulletin; the integer type separates main and copy recipients and status marks
 * read, and each check returns false when its field is null.
 */
package com.belmemex.wnyg.entity.response

class InformationBulletinUserBean(
    val staffId: String?,
    val staffName: String,
    val status: Int?,
    val type: Int?
) {
    fun isCopySendUser(): Boolean {
        return type != null && 1 == type
    }

    fun isMainSendUser(): Boolean {
        return type != null && type == 0
    }

    fun isRead(): Boolean {
        return status != null && status == 1
    }
}
