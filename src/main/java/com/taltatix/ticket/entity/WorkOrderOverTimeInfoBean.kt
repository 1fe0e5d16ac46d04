/*
 * Describes how far the current time is past or short of a millisecond timestamp, split into whole
 * hours and minutes. getInfoByTime builds the bean, and showHour and showMinute pad those numbers
 * for display. isShow is never set here and stays false unless a caller changes it.
 */
package com.taltatix.ticket.entity

import kotlin.math.abs

class WorkOrderOverTimeInfoBean {

    var isShow: Boolean = false //是否显示
    var desc: String = "" //内容
    var isOvertime: Boolean = false //是否超时
    var hour: Int = 0   //多少小时
    var minute: Int = 0 //多少分钟

    //小于10时补0，显示为两位
    fun showHour(): String = if (hour < 10) "0$hour" else "$hour"

    fun showMinute(): String = if (minute < 10) "0$minute" else "$minute"

    companion object {
        fun getInfoByTime(time: Long, remainDesc: String): WorkOrderOverTimeInfoBean {
            val bean = WorkOrderOverTimeInfoBean()
            // A timestamp of zero or less leaves the defaults: not overtime, an empty desc, and
            // 00:00 from the show methods.
            if (time > 0) {
                // The difference is in milliseconds; zero or more means the current time has
                // reached or passed the timestamp.
                val remainSeconds = (System.currentTimeMillis() - time)
                if (remainSeconds >= 0) {                                    //检测是否超时
                    bean.isOvertime = true
                    bean.desc = "${remainDesc}已超时"
                } else {
                    bean.isOvertime = false
                    bean.desc = "${remainDesc}即将超时，剩余"
                }
                val abs = abs(remainSeconds) / 1000                                    //拿到超时或者非超时时间绝对值
                // For example, a timestamp 9,000,000 ms in the past gives 9000 s, so hour 2 and
                // minute 30; any leftover seconds are dropped.
                bean.hour = (abs / 3600).toInt()
                bean.minute = ((abs - bean.hour * 3600) / 60).toInt()
            }
            return bean
        }
    }

    override fun toString(): String {
        return "WorkOrderOverTimeInfoBean(isShow=$isShow, desc='$desc', isOvertime=$isOvertime, hour=$hour, minute=$minute)"
    }

}
