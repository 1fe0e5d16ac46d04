/*
 * Shows a dialog that either records a press-and-hold voice clip or plays an existing one, and
 * newInstance picks the mode by whether the "file" argument is null. In record mode, pressing the
 * button starts the chronometer, the GIF and the recorder, and releasing stops them. The
 * finished-record listener keeps the clip only if the chronometer reads at least 3 seconds, and
 * confirm hands recordedFile (possibly null) to the RecordCallback. In playback mode,
 * AudioPlayerManager plays the path or URL while its callbacks swap the icon between animated and
 * still. Playback is stopped on pause and dismiss, and the window is sized in onStart.
 */
package com.belmemex.wnyg.widget.dialog

import android.annotation.SuppressLint
import android.app.Application
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.audio.record.util.AudioRecorderUtils
import app.ui.helper.showToastMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.pelmeza.basecore.DensityUtil
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.im_uikit.audio.AudioPlayCallback
import com.pelmeza.im_uikit.audio.AudioPlayerManager
import com.belmemex.wnyg.R
import java.io.File
import java.io.FileNotFoundException

class AudioRecordDialog : DialogFragment() {

    /**
     * Set through setCallback and read only in record mode when confirm is tapped; if it is null,
     * the recording is not handed on.
     */
    private var callback: RecordCallback? = null

    /**
     * Read from the "file" argument: null selects record mode, otherwise it is the playback
     * source, either a local path or an http(s) URL.
     */
    private var audioPath: String? = null
    private var timer: Chronometer? = null
    /**
     * Holds the last clip of 3 seconds or more, and is reset to null when a clip is too short, so
     * confirm can pass null.
     */
    private var recordedFile: File? = null

    /**
     * 获取已录制时长
     */
    private fun elapsedSeconds(chronometer: Chronometer): String {
        // Works from the chronometer's displayed text, so resolution is whole seconds: "1:02:03"
        // (7 chars) gives 3600+120+3 = 3723, "00:45" (5 chars) gives 45, and any other length,
        // such as "10:00:00" (8 chars), gives "0".
        val time = chronometer.text.toString()
        return when (time.length) {
            7 -> {//含时分秒
                val strings = time.split(":")
                ((strings[0].toInt() * 60 * 60) + (strings[1].toInt() * 60) + strings[2].toInt()).toString()
            }
            5 -> {//含分秒
                val strings = time.split(":")
                ((strings[0].toInt() * 60) + strings[1].toInt()).toString()
            }
            else -> {
                "0"
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews(view: View) {
        val audioIv = view.findViewById<ImageView>(R.id.btnAudio)
        val tvConfirm = view.findViewById<android.widget.TextView>(R.id.tvConfirm)
        val tvRecordState = view.findViewById<android.widget.TextView>(R.id.tvRecordState)
        timer = view.findViewById(R.id.chronometer)
        // Arguments are read here, so the bundle must be set (newInstance does this) before the
        // view is created.
        audioPath = arguments?.getString("file")
        if (audioPath == null) {
            AudioRecorderUtils.getInstance()
                .init(requireActivity().application, false)
            audioIv.setOnTouchListener { v, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Glide.with(this).asGif().load(R.mipmap.icon_gif).into(audioIv)
                        timer?.visibility = View.VISIBLE
                        // Resetting base to now makes each press count from zero, which
                        // elapsedSeconds depends on.
                        timer?.base = SystemClock.elapsedRealtime()
                        timer?.start()
                        AudioRecorderUtils.getInstance().startRecord()
                        tvRecordState.text = "正在录音..."
                    }
                    // CANCEL is handled like UP so recording also stops when a parent view takes
                    // over the gesture.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // The drawable is a GifDrawable only once the load started on ACTION_DOWN
                        // has finished.
                        val d = audioIv.drawable as? GifDrawable
                        if (d?.isRunning == true) {
                            d.stop()
                        }
                        timer?.stop()
                        AudioRecorderUtils.getInstance().stopRecord()
                    }
                }
                // Returning true consumes ACTION_DOWN, which is what lets the later UP/CANCEL
                // events reach this listener.
                true
            }
            AudioRecorderUtils.getInstance()
                .setOnFinishedRecordListener { file ->
                    when {
                        file != null -> {
                            // The chronometer was stopped on release, so its text is the held
                            // duration. Under 3 seconds the clip is rejected; timer!! relies on
                            // the chronometer found in the layout.
                            if (elapsedSeconds(timer!!).toInt() < 3) {
                                // The file is only scheduled for deletion at JVM exit, not removed
                                // now, and recordedFile is cleared so confirm passes null.
                                file.deleteOnExit()
                                tvRecordState.text = "时间过短，请重新录制"
                                recordedFile = null
                            } else {
                                // For an accepted clip, the state text shows the file size in KB.
                                tvRecordState.text =
                                    CacheDirUtils.formatSize(file.length(), CacheDirUtils.MemoryUnit.KB);
                                recordedFile = file
                            }
                        }
                    }
                }
            tvConfirm.setOnClickListener {
                callback?.onRecorded(recordedFile)
                dismiss()
            }
        } else {
            // In playback mode the chronometer is INVISIBLE, so it keeps its layout space, and
            // confirm only closes the dialog.
            tvRecordState.visibility = View.GONE
            timer?.run {
                visibility = View.INVISIBLE
            }
            playAudio(audioPath!!, audioIv)
            tvConfirm.setOnClickListener { dismiss() }
        }
    }

