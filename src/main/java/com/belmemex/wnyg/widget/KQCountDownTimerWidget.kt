/*
 * Counts down to an absolute end time in epoch milliseconds and shows the days, hours and minutes
 * left as two-digit numbers on rounded, tinted backgrounds. startCountDown cancels any earlier
 * timer, stores endTime, draws the first value and starts a CountDownTimer. Each tick recomputes
 * the display from endTime and the wall clock. On finish it shows zeros and notifies the listener.
 * As a LifecycleEventObserver it pauses on stop, restarts on resume and drops the timer on
 * destroy, but it only does so if the owner registers it. endTime and timer are the state shared
 * by all of these paths.
 */
package com.belmemex.wnyg.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.SizeUtils
import com.belmemex.wnyg.R

class KQCountDownTimerWidget : LinearLayout, LifecycleEventObserver {
    /**
     * Both colors are replaced by the attribute values in the constructor, with the same
     * fallbacks.
     */
    private var textColor = ContextCompat.getColor(context, R.color.color_FFA27F)
    private var bgColor = Color.parseColor("#33FFA27F")
    private lateinit var mTvDay: TextView
    private lateinit var mTvDayUnit: TextView
    private lateinit var mTvHour: TextView
    private lateinit var mTvHourUnit: TextView
    private lateinit var mTvMinute: TextView
    private lateinit var mTvMinuteUnit: TextView

    /**
     * Values above 99 are not cut off. For example, 123 days prints as "123".
     */
    private fun formatTwoDigits(i: Int): String {
        return String.format("%02d", i)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.KQCountDownTimerWidget).apply {
            textColor = getColor(1, ContextCompat.getColor(context, R.color.color_FFA27F))
            bgColor = getColor(0, Color.parseColor("#33FFA27F"))
            recycle()
        }
        initView()

    }

    private fun initView() {
        val view: View = LayoutInflater.from(context).inflate(R.layout.widget_countdown_timer, this, true)
        mTvDay = view.findViewById(R.id.mTvDay)
        mTvDayUnit = view.findViewById(R.id.mTvDayUnit)
        mTvHour = view.findViewById(R.id.mTvHour)
        mTvHourUnit = view.findViewById(R.id.mTvHourUnit)
        mTvMinute = view.findViewById(R.id.mTvMinute)
        mTvMinuteUnit = view.findViewById(R.id.mTvMinuteUnit)
        mTvDay.setTextColor(textColor)
        mTvHour.setTextColor(textColor)
        mTvMinute.setTextColor(textColor)
        // Each call builds a new drawable, so the three views do not share drawable state.
        mTvDay.background = getBgDrawable()
        mTvHour.background = getBgDrawable()
        mTvMinute.background = getBgDrawable()

        resetTimeShow()
    }

    private fun getBgDrawable(): GradientDrawable {
        return GradientDrawable().apply {
            setColor(bgColor)
            cornerRadius = SizeUtils.dp2px(5f).toFloat()
        }
    }

    private fun resetTimeShow() {
        mTvDay.text = formatTwoDigits(0)
        mTvHour.text = formatTwoDigits(0)
        mTvMinute.text = formatTwoDigits(0)
    }

    /**
     * Minutes are rounded down, except in the last minute, which shows 01. For example, 90061 s
     * gives 1501 min, which is 1 day, 61 % 60 = 1 hour and 1 minute, shown as 01 01 01. 125 s
     * gives 00 00 02.
     */
    private fun setTimeShow(secondTotal: Long) {
        resetTimeShow()
        val currentTimeMillis = System.currentTimeMillis()
        // Once endTime has passed, the display stays at zeros whatever secondTotal is.
        if (endTime <= currentTimeMillis) {
            return
        }
        if (secondTotal <= 60L) {
            mTvMinute.text = formatTwoDigits(1)
        } else {
            var day = 0
            var hour = 0
            var minute = 0
            if (secondTotal < 60 * 60L) {
                var totalToMinute: Long = secondTotal / 60
                minute = totalToMinute.toInt()
            } else if (secondTotal < 60 * 60 * 24L) {
                val totalToMinute: Long = secondTotal / 60
                hour = (totalToMinute / 60).toInt()
                minute = (totalToMinute % 60L).toInt()
            } else {
                val totalToMinute: Long = secondTotal / 60
                day = (totalToMinute / (60 * 24)).toInt()
                hour = (totalToMinute % (60 * 24) / 60).toInt()
                minute = (totalToMinute % 60L).toInt()
            }
            mTvDay.text = formatTwoDigits(day)
            mTvHour.text = formatTwoDigits(hour)
            mTvMinute.text = formatTwoDigits(minute)
        }
    }


    private var timer: CountDownTimer? = null
    private var endTime = 0L
    /**
     * The timer reference is kept, so a later ON_RESUME sees it as non-null and restarts the
     * countdown.
     */
    fun cancelTimer() {
        timer?.cancel()
    }

    /**
     * An end time in the past leaves zeros on screen, starts no timer and does not call the finish
     * listener.
     */
    fun startCountDown(endTime: Long) {
        timer?.cancel()
        timer = null
        this.endTime = endTime
        resetTimeShow()
        val currentTimeMillis = System.currentTimeMillis()
        if (this.endTime <= currentTimeMillis) {
            return
        }
        setTimeShow((this.endTime - System.currentTimeMillis()) / 1000)
        // The clock is read again because time has passed since the check above.
        if (this.endTime > System.currentTimeMillis()) {
            val countDownNumber = this.endTime - System.currentTimeMillis()
            // The display only has minute precision, so a 30 s tick keeps it no more than about
            // half a minute stale.
            timer = object : CountDownTimer(countDownNumber, 30000) {//毫秒为单位;
                override fun onTick(millisUntilFinished: Long) {
                    // Using endTime instead of millisUntilFinished keeps the display right after a
                    // pause and restart.
                    setTimeShow((this@KQCountDownTimerWidget.endTime - System.currentTimeMillis()) / 1000)
                }

                override fun onFinish() {
                    setTimeShow(0)
                    onFinishListener?.onFinish()
                    // Clearing the reference makes a later ON_RESUME do nothing once the countdown
                    // has ended.
                    timer = null
                }
            }
            timer?.start()
        }
    }

    /**
     * After a stop, resume either restarts from endTime or, if the end passed while stopped, calls
     * onFinish directly. That shows zeros, reports the finish late and clears the timer.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                timer?.cancel()
                timer = null
            }
            Lifecycle.Event.ON_RESUME -> {
                if (timer != null) {
                    if (endTime > System.currentTimeMillis()) startCountDown(endTime) else timer?.onFinish()
                }
            }
            Lifecycle.Event.ON_STOP -> {
                timer?.cancel()
            }
            else -> {
            }
        }
    }

    /**
     * Optional. The interface gives onFinish an empty default body, so implementers do not need to
     * override it.
     */
    private var onFinishListener: OnFinishListener? = null

    interface OnFinishListener {
        fun onFinish() {}
    }

    fun setOnFinishListener(onFinishListener: OnFinishListener) {
        this.onFinishListener = onFinishListener
    }

    companion object
}
