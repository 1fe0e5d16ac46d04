/*
 * Toggles voice recording through the shared AudioRecorderUtils. A first call starts recording and
 * marks the button selected, and a second call stops the recorder. The finished listener set at
 * start resets the state, then reports the file path with its length in whole seconds, or an
 * error.
 */
package com.pelmeza.im_uikit.audio

import android.app.Activity
import android.view.View
import app.audio.record.util.AudioRecorderUtils

/**
 * Records a voice message: the first tap on the record button starts, the next one stops and hands the file
 * and its length in seconds to the listener.
 */
class VoicePlayer(private val activity: Activity) {

    enum class VoiceState { IDLE, RECORDING }

    interface VoicePlayerListener {
        fun onStateUpdated(state: VoiceState)
        fun onFinish(audioFile: String, duration: Int)
        fun onError(reason: String)
    }

    private var listener: VoicePlayerListener? = null
    /**
     * Start time in milliseconds; a value above zero means a recording is running.
     */
    private var startTime = 0L

    fun setListener(listener: VoicePlayerListener) {
        this.listener = listener
    }

    fun startRecord(container: View, button: View) {
        val recorder = AudioRecorderUtils.getInstance()
        if (startTime > 0) {
            recorder.stopRecord()
            return
        }
        recorder.init(activity.application, false)
        // Registered anew on each start. It clears startTime so that the next call starts again,
        // and it truncates the length: 2900 ms gives 2 seconds.
        recorder.setOnFinishedRecordListener { file ->
            val duration = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            startTime = 0
            button.isSelected = false
            listener?.onStateUpdated(VoiceState.IDLE)
            if (file != null) listener?.onFinish(file.absolutePath, duration) else listener?.onError("录音失败")
        }
        startTime = System.currentTimeMillis()
        recorder.startRecord()
        button.isSelected = true
        listener?.onStateUpdated(VoiceState.RECORDING)
    }
}
