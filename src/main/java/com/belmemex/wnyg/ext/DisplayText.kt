package com.belmemex.wnyg.ext

/** The texts the screens show for a name or phone that may be missing: empty then. */
fun formatName(name: String?): String = name.orEmpty()

fun formatPhone(phone: String?): String = phone.orEmpty()

@JvmName("formatPhoneOf")
fun String.formatPhone(): String = formatPhone(this)

fun String?.toDisplayName(): String = formatName(this)

object AppText {
    @JvmStatic
    fun getHouseUserName(userName: String?): String = formatName(userName)

    @JvmStatic
    fun getDesensitizePhone(phone: String?): String = formatPhone(phone)
}
