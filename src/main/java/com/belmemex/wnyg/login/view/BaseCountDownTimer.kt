package com.belmemex.wnyg.login.view

import android.os.CountDownTimer

/**
 * Ticks every 1000 ms, so onTick fires about once per second.
 */
abstract class BaseCountDownTimer(maxTime: Long) : CountDownTimer(maxTime, 1000) {
    companion object {
        var cachedPhone: String = ""

        // 上次成功开启倒计时的时间
        var lastStartTime: Long = 0
            private set

        // 是否可以开启倒计时
        var isCanStart: Boolean = true
    }

    fun startTiming(force: Boolean) {
        if (force) {
            lastStartTime = System.currentTimeMillis()
        }
        // The companion state is shared by all instances. isCanStart is cleared on every start, but
        // lastStartTime is updated only when forced.
        isCanStart = false
        start()
    }
}
