/*
 * Counts down in one-second ticks for an SMS code, and subclasses supply onTick and onFinish. The
 * companion keeps, for each phone number, the send time in milliseconds and the SMS id. These
 * records stay in memory for the whole process, so a new timer can resume a 60-second window. A
 * record must be saved with saveSendRecord before calling getSmsId or getRemainingMillis, which
 * otherwise throw IllegalArgumentException.
 */
package com.belmemex.wnyg.widget

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.math.max

/**
 * 验证码计时器
 */
abstract class SmsCountDownTimer(time:Long) : CountDownTimer(time, 1000), LifecycleObserver {
    companion object {
        /**
         * 验证码发送时间记录
         */
        private val sendTimes = mutableMapOf<String, Long>()
        private val smsRecords = mutableMapOf<String,Pair<Long,String>>()
        val records : MutableMap<String, Pair<Long, String>>
            get() = smsRecords

        fun getSmsId(phone:String):String{
            if(!hasRecord(phone))throw IllegalArgumentException("当前手机号没有获取过验证码")
            return records[phone]?.second?:""
        }

        fun isCountingDown(phone:String):Boolean{
            if(!hasRecord(phone))return false
            val sendTime = records[phone]!!.first
            val currentTime = System.currentTimeMillis()
            // A code sent at T and checked at T + 45000 gives 45000 < 60000, so it is still
            // counting down.
            return currentTime - sendTime < 60*1000
        }

        private fun hasRecord(phone: String): Boolean {
            return records.keys.contains(phone)
        }

        fun saveSendRecord(phone: String,sendTime:Long,smsId:String) {
            records[phone] = Pair(sendTime,smsId)
        }

        fun getRemainingMillis(phone: String):Long {
            if(!hasRecord(phone))throw IllegalArgumentException("当前手机号没有获取过验证码")
            val sendTime = records[phone]!!.first
            val currentTime = System.currentTimeMillis()
            // At T + 45000 this is 15000. At T + 70000 it is -10000, which is clamped to 0.
            val remainTime = 60*1000-(currentTime-sendTime)
            return max(remainTime,0L)
        }
    }
    /**
     * 重新开始倒计时，并保存记录
     * @param phone String 手机号
     * @param saveRecord Boolean true:保存记录 false:不保存记录
     */
    fun restart(phone:String,saveRecord: Boolean) {
        // Only an existing record is refreshed, keeping its SMS id with the current time. With no
        // record nothing is saved, but the timer still starts.
        if(saveRecord){
            records[phone]?.run {
                Companion.saveSendRecord(phone, System.currentTimeMillis(),this.second)
            }
        }
        // start() counts the full time passed to the constructor, not the remaining window.
        this.start()
    }

    /**
     * This takes effect only once the timer has been added as an observer to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        cancel()
    }
}
