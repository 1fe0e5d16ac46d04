/*
 * Full-screen capture screen that configures a CustomCameraViewV2 for video or photo from the
 * "type" extra and returns the captured file's path as the activity result. The view's
 * FlowCameraListener routes a recorded video or a captured photo into a RESULT_OK intent keyed by
 * "isVideo". An error shows a toast and closes without a result. The remaining CameraCallback and
 * click callbacks are empty. Every close goes through the overridden finish, which applies the
 * exit transition.
 */
package com.pelmeza.im_uikit.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.solvodex.open.flowcamera.listener.FlowCameraListener
import com.pelmeza.im_uikit.Attr
import com.pelmeza.im_uikit.LayoutRes
import com.pelmeza.im_uikit.ViewIds
import com.pelmeza.im_uikit.ui.widget.CustomCameraViewV2
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.WhiteBalance
import com.xiaojinzi.component.anno.RouterAnno
import com.blankj.utilcode.util.ToastUtils
import java.io.File

@RouterAnno(path = "CameraViewActivity")
open class CameraViewActivity : AppCompatActivity(), CustomCameraViewV2.CameraCallback, View.OnClickListener {

    private var videoMode = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activityCameraView)

        // A missing extra keeps video mode; passing false switches the camera to picture capture.
        videoMode = intent.getBooleanExtra("type", true)

        initView()
    }

    open fun initView() {
        findViewById<CustomCameraViewV2>(ViewIds.cameraView).apply {
            setBindToLifecycle(this@CameraViewActivity)
            setWhiteBalance(WhiteBalance.AUTO)

            captureMode = Mode.VIDEO
            if (videoMode)
                captureMode = Mode.VIDEO
            else
                captureMode = Mode.PICTURE

            setHdrEnable(Hdr.ON)
            setRecordVideoMaxTime(15) //设置视频时长15s

            setFlowCameraListener(object : FlowCameraListener {
                override fun recordSuccess(file: File) {
                    // The result is written onto the intent that launched this activity, with the
                    // path under "camera_video", so callers pick the path key by reading
                    // "isVideo".
                    intent.putExtra("isVideo", true)
                    intent.putExtra("camera_video", file.absolutePath)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun captureSuccess(file: File) {
                    returnPhotoResult(file)
                }

                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                    ToastUtils.showShort("拍照出错，请重试")
                    finish()
                }
            })
            setOnOperationClickListener(this@CameraViewActivity)

            setLeftClickListener {
                finish()
            }
        }
    }

    /**
     * Open so subclasses can change how a photo is handed back; the default builds a fresh intent
     * with the path under "camera_photo".
     */
    open fun returnPhotoResult(file: File) {
        val intent = Intent()
        intent.putExtra("isVideo", false)
        intent.putExtra("camera_photo", file.absolutePath)

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCaptureStart() {}

    override fun onCaptureStop() {}

    override fun onClick(v: View) {}

    /**
     * Results, errors and the left button all end here, so the custom exit animation plays on each
     * of these paths.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(Attr.attrFirst, Attr.attrSecond)
    }

    override fun onPhotoCaptured(file: File) {}
}
