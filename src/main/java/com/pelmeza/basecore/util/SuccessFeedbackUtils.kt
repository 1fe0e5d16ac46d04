package com.pelmeza.basecore.util

import android.content.Context
import android.media.RingtoneManager

/**
 * Plays the device's notification sound once, as feedback for a completed action.
 */
object SuccessFeedbackUtils {

    @JvmStatic
    fun play(context: Context) {
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) ?: return
        RingtoneManager.getRingtone(context.applicationContext, uri)?.play()
    }
}
