/*
 * Shows a play/pause button, a seek bar and a length label for one local audio file, and drives
 * playback through the shared AudioPlayManager singleton. setAudioSource must run before playFrom.
 * playFrom restarts the manager under this widget's tag, and when the manager reports onStart,
 * startPlayback creates a ProgressHandler that polls the position on the main looper. The paused
 * flag and the manager's isPlaying(playTag) together decide whether a tap or a seek pauses,
 * resumes or starts anew. releaseResources returns the UI to its idle state and clears the
 * handler; it is reached from stop, completion, reset and ON_DESTROY.
 */
package com.belmemex.wnyg.main.service.feecollection.task.widget

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.im_uikit.audio.AudioPlayListener
import com.pelmeza.im_uikit.audio.AudioPlayManager
import com.belmemex.wnyg.R
import java.io.File

class FeeCollectionAudioPlayWidget(context: Context, attr: AttributeSet) : LinearLayout(context, attr), LifecycleEventObserver {
    // interval between progress updates while playing
    private val updateIntervalMs: Long = 300
    /**
     * Exists only between startPlayback and releaseResources. While it is null there is no
     * progress polling, and scheduleProgressUpdate does nothing.
     */
    private var progressHandler: ProgressHandler? = null

    /**
     * Key passed to AudioPlayManager so that isPlaying can tell this widget's audio apart from
     * another widget's. setAudioSource falls back to the url when no tag is given.
     */
    private var playTag: String? = null
    private var audioUrl: String? = null      //本地路径

    /**
     * Set only by pausePlayback and cleared by resume, start and release. It separates a paused
     * track from an idle one, because isPlaying is false for both.
     */
    private var paused: Boolean = false

    private var listener: PlayListener? = null

    private lateinit var voiceStartView: ImageView
    private lateinit var seekBar: AppCompatSeekBar
    private lateinit var voiceLengthView: TextView

    init {
        initViews()
    }

