package com.belmemex.wnyg.activityresult

/**
 * Birth date (yyyy-MM-dd) held in a 15- or 18-digit ID card number, which the caller has checked.
 */
fun getBirthdayFromIdCard(idCard: String): String {
    val digits = if (idCard.length == 15) "19" + idCard.substring(6, 12) else idCard.substring(6, 14)
    return "${digits.substring(0, 4)}-${digits.substring(4, 6)}-${digits.substring(6, 8)}"
}
