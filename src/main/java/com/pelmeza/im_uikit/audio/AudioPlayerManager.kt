/*
 * Plays one audio uri at a time through a single shared instance. startPlay stops any current
 * playback, then prepares a new MediaPlayer asynchronously and starts it once it is ready. Start,
 * stop and completion are reported to the caller's callback.
 */
package com.pelmeza.im_uikit.audio

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/**
 * Plays one audio uri at a time over MediaPlayer; starting another stops the current one.
 */
class AudioPlayerManager private constructor() {

    private var player: MediaPlayer? = null
    private var uri: Uri? = null
    private var callback: AudioPlayCallback? = null

    fun startPlay(context: Context, uri: Uri, callback: AudioPlayCallback) {
        // Stopping first ends the old player and tells its callback onStop before the fields are
        // replaced.
        stopPlay()
        this.uri = uri
        this.callback = callback
        player = MediaPlayer().apply {
            setDataSource(context, uri)
            setOnPreparedListener {
                it.start()
                callback.onStart(uri)
            }
            setOnCompletionListener {
                release()
                callback.onComplete(uri)
            }
            prepareAsync()
        }
    }

    fun stopPlay() {
        player ?: return
        release()
        // uri is set before player is assigned, so it is not null here.
        callback?.onStop(uri!!)
    }

    private fun release() {
        player?.release()
        player = null
    }

    companion object {
        private val sInstance by lazy { AudioPlayerManager() }

        @JvmStatic
        fun getInstance(): AudioPlayerManager = sInstance
    }
}