    private fun playAudio(uri: String, view: ImageView) {
        try {
            // Strings starting with "http" (which includes "https") are parsed as URLs; anything
            // else is treated as a local file path.
            val fileUri =
                if (uri.startsWith("http")) Uri.parse(uri) else Uri.fromFile(File(uri))
            AudioPlayerManager.getInstance().startPlay(requireContext(), fileUri, object : AudioPlayCallback {

                // Stop and complete both load the same resource as a bitmap, leaving a still first
                // frame in place of the animation.
                override fun onStop(uri: Uri) {
                    Glide.with(requireActivity()).asBitmap().load(R.mipmap.icon_gif)
                        .into(view)
                }

                override fun onStart(uri: Uri) {
                    Glide.with(requireActivity()).asGif().load(R.mipmap.icon_gif)
                        .into(view)
                }

                override fun onComplete(uri: Uri) {
                    Glide.with(requireActivity()).asBitmap().load(R.mipmap.icon_gif)
                        .into(view)
                }
            })
        } catch (ex: FileNotFoundException) {
            showToastMessage("资源未找到")
        } catch (e: Exception) {
            showToastMessage("播放录音文件出错：${e.message}")
        }
    }

    private fun setDialogSize() {
        dialog?.let {
            val window: Window? = dialog!!.window
            val wl: Window = dialog!!.window!!
            //设置布局参数
            val attributes: WindowManager.LayoutParams = wl.attributes
            // The window is 250 dp wide by 300 dp tall, with a transparent background so only the
            // layout's own drawing shows.
            attributes.height = DensityUtil.dpToPx(requireContext(), 300.0f)
            attributes.width = DensityUtil.dpToPx(requireContext(), 250.0f)
            window?.setBackgroundDrawable(ColorDrawable(0))
            //设置对话框布局
            window?.setLayout(attributes.width, attributes.height)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_audio_record, container, false)
        // Listeners are attached before the view is returned, so they are in place before the
        // dialog appears.
        initViews(view)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stopping here and in onPause ends playback once the dialog is gone or backgrounded; this
        // is also called in record mode.
        AudioPlayerManager.getInstance().stopPlay()
    }

    override fun onPause() {
        super.onPause()
        AudioPlayerManager.getInstance().stopPlay()
    }

    override fun onStart() {
        super.onStart()
        // Sizing happens in onStart because the dialog's window exists by then.
        setDialogSize()
    }

    fun setCallback(callback: RecordCallback?) {
        this.callback = callback
    }

    interface RecordCallback {
        fun onRecorded(file: File?)
    }

    companion object Factory {
        /**
         * A null file opens the recorder; a non-null path or URL opens playback.
         */
        fun newInstance(file: String?): AudioRecordDialog {
            val dialog = AudioRecordDialog()
            dialog.arguments = Bundle().apply { putString("file", file) }
            return dialog
        }
    }

}
