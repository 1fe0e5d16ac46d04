/*
 * Holds a calendar date that defaults to 1970-01-01; today() fills year, month and day through
 * DateUtils2 from the current Date.
 */
package com.pelmeza.basecore.entity

import com.pelmeza.basecore.util.DateUtils2
import java.util.Date

/**
 * @Description: 年月日
 */
data class YearMonthDay(
    var year: Int = 1970,
    var month: Int = 1,
    var day: Int = 1,
) {
    companion object {
        fun today() = YearMonthDay(DateUtils2.getYear(Date()), DateUtils2.getMonth(Date()), DateUtils2.getDay(Date()))
    }

}
