/*
 * Runs the face capture screen for attendance: it shows a CameraX front-camera preview and, on
 * submit, turns the current preview frame into a cropped face image for the view model.
 * cropAndSave compresses the full frame and saves the crop in nested callbacks. It then hands both
 * files to saveFacePic, which recompresses the crop into the cache directory. The type extra, kept
 * in the type field, selects enrolment (1) or comparison (any other value) both in the status text
 * and in saveFacePic. Results come back through view-model LiveData and are broadcast on
 * LiveEventBus channels before the screen finishes, so the caller does not get an activity result.
 */
package com.belmemex.attendance.feature.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.ui.base.activity.BindingActivity
import app.ui.helper.setSafeClickListener
import app.ui.helper.showToastMessage
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.entity.AttendanceClockFaceResultBean
import com.pelmeza.basecore.util.BitmapSaveUtils
import com.pelmeza.basecore.util.ImageSaver
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.im_uikit.util.ImageUtils
import com.luck.picture.lib.utils.DateUtils
import com.tencent.bugly.crashreport.CrashReport
import com.belmemex.attendance.AttendanceLayouts
import com.belmemex.attendance.binding.CameraCheckBinding
import com.belmemex.attendance.feature.AttendanceClockViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 拍照 人脸 页面
 *
 */
class AttendanceTakeFacePicActivity : BindingActivity<CameraCheckBinding>() {


    companion object {

        /**
         * The activity is started with startActivity, so callers must listen on the LiveEventBus
         * channels rather than use onActivityResult.
         */
        fun start(act: Activity, type: Int) {
            val intent = Intent(act, AttendanceTakeFacePicActivity::class.java)
            intent.putExtra("type", type)
            act.startActivity(intent)
        }
    }

