/*
 * Runs the attendance photo/video screen: a flow camera preview sits under an overlay showing the
 * staff name, a location address and, after a shot, the date and time. The address either comes
 * from the "locationAddress" intent extra read in initView, or is resolved in initData through
 * KQLocationClient and then refined by LocationViewModel. A recorded video returns its path at
 * once. A captured photo goes through savePhoto, which decodes it, rotates it upright, stamps a
 * snapshot of the overlay onto it and saves it before returning the new path with RESULT_OK.
 * onTakePhoto and onReset show and hide that overlay around each shot.
 */
package com.belmemex.attendance.feature.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import com.belmemex.wnyg.ext.ToastUtils
import app.ui.base.activity.BindingActivity
import app.ui.helper.showToastMessage
import com.solvodex.open.flowcamera.listener.FlowCameraListener
import com.taltatix.baseui.comm.LocationViewModel
import com.taltatix.baseui.utils.requestLocationInActivity
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.util.BitmapSaveUtils
import com.pelmeza.basecore.util.ImageSaver
import com.pelmeza.basecore.util.BitmapUtils
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.utils.location.KQLocationClient
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.controls.WhiteBalance
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.attendance.AttendanceLayouts
import com.belmemex.attendance.binding.CustomCameraBinding
import com.belmemex.attendance.feature.widget.AttendanceCustomCameraView
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException

@RouterAnno(path = "AttendanceTakeCameraActivity")
class AttendanceTakeCameraActivity :
    BindingActivity<CustomCameraBinding>(), AttendanceCustomCameraView.OperationListener {

    /**
     * Filled from the intent in initView; when it is non-empty at the time initData runs, no
     * location request or observer is set up.
     */
    private var locationAddress: String? = null
    private val locationViewModel: LocationViewModel by viewModel()

    override fun getLayoutId(): Int {
        return AttendanceLayouts.takeCamera
    }

    override val viewModel: LocationViewModel
        get() = locationViewModel

    override fun initData() {
        super.initData()
        val staffName = Settings.Account.staffName
        mDataBind.timeText.text = staffName
        mDataBind.subtitleText.text = locationAddress
        if (TextUtils.isEmpty(locationAddress)) {
            // The client is created only inside this block, which is why mLocationClient is
            // lateinit and stays uninitialized when an address was supplied.
            requestLocationInActivity(this) {
                mLocationClient = KQLocationClient(this, object : KQLocationClient.LocationCallback {
                    override fun onGetLocation(resultBean: KQLocationClient.LocationResult) {
                        // The client's raw address is shown immediately, and the view model is
                        // asked for location details from the same coordinates.
                        mDataBind.subtitleText.text = resultBean.address
                        locationViewModel.getLocation(resultBean.longitude, resultBean.latitude)
                    }
                })
                // Registered as a lifecycle observer so the client is tied to this activity's
                // lifecycle before restart starts it.
                lifecycle.addObserver(mLocationClient)
                mLocationClient.restart()
            }
            // A null or empty address from the view model leaves the client's raw address on
            // screen.
            locationViewModel.locationDetailBean.observe(this) {
                locationAddress = it?.address
                if (!TextUtils.isEmpty(locationAddress)) {
                    mDataBind.subtitleText.text = locationAddress
                }
            }
        }
    }

    override fun initView() {
        locationAddress = intent?.getStringExtra("locationAddress")


        mDataBind.flowCamera.apply {
            // 生命周期关联
            setBindToLifecycle(this@AttendanceTakeCameraActivity)
            //设置自动白平衡
            setWhiteBalance(WhiteBalance.AUTO)
            setHdrEnable(Hdr.ON)

            setFlowCameraListener(object : FlowCameraListener {
                override fun recordSuccess(file: File) {
                    // The video result is written onto the activity's own launch intent, while the
                    // photo path builds a fresh Intent.
                    this@AttendanceTakeCameraActivity.intent.putExtra("isVideo", true)
                    this@AttendanceTakeCameraActivity.intent.putExtra(
                        "camera_video",
                        file.absolutePath
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun captureSuccess(file: File) {
                    savePhoto(file)
                }

                // Any capture error closes the screen after a toast without setting RESULT_OK.
                override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                    ToastUtils.show("拍照出错，请重试")
                    this@AttendanceTakeCameraActivity.finish()
                }
            })

            //操作监听 UI
            setOnOperationClickListener(this@AttendanceTakeCameraActivity)

            setLeftClickListener {
                finish()
            }
        }
    }

    /**
     * Assigned only inside the location request callback; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLocationClient: KQLocationClient

    private fun savePhoto(photoFile: File) {
        showLoading()

        // The overlay is captured first, while it still shows the date and time written by
        // onTakePhoto.
        val markerBitmap = BitmapUtils.captureView(mDataBind.mClMarkerView)
        val rawBitmap = BitmapFactory.decodeFile(photoFile.absolutePath)
        if (null == rawBitmap) {
            hideLoading()
            showToastMessage("拍照失败，请重试")
            return
        }
        // decodeFile yields an immutable bitmap, and Canvas needs a mutable one, hence the
        // ARGB_8888 copy.
        var resultBitmap = rawBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val orientation = BitmapUtils.readExifRotation(photoFile.absolutePath)
        // Rotation happens before the overlay is drawn, so the marker lands at the top-left of the
        // upright image, not of the sensor-oriented frame.
        if (orientation != 0) {
            resultBitmap = BitmapUtils.rotateBitmap(resultBitmap, orientation)
        }
        // The overlay is drawn at its captured pixel size with no scaling to the photo's
        // resolution.
        Canvas(resultBitmap).drawBitmap(
            markerBitmap,
            0f,
            0f,
            null
        )
        BitmapSaveUtils.saveBitmap(this, resultBitmap, object : ImageSaver.SaveCallback {
            override fun onError(e: IOException) {
                hideLoading()
                showToastMessage("拍照失败，请重试")
            }

            override fun onCancel() {
                hideLoading()
                showToastMessage("拍照失败，请重试")
            }

            // The original capture is deleted only after the stamped copy is saved; on error or
            // cancel it stays on disk and the screen stays open.
            override fun onSuccess(resultFile: File?) {
                hideLoading()
                try {
                    photoFile.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val innerIntent = Intent()
                innerIntent.putExtra("isVideo", false)
                // A null result file still returns RESULT_OK, with an empty path.
                innerIntent.putExtra("camera_photo", resultFile?.absolutePath ?: "")
                setResult(Activity.RESULT_OK, innerIntent)
                finish()
            }

        })
    }

    /**
     * Hides the overlay again after a retake, so it is only visible once a shot has been taken.
     */
    override fun onReset() {
        mDataBind.mClMarkerView.visibility = View.GONE
    }

    /**
     * The date and time are taken once, so the title and status always come from the same instant.
     */
    override fun onTakePhoto() {
        val nowMills = System.currentTimeMillis()
        val date = DateFormatUtils.format(nowMills, "yyyy.MM.dd")
        mDataBind.titleText.text = date
        mDataBind.statusText.text = DateFormatUtils.format(nowMills, "HH:mm")
        mDataBind.mClMarkerView.visibility = View.VISIBLE
    }
}
