/*
 * Runs an attendance camera that returns either a recorded video path or a photo stamped with a
 * marker showing staff name, location and capture time. The address comes from the
 * "locationAddress" extra; when that is empty, a KQLocationClient started after location
 * permission shows a first address, and the view model's location detail replaces it. onCapture
 * fills the date and time and shows the marker, and onReset hides it. A photo callback draws the
 * marker bitmap onto the photo, saves the merged image, deletes the original and returns the new
 * path; both paths finish with RESULT_OK and an "isVideo" flag.
 */
package com.belmemex.wnyg.main.service.attendance.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import com.solvodex.open.flowcamera.n.b_2
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.BitmapUtils
import com.belmemex.wnyg.utils.DateUtils
import com.pelmeza.basecore.utils.ImageSaveUtils
import com.otaliastudios.cameraview.l.i_2
import com.otaliastudios.cameraview.l.n
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.ActivityAttendanceTakeCameraBinding
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.attendance.widget.AttendanceCustomCameraView
import com.belmemex.wnyg.utils.PermissionUtils
import com.belmemex.wnyg.utils.location.KQLocationClient
import com.taltatix.baseui.comm.LocationViewModel
import f.m.a.m_2
import java.io.File
import java.io.IOException

@RouterAnno(path = "AttendanceTakeCameraActivity")
class AttendanceTakeCameraActivity : BaseActivity<ActivityAttendanceTakeCameraBinding>(),
    AttendanceCustomCameraView.OperationListener {
    /**
     * Starts from the launch extra and is later overwritten by the location detail result, which
     * may set it to null.
     */
    private var locationAddress: String? = null

    private val viewModel: LocationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        k.c.b.a.e.a.b_2.b(this, LocationViewModel::class, null, null)
    }

    override fun getViewModel(): LocationViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_take_camera
    }

    override fun initView() {
        locationAddress = intent?.getStringExtra("locationAddress")

        mDataBind.flowCamera
            .apply {
                setBindToLifecycle(this@AttendanceTakeCameraActivity)
                setWhiteBalance(n.AUTO)
                setHdrEnable(i_2.ON)
                setFlowCameraListener(object : b_2 {
                    // Reuses the activity's launch intent as the result intent, unlike the photo
                    // path, which builds a new Intent.
                    override fun a(file: File) {
                        //视频回调
                        intent.putExtra("isVideo", true)
                        intent.putExtra("camera_video", file.absolutePath)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun b(file: File) {
                        //照片回调
                        saveMergedPhoto(file)
                    }

                    override fun onError(
                        videoCaptureError: Int,
                        message: String,
                        cause: Throwable?
                    ) {
                        // The screen closes without setting a result, so the caller does not get
                        // RESULT_OK.
                        m_2.i("拍照出错，请重试")
                        finish()
                    }
                })

                setOnOperationClickListener(this@AttendanceTakeCameraActivity)
                setLeftClickListener {
                    finish()
                }
            }
    }

    override fun initData() {
        super.initData()
        val staff_name = Settings.Account.staffName
        mDataBind.tvName.text = staff_name
        mDataBind.tvLocation.text = locationAddress
        //获取定位信息
        if (TextUtils.isEmpty(locationAddress)) {
            PermissionUtils.requestLocationPermission(this) {
                mLocationClient = KQLocationClient(this, object : KQLocationClient.OnLocationListener {
                    override fun onGetLocation(resultBean: KQLocationClient.LocationResult) {
                        mDataBind.tvLocation.text = resultBean.address
                        viewModel.queryLocationDetail(resultBean.longitude, resultBean.latitude)
                    }
                })
                lifecycle.addObserver(mLocationClient)
                mLocationClient.restart()
            }
            // Registered whether or not permission is granted; an empty address still clears
            // locationAddress but leaves the shown text unchanged.
            viewModel.getLocationDetailLiveData().observe(this) {
                val address = it?.address
                this.locationAddress = address
                if (!TextUtils.isEmpty(address)) {
                    mDataBind.tvLocation.text = address
                }
            }
        }

    }

    /**
     * Assigned only inside the permission callback, so reading it before the permission is granted
     * would throw.
     */
    private lateinit var mLocationClient: KQLocationClient

    override fun onReset() {
        mDataBind.mClMarkerView.visibility = View.GONE
    }

    /**
     * Date and time come from one timestamp so both lines agree, formatted as "yyyy.MM.dd" and
     * "HH:mm".
     */
    override fun onCapture() {
        val currentTimeMillis = System.currentTimeMillis()
        mDataBind.tvDate.text = DateUtils.formatDate(currentTimeMillis, "yyyy.MM.dd")
        mDataBind.tvTime.text = DateUtils.formatDate(currentTimeMillis, "HH:mm")

        mDataBind.mClMarkerView.visibility = View.VISIBLE
    }


    //保存合并后的相片
    private fun saveMergedPhoto(file: File) {
        // Every exit below, whether a decode failure, a save error or a success, hides this
        // loading state.
        showLoading()
        //1.获取到原始的相片文件
        //2.将要拍摄的弹窗已经部分转为bitmap
        val viewBitmap = BitmapUtils.createBitmapFromView(mDataBind.mClMarkerView)
        //3.合并图片，生成带水印的相片
        val originalBitmap = BitmapFactory.decodeFile(file.absolutePath) ?: run {
            hideLoading()
            ToastUtils.showToast("拍照失败，请重试")
            return
        }
        // Canvas needs a mutable bitmap, so the decoded photo is copied into a mutable ARGB_8888
        // one.
        var resultBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val degree = BitmapUtils.readPictureDegree(file.absolutePath)
        // Rotating before drawing places the marker on the upright image; a degree of 0 skips the
        // rotation.
        if (degree != 0) {
            resultBitmap = BitmapUtils.rotateBitmap(resultBitmap, degree)
        }
        val canvas = Canvas(resultBitmap)
        // Drawn at (0,0) without scaling, so the marker keeps its on-screen pixel size in the
        // top-left corner whatever the photo's resolution.
        canvas.drawBitmap(viewBitmap, 0f, 0f, null)
        //4.保存成相片文件
        ImageSaveUtils.saveBitmap(this, resultBitmap, object : ImageSaveUtils.SaveCallback {

            override fun onError(e: IOException) {
                hideLoading()
                ToastUtils.showToast("拍照失败，请重试")
            }

            override fun onFailed() {
                hideLoading()
                ToastUtils.showToast("拍照失败，请重试")
            }

            override fun onSuccess(resultFile: File?) {
                hideLoading()
                //删除之前的相片文件
                try {
                    file.delete()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                //返回结果到之前的页面
                val intent = Intent()
                intent.putExtra("isVideo", false)
                // A null resultFile still finishes with RESULT_OK and an empty path.
                intent.putExtra("camera_photo", resultFile?.absolutePath.orEmpty())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

}