    /**
     * Assigned in initView through initExecutor and shut down in onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService

    private val clockViewModel by viewModel<AttendanceClockViewModel>()

    override val viewModel: AttendanceClockViewModel
        get() = clockViewModel

    override fun getLayoutId(): Int {
        return AttendanceLayouts.takeFacePic
    }

    private var type: Int = 1

    override fun initData() {
        super.initData()

        // Only a true value is forwarded; false or null leaves the screen open.
        clockViewModel.checkSuccess.observe(this) {
            if (it == true) {
                LiveEventBus.get(
                    "channel_attendance_face_entry_result",
                    Boolean::class.java
                ).post(true)
                finish()
            }
        }

        // Each distance emission is wrapped in a result bean with punchCardModel "app" and ends
        // the screen.
        clockViewModel.distance.observe(this) {
            val clockFaceResultBean = AttendanceClockFaceResultBean(true, it, "")
            clockFaceResultBean.punchCardModel = "app"

            LiveEventBus.get(
                "channel_attendance_face_contrast_result",
                AttendanceClockFaceResultBean::class.java
            ).post(clockFaceResultBean)

            finish()
        }
    }

    override fun initView() {
        // Falls back to 1 (enrolment) when the extra is missing or the intent is null.
        type = intent?.getIntExtra("type", type) ?: 1

        initExecutor()

        // Posted so the view has been measured; it shrinks the preview to two-thirds, e.g.
        // 1080x1440 becomes 720x960.
        mDataBind.previewView.post {
            val layoutParams = mDataBind.previewView.layoutParams
            layoutParams.width = (mDataBind.previewView.width / 1.5f).toInt()
            layoutParams.height = (mDataBind.previewView.height / 1.5f).toInt()
            mDataBind.previewView.layoutParams = layoutParams
        }

        if (type == 1) {
            mDataBind.statusText.text = "录入成功后，可进行人脸打卡"
        } else {
            mDataBind.statusText.text = "人脸认证"
        }

        mDataBind.mIvClose.setSafeClickListener {
            finish()
        }
        mDataBind.mTvSubmit.setSafeClickListener {
            cropAndSave()
        }
    }

    private fun initExecutor() {
        cameraExecutor = Executors.newSingleThreadExecutor()
        startCamera()
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // Runs on the main executor, so binding to the lifecycle and showing the toast happen on
        // the main thread.
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()


            // Preview
            val preview = Preview.Builder()
                .setTargetAspectRatio(1)
                .build()
                .apply {
                    setSurfaceProvider(mDataBind.previewView.surfaceProvider)
                }

            val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

            // A missing front camera is only reported; binding is still attempted, and any
            // exception it throws is sent to CrashReport.
            val isCameraOpen = cameraProvider.hasCamera(cameraSelector)
            if (!isCameraOpen) {
                showToastMessage("没有检测到前置摄像头")
                CrashReport.postCatchedException(RuntimeException("没有检测到前置摄像头"))
            }

            try {
                // Clearing earlier bindings first keeps a repeated start from stacking use cases
                // on the camera.
                cameraProvider.unbindAll()

                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview
                )
            } catch (exc: Exception) {
                CrashReport.postCatchedException(exc)
            }

        }, ContextCompat.getMainExecutor(this))
    }

    private fun cropAndSave() {
        // The bitmap is null while the preview is not streaming, and in that case the tap does
        // nothing, with no toast.
        mDataBind.previewView.bitmap?.let {
            val measuredWidth = it.width
            val measuredHeight = it.height

            // Crop box: x starts at width/5, width is 0.7×width, y is faceY (reset to 20% of
            // height if faceY lies below the bitmap), height is half the bitmap. E.g. 720x960 with
            // faceY 200 gives x 144, width 504, y 200, height 480; with faceY 600, 600+480 ≥ 960,
            // so height becomes 960−600=360.
            val left = measuredWidth / 5
            var faceTopHeight = mDataBind.faceView.faceY
            if (faceTopHeight > it.height) {
                faceTopHeight = (it.height * 0.2f).toInt()
            }
            if (measuredWidth > 0 && measuredHeight > 0) {
                showLoading()

                val top = measuredHeight / 2
                val bitmapSmall = Bitmap.createBitmap(
                    it,
                    left,
                    faceTopHeight,
                    (measuredWidth * 0.7f).toInt(),
                    if (top + faceTopHeight >= it.height) it.height - faceTopHeight else top
                )

                // The whole frame, not the crop, is compressed here, and its file becomes oriFile
                // for the comparison.
                BitmapSaveUtils.compressBitmap(
                    this,
                    it,
                    500,
                    object : ImageSaver.SaveCallback {
                        override fun onError(e: IOException) {
                            hideLoading()
                            showToastMessage("拍照失败，请重试")
                        }

                        override fun onCancel() {
                            hideLoading()
                            showToastMessage("拍照失败，请重试")
                        }

                        // Nesting makes sure the full-frame file exists before the crop is saved
                        // and passed on.
                        override fun onSuccess(oriFile: File?) {

                            BitmapSaveUtils.saveBitmap(
                                this@AttendanceTakeFacePicActivity,
                                bitmapSmall,
                                object : ImageSaver.SaveCallback {
                                    override fun onError(e: IOException) {
                                        hideLoading()
                                        showToastMessage("拍照失败，请重试")
                                    }

                                    override fun onCancel() {
                                        hideLoading()
                                        showToastMessage("拍照失败，请重试")
                                    }

                                    override fun onSuccess(resultFile: File?) {
                                        // A null crop file ends the flow silently.
                                        resultFile?.let {
                                            saveFacePic(it, oriFile)
                                        }
                                    }

                                })
                        }
                    })

            } else {
                showToastMessage("拍照失败，请重试")
                finish()
            }
        }

    }

    private fun saveFacePic(file: File, oriFile: File?) {
        //1.保存至缓存
        val absolutePath = file.absolutePath
        val faceImagePath = CacheDirUtils.getCacheDir(this)

        // The extension is taken from the last dot, e.g. ".../a.png" gives ".png", with ".jpg"
        // when there is no dot; the output is still encoded as JPEG.
        val extensionName: String = absolutePath.let {
            val temp = it.lastIndexOf(".")
            if (temp != -1) it.substring(temp) else ".jpg"
        }
        val fileName = "${DateUtils.getCreateFileName("FACE_")}${extensionName}"
        val destFile = File(faceImagePath, fileName)
        ImageUtils.compressImageFile(
            file,
            destFile,
            120,
            Bitmap.CompressFormat.JPEG,
            80
        )

        // The saved crop is deleted only when the full frame exists; otherwise the crop itself is
        // kept, because it becomes the comparison's fallback source.
        if (oriFile != null) {
            CacheDirUtils.deleteFile(absolutePath)
        }

        // Enrolment sends only the recompressed crop. Comparison also sends the full frame, or the
        // crop file when the full frame is missing.
        if (type == 1) {
            //录入
            clockViewModel.attendanceAppFaceAdd(destFile)
        } else {
            //对比
            clockViewModel.attendanceAppFaceCheck(destFile, oriFile ?: file)
        }
    }


    /**
     * Assumes initView ran, since cameraExecutor is lateinit and would throw if never assigned.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

}
