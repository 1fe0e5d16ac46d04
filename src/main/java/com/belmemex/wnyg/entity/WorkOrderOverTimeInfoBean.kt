/*
 * Turns a deadline timestamp into an overdue-or-remaining message with whole hours and minutes,
 * plus zero-padded display text.
 */
package com.belmemex.wnyg.entity

import kotlin.math.abs

/**
 * 超时时长对象
 */
class WorkOrderOverTimeInfoBean {
    var isShow:Boolean=false
    var desc:String=""
    var isOvertime:Boolean=false
    var hour=0
    var minute=0

    companion object{
        /**
         * The time argument is compared with System.currentTimeMillis(). If time is 0 or less, the
         * bean keeps its defaults. A deadline equal to now counts as overtime.
         */
        fun getInfoByTime(time:Long,remainDesc:String):WorkOrderOverTimeInfoBean{
           val bean= WorkOrderOverTimeInfoBean()
            if(time>0){
                val s=System.currentTimeMillis()-time
                if(s>=0){
                    bean.isOvertime=true
                    bean.desc="${remainDesc}已超时"
                }else{
                    bean.isOvertime=false
                    bean.desc="${remainDesc}即将超时，剩余"
                }
                val absS=abs(s)
                val second=absS/1000
                val hour=second/3600
                // Leftover seconds are dropped. For example, 5,430,000 ms gives 5430 s, hour 1 and
                // minute (5430-3600)/60 = 30.
                val minute=(second-hour.toInt()*3600)/60
                bean.hour=hour.toInt()
                bean.minute=minute.toInt()
            }
            return bean
        }
    }

    /**
     * Padding applies only below 10, so 7 shows as "07" and 125 stays "125".
     */
    fun showHour():String{
        return if(hour<10) "0$hour" else hour.toString()
    }
    fun showMinute():String{
        return if(minute<10) "0$minute" else minute.toString()
    }

    override fun toString(): String {
        return "WorkOrderOverTimeInfoBean(isShow=$isShow, desc='$desc', isOvertime=$isOvertime, hour=$hour, minute=$minute)"
    }

}
