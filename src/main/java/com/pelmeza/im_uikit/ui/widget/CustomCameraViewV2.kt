/*
 * A camera screen widget: it fills itself with a CameraView preview and lays a shoot button and a
 * close button over it at the bottom. A tap on shoot stops a running video, or else takes a
 * picture. A long press starts a video only while captureMode is VIDEO. Results come back through
 * the CameraView listener, which reports to both the CameraCallback and the FlowCameraListener,
 * and close taps go to the ClickListener.
 */
package com.pelmeza.im_uikit.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.WhiteBalance
import com.solvodex.open.flowcamera.listener.ClickListener
import com.solvodex.open.flowcamera.listener.FlowCameraListener
import java.io.File

/**
 * The chat's camera: the preview, a shoot button (a tap takes a picture; in video mode a long press records a video,
 * which a tap stops) and a close button at the bottom.
 */
class CustomCameraViewV2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface CameraCallback {
        fun onCaptureStart()
        fun onCaptureStop()
        fun onPhotoCaptured(file: File)
    }

    private val cameraView = CameraView(context)
    /**
     * Only gates the long press; a tap always switches the CameraView to picture mode.
     */
    var captureMode = Mode.VIDEO
    /**
     * Video length limit in seconds, passed to takeVideo in milliseconds; it stays 0 until
     * setRecordVideoMaxTime is called.
     */
    private var maxSeconds = 0
    private var flowListener: FlowCameraListener? = null
    private var callback: CameraCallback? = null
    private var leftListener: ClickListener? = null

    init {
        addView(cameraView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val shoot = ImageView(context).apply {
            setImageResource(android.R.drawable.ic_menu_camera)
            contentDescription = "拍摄"
        }
        val left = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }
        // Sizes are raw pixels, not dp.
        addView(shoot, LayoutParams(160, 160, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        addView(left, LayoutParams(120, 120, Gravity.BOTTOM or Gravity.START))
        cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                callback?.onCaptureStop()
                // The picture is written asynchronously to a new cache file; only a file that was
                // written reaches the callback and the flow listener.
                result.toFile(newFile("jpeg")) { file ->
                    if (file != null) {
                        callback?.onPhotoCaptured(file)
                        flowListener?.captureSuccess(file)
                    }
                }
            }

            override fun onVideoTaken(result: VideoResult) {
                callback?.onCaptureStop()
                flowListener?.recordSuccess(result.file)
            }

            override fun onCameraError(exception: CameraException) {
                // Errors carry code 0, and an empty message when the exception has none.
                flowListener?.onError(0, exception.message ?: "", exception)
            }
        })
        shoot.setOnClickListener {
            // While a video is recording, a tap ends it, and onVideoTaken then reports it.
            if (cameraView.isTakingVideo) {
                cameraView.stopVideo()
            } else {
                cameraView.mode = Mode.PICTURE
                callback?.onCaptureStart()
                cameraView.takePicture()
            }
        }
        shoot.setOnLongClickListener {
            // Returning false leaves the long press unconsumed when the widget is not in video
            // mode or is already recording.
            if (captureMode != Mode.VIDEO || cameraView.isTakingVideo) return@setOnLongClickListener false
            cameraView.mode = Mode.VIDEO
            callback?.onCaptureStart()
            // After setRecordVideoMaxTime(15), this records for at most 15000 ms.
            cameraView.takeVideo(newFile("mp4"), maxSeconds * 1000)
            true
        }
        left.setOnClickListener { leftListener?.onClick() }
    }

    /**
     * Names the file after the current time in milliseconds, with the given extension, under the
     * app cache directory.
     */
    private fun newFile(type: String) = File(context.cacheDir, "${System.currentTimeMillis()}.$type")

    /**
     * CameraView opens and closes the camera following this owner's lifecycle.
     */
    fun setBindToLifecycle(owner: LifecycleOwner) = cameraView.setLifecycleOwner(owner)

    fun setWhiteBalance(whiteBalance: WhiteBalance) = cameraView.setWhiteBalance(whiteBalance)

    fun setHdrEnable(hdr: Hdr) = cameraView.setHdr(hdr)

    fun setRecordVideoMaxTime(seconds: Int) {
        maxSeconds = seconds
    }

    fun setFlowCameraListener(listener: FlowCameraListener) {
        flowListener = listener
    }

    fun setOnOperationClickListener(callback: CameraCallback) {
        this.callback = callback
    }

    fun setLeftClickListener(listener: ClickListener) {
        leftListener = listener
    }
}
