package com.pelmeza.basecore.entity

import java.io.Serializable

/**
 * @Description: 年月日时分秒
 */
data class YMDHMSBean(
    var year: Int = 1970,
    var month: Int = 1,
    var day: Int = 1,
    val hour: Int = 0,
    val minute: Int = 0,
    val second: Int = 0) : Serializable {

    /** 2022-01-01 01:01:59*/
    fun getFullDateTime() = "$year-${String.format("%02d", month)}-${String.format("%02d", day)} ${String.format("%02d", hour)}:${String.format("%02d", minute)}:59"

    /** 2022-01-01*/
    fun getYearMonthDay() = "$year-${if (month < 10) "0$month" else month}-${if (day < 10) "0$day" else day}"

}
