/*
 * String codes run from 1 to 8 as unit size grows, and each has a Chinese label.
 */
package com.belmemex.wnyg.entity.datasource

/**
 * 时间单位枚举
 */
enum class TimeUnitEnum(val code:String,val textShow:String){

    SECOND("1","秒"),
    MINUTE("2","分钟"),
    HOUR("3","小时"),
    DAY("4","天"),
    WEEK("5","周"),
    MONTH("6","月"),
    QUARTER("7","季度"),
    YEAR("8","年");

}
