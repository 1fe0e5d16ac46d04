/*
 * Shows a remaining time span as two-digit day, hour and minute fields and ties a CountDownTimer's
 * start and cancel to lifecycle events. setTimeShow first zeroes all three fields. It keeps them
 * zeroed once endTime is no later than the current clock, and otherwise splits the span, treated
 * as seconds, into whole days, hours and minutes. The timer, endTime and the three text views are
 * shared state between the display and lifecycle paths.
 */
package com.taltatix.baseui.widget

import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SizeUtils

class KQCountDownTimerWidget : LinearLayout, LifecycleEventObserver {
    companion object

    private lateinit var mTvDay: TextView
    private lateinit var mTvHour: TextView
    private lateinit var mTvMinute: TextView
    private var timer: CountDownTimer? = null
    private var endTime: Long = 0
    private var bgColor = 0
    private var onFinishListener: OnFinishListener? = null


    protected constructor() : super(null)

    interface OnFinishListener

    /**
     * Pads to at least two digits: 5 becomes "05", while 123 stays "123".
     */
    private fun formatTwoDigits(time: Int): String {
        return String.format("%02d", time)
    }

    /**
     * 恢复显示状态
     */
    private fun resetDisplay() {
        mTvDay.text = formatTwoDigits(0)
        mTvHour.text = formatTwoDigits(0)
        mTvMinute.text = formatTwoDigits(0)
    }

    /**
     * A new drawable is built on each read, filled with bgColor and rounded by 5dp, so a later
     * bgColor change shows up on the next read.
     */
    private val bgDrawable: GradientDrawable
        private get() {
            val bg = GradientDrawable()
            bg.setColor(bgColor)
            bg.cornerRadius = SizeUtils.dp2px(5f).toFloat()
            return bg
        }

    private fun setTimeShow(time: Long) {
        resetDisplay()
        val currentTime = System.currentTimeMillis()
        // An end time already reached leaves the 00/00/00 display from resetDisplay, whatever span
        // was passed.
        if (endTime <= currentTime) {
            return
        }
        var day = 0
        var hour: Int
        var minute: Int
        // Sixty seconds or less shows 01 minute rather than 00, with day and hour left at 00.
        if (time <= 60) {
            mTvMinute.text = formatTwoDigits(1)
            return
        } else if (time < 60 * 60) {
            minute = (time / 60).toInt()
            hour = 0

        } else if (time < 60 * 60 * 24) {
            hour = (time / (60 * 60)).toInt()
            minute = ((time - hour * 60 * 60) / 60).toInt()

        } else {
            // Example: time = 90061 gives day 1 (86400), then hour 1 from the remaining 3661, then
            // minute 1 from the remaining 61; leftover seconds are dropped.
            day = (time / (60 * 60 * 24)).toInt()
            hour = ((time - day * 60 * 60 * 24) / (60 * 60)).toInt()
            minute = ((time - day * 60 * 60 * 24 - hour * 60 * 60) / 60).toInt()

        }
        mTvDay.text = formatTwoDigits(day)
        mTvHour.text = formatTwoDigits(hour)
        mTvMinute.text = formatTwoDigits(minute)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> timer?.start()
            Lifecycle.Event.ON_STOP -> timer?.cancel()
            // On destroy the timer is also cleared, so a later resume finds nothing to start.
            Lifecycle.Event.ON_DESTROY -> {
                timer?.cancel()
                timer = null
            }
            else -> {}
        }
    }

    fun setOnFinishListener(onFinishListener: OnFinishListener) {
        this.onFinishListener = onFinishListener
    }
}