    private fun initViews() {
        val view = LayoutInflater.from(context).inflate(R.layout.view_widget_audio_play, this, true)
        voiceStartView = view.findViewById(R.id.mIvVoiceStart)
        seekBar = view.findViewById(R.id.mSeekBar)
        voiceLengthView = view.findViewById(R.id.mTvVoiceLength)

        voiceStartView.setOnClickListener {
            togglePlayback()
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Seek bar values are seconds. While playing, the widget seeks directly. When paused,
            // it resumes first and then seeks. When idle, it starts playback, and startPlayback
            // seeks to that position once the manager reports the start.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (isPlaying) {
                    seekToSeconds(this@FeeCollectionAudioPlayWidget.seekBar.progress)
                } else {
                    if (paused) {
                        togglePlayback()
                        seekToSeconds(this@FeeCollectionAudioPlayWidget.seekBar.progress)
                    } else {
                        playFrom(this@FeeCollectionAudioPlayWidget.seekBar.progress)
                    }
                }
            }
        })
    }

    interface PlayListener {
        fun onPlayStart(widget: FeeCollectionAudioPlayWidget)
        fun onPlayStop(widget: FeeCollectionAudioPlayWidget)
        fun onPausePlay(widget: FeeCollectionAudioPlayWidget)
        fun onResumePlay(widget: FeeCollectionAudioPlayWidget)

        /**
         * check can play current audio ?
         */
        fun canPlay(widget: FeeCollectionAudioPlayWidget): Boolean
    }

    /**
     * Does nothing unless this widget's tag is playing. It removes the pending poll messages, so
     * the bar stays where it is.
     */
    private fun pausePlayback() {
        if (isPlaying) {
            listener?.onPausePlay(this)
            AudioPlayManager.getInstance().pausePlay()
            paused = true
            progressHandler?.removeCallbacksAndMessages(null)
            voiceStartView.setImageResource(R.drawable.fee_collection_task_audio_play)
        }
    }

    /**
     * Only acts after pausePlayback. It restarts the polling loop on the existing handler.
     */
    private fun resumePlayback() {
        if (paused) {
            listener?.onResumePlay(this)
            AudioPlayManager.getInstance().resumePlay()
            scheduleProgressUpdate()
            paused = false
            voiceStartView.setImageResource(R.drawable.fee_collection_task_audio_pause)
        }
    }

    private val isPlaying: Boolean
        get() = AudioPlayManager.getInstance().isPlaying(playTag)


    /**
     * Converts seconds to the milliseconds the manager takes, so 12 becomes 12000.
     */
    private fun seekToSeconds(seconds: Int) {
        AudioPlayManager.getInstance().seekTo(seconds * 1000)
    }

    /**
     * Posts message 1 after 300 ms. ProgressHandler reposts it each time it runs, which forms a
     * loop that ends when playback stops or the handler is cleared.
     */
    private fun scheduleProgressUpdate() {
        progressHandler?.sendEmptyMessageDelayed(1, updateIntervalMs)
    }

    /**
     * Clears the source so that a later playFrom returns early until setAudioSource is called
     * again.
     */
    fun reset() {
        audioUrl = null
        playTag = null
        AudioPlayManager.getInstance().stopPlay()
        releaseResources()
    }

    /**
     * Runs from the manager's onStart callback. A fresh ProgressHandler replaces any earlier one.
     * A positive duration from the manager overrides the label and bar maximum set by
     * setAudioSource; otherwise those stay as they were. Position 0 starts from the beginning
     * without seeking.
     */
    @SuppressLint("SetTextI18n")
    fun startPlayback(position: Int) {
        listener?.onPlayStart(this)
        voiceStartView.setImageResource(R.drawable.fee_collection_task_audio_pause)
        progressHandler = ProgressHandler()
        scheduleProgressUpdate()
        val i: Int = AudioPlayManager.getInstance().getDuration()
        if (i > 0) {
            voiceLengthView.text = "${i}”"
            seekBar.max = i
        }
        if (position > 0) {
            seekToSeconds(position)
        }
        paused = false
    }

    /**
     * Shared reset path for stop, completion, reset and destroy. It notifies onPlayStop on every
     * call, even if nothing was playing.
     */
    fun releaseResources() {
        listener?.onPlayStop(this)
        seekBar.progress = 0
        paused = false
        voiceStartView.setImageResource(R.drawable.fee_collection_task_audio_play)
        progressHandler?.removeCallbacksAndMessages(null)
        progressHandler = null
    }

    /**
     * ON_STOP pauses playback so it can be resumed. ON_DESTROY stops this widget's playback,
     * resets the UI and stops updates.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> pausePlayback()
            Lifecycle.Event.ON_DESTROY -> {
                // Stops the manager only when this widget's audio is playing or paused, so other
                // widgets' playback is left alone.
                if (isPlaying || paused) AudioPlayManager.getInstance().stopPlay()
                releaseResources()
            }
            else -> {}
        }
    }

    @SuppressLint("HandlerLeak")
    inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Any other message code is ignored. Once playback is no longer active, the loop
            // simply stops rescheduling.
            if (msg.what != 1) return
            if (isPlaying) {
                val duration = AudioPlayManager.getInstance().getCurrentPosition()
                updateProgress(duration)
                scheduleProgressUpdate()
            }
        }
    }

    /**
     * Values outside 0..max, such as a negative value or one past the bar's end, are dropped
     * rather than clamped.
     */
    fun updateProgress(currentPosition: Int) {
        if (currentPosition !in 0..seekBar.max) return
        seekBar.progress = currentPosition
    }

    @SuppressLint("SetTextI18n")
    fun setAudioSource(url: String, tag: String?) {
        this.audioUrl = url
        this.playTag = tag
        if (TextUtils.isEmpty(this.playTag)) this.playTag = url
        try {
            if (!MediaUtils.isLocalFile(url)) {
                throw RuntimeException("暂不支持网络音频，请先下载后再设置播放")
            }
            val duration = MediaUtils.getAudioDuration(File(url))
            voiceLengthView.text = "${duration}”"
            seekBar.max = duration
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The listener can veto playback, and an empty url aborts. Any current playback, including
     * another widget's, is stopped before this tag is registered. UI setup waits for onStart, and
     * both stop and completion reset the widget.
     */
    fun playFrom(position: Int = 0) {
        if (listener != null && listener!!.canPlay(this).not()) return
        if (TextUtils.isEmpty(audioUrl)) return
        AudioPlayManager.getInstance().stopPlay()
        AudioPlayManager.getInstance().setPlayTag(playTag)
        AudioPlayManager.getInstance().startPlay(context, Uri.parse(audioUrl), object : AudioPlayListener {
            override fun onStop(uri: Uri?) {
                releaseResources()
            }

            override fun onComplete(uri: Uri?) {
                releaseResources()
            }

            override fun onStart(uri: Uri?) {
                startPlayback(position)
            }
        })
        seekBar.isEnabled = true
    }

    fun setOnWidgetPlayListener(listener: PlayListener) {
        this.listener = listener
    }

    /**
     * A tap pauses when this tag is playing, resumes when paused, and otherwise starts from the
     * beginning.
     */
    fun togglePlayback() {
        when {
            isPlaying -> pausePlayback()
            paused -> resumePlayback()
            else -> playFrom()
        }
    }
}
