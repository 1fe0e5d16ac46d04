/*
 * Keeps one shared recorder for the whole process. init must run first, because startRecord reads
 * the cache dir through app!! outside its try block and would throw. startRecord sets recorder and
 * file only after MediaRecorder has started; any failure while setting up releases it and leaves
 * both null. stopRecord takes the recorder, stops and releases it, then passes the listener the
 * file, or null when stopping failed.
 */
package app.audio.record.util

import android.app.Application
import android.media.MediaRecorder
import android.util.Log
import java.io.File

/**
 * Records the microphone into an .amr file in the app's cache dir; the file goes to the listener on stop.
 */
class AudioRecorderUtils private constructor() {

    private var app: Application? = null
    private var debug = false
    private var recorder: MediaRecorder? = null
    private var file: File? = null
    private var listener: ((File?) -> Unit)? = null

    fun init(app: Application, debug: Boolean) {
        this.app = app
        this.debug = debug
    }

    fun setOnFinishedRecordListener(listener: (File?) -> Unit) {
        this.listener = listener
    }

    fun startRecord() {
        // The millisecond clock in the name makes each start write a new file, e.g. audio_1234.amr
        // at time 1234.
        val out = File(app!!.cacheDir, "audio_${System.currentTimeMillis()}.amr")
        try {
            recorder = MediaRecorder()
            recorder!!.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                setOutputFile(out.absolutePath)
                prepare()
                start()
            }
            file = out
        } catch (e: Exception) {
            if (debug) Log.e("AudioRecorderUtils", "startRecord", e)
            recorder?.release()
            recorder = null
            file = null
        }
    }

    fun stopRecord() {
        val r = recorder ?: return
        // Cleared before stop, so a repeated stopRecord returns at its first line without calling
        // the listener.
        recorder = null
        val done = try {
            r.stop()
            file
        } catch (e: Exception) {
            if (debug) Log.e("AudioRecorderUtils", "stopRecord", e)
            // A failed stop removes the partial file and reports null.
            file?.delete()
            null
        } finally {
            r.release()
        }
        file = null
        listener?.invoke(done)
    }

    companion object {
        private val sInstance by lazy { AudioRecorderUtils() }

        @JvmStatic
        fun getInstance(): AudioRecorderUtils = sInstance
    }
}
