/*
 * String helpers for forms: day-boundary suffixes, regex and length checks, and masking for
 * display.
 */
package com.belmemex.wnyg.extension

import android.text.TextUtils

import java.util.regex.Pattern

fun String?.appendTimeSuffix(isStart:Boolean):String?{
    if (TextUtils.isEmpty(this)){
        return null
    }
    // Null or empty text gives null; otherwise the text gets a space and the day's first or last
    // second.
    return if (isStart){
        "$this 00:00:00"
    } else {
        "$this 23:59:59"
    }
}

/**
 * 是否是数字,只能包含- typeRegex = "^\\d+-?\\d+$"
 */
fun isDigitsWithOptionalDash(num: String): Boolean {
    // Needs two or more digits with at most one dash between them: "12-34" and "12" match, while
    // "1" and "-12" do not.
    val typeRegex = "^\\d+-?\\d+$"
    val pattern = Pattern.compile(typeRegex)
    val matcher = pattern.matcher(num)
    return matcher.matches()
}

/**
 * 是否文本长度是否符合要求
 * @receiver String
 * @return Boolean
 */
fun String.isLengthValid():Boolean{
    val length = this.length
    return length in 6..20
}

/**
 * 是否文本是电话号码
 * @param num String
 * @return Boolean
 */
fun isPhoneNumber(num: String):Boolean{
    // Exactly 11 digits, the first being 1.
    val typeRegex = "^1[0123456789]\\d{9}$"
    val pattern = Pattern.compile(typeRegex)
    val matcher = pattern.matcher(num)
    return matcher.matches()
}

/**
 * 处理文本 两位时只显示第一位，多于两位时只显示第一位和最后一位
 * @return String
 */
fun String?.maskNameChars():String{

    if (!TextUtils.isEmpty(this)){
        val name = this ?:""
        val charArray = name.toCharArray()
        if (charArray.size == 2){
            return  "${charArray[0]}*"
        }

        if (charArray.size > 2){
            val nameChars = charArray
            // All chars but the first and last become '*': "abcd" gives "a**d". One char stays as
            // it is, and null gives "".
            for (i in 1 until nameChars.size-1){
                nameChars[i] = '*'
            }
            return String(nameChars)
        }
    }
    return this ?: ""
}

/*
* 隐藏第4至第7位字符
* */
fun String?.maskMiddleDigits(): String {
    val sb = StringBuilder()
    if (!TextUtils.isEmpty(this) && (this?.length ?: 0) > 6) {
        for (i in this!!.indices) {
            val c = this[i]
            // Replaces the fourth to seventh chars: "abcdefghijk" gives "abc****hijk", and six
            // chars or fewer give "".
            if (i in 3..6) {
                sb.append('*')
            } else {
                sb.append(c)
            }
        }
    }
    return sb.toString()
}
