/*
 * Formats and masks text for display: it adds a start or end time of day, checks an 11-digit
 * number starting with 1, and masks names and phone numbers.
 */
package app.ui.helper

import android.text.TextUtils
import java.util.regex.Pattern

@Suppress("NOTHING_TO_INLINE")
inline fun appendTime(text: String?, isStart: Boolean): String? {
    // Empty or null text yields null. Otherwise text "d" with isStart false becomes "d 23:59:59".
    return if (TextUtils.isEmpty(text)) null
    else {
        if (isStart) {
            text + " 00:00:00"
        } else {
            text + " 23:59:59"
        }
    }
}

/**
 * 是否为手机号。
 *
 */
fun isPhoneNumber(num: String): Boolean {
    // Exactly eleven digits, the first being 1. For example, 12345678901 matches, while a 10-digit
    // number does not.
    val pattern = "^1[0123456789]\\d{9}$"
    return Pattern.compile(pattern).matcher(num).matches()
}

fun maskName(name: String?): String {
    return if (!TextUtils.isEmpty(name)) {
        val charArray = name?.toCharArray() ?: charArrayOf()
        // Two characters keep the first, so "AB" becomes "A*". Longer names keep only the first
        // and last, so "ABCD" becomes "A**D". A single character is returned unchanged.
        if (charArray.size == 2) {
            charArray[0] + "*"
        } else {
            if (charArray.size > 2) {
                for (i in 1 until charArray.size - 1) {
                    charArray[i] = '*'
                }
                String(charArray)
            } else {
                name ?: ""
            }
        }
    } else {
        name ?: ""
    }
}

fun maskPhone(phoneNum: String?): String {
    val stringBuilder = StringBuilder()
    // Only input longer than 6 characters is masked; shorter, empty or null input returns an empty
    // string. Indices 3 to 6 become '*', so 13812345678 becomes 138****5678.
    if (!TextUtils.isEmpty(phoneNum) && phoneNum?.length ?: 0 > 6) {
        phoneNum!!.forEachIndexed { index, c ->
            if (index in 3 until 7)
                stringBuilder.append('*')
            else
                stringBuilder.append(c)
        }
    }
    return stringBuilder.toString()
}
