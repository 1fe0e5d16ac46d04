package com.belmemex.wnyg.utils

import android.app.Activity
import com.pelmeza.basecore.utils.watermark.WaterMarkHelper

/** Marks a bulletin screen with the staff watermark (name, number or phone, time) over its content. */
object ReportTracker {
    fun track(activity: Activity) {
        WaterMarkHelper.createWaterMark(activity)
    }

    fun bind(activity: Activity) = track(activity)
}
