/*
 * Camera screen that stamps a text marker (current time, staff name and phone, and the address
 * once known) onto each captured photo and returns the saved file's path to the caller. initView
 * looks up the marker views and then calls initData, which fills the marker text and starts
 * location updates after the permission check. The marker is hidden while the camera runs and
 * shown when it stops. onPhotoTaken renders it to a bitmap, draws it over the photo's top-left
 * corner, saves the result and finishes with RESULT_OK.
 */
package com.belmemex.wnyg.main.service.quality.detail.pic

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.utils.BitmapUtils
import com.belmemex.wnyg.utils.DateUtils
import com.pelmeza.basecore.util.ImageUtils
import com.pelmeza.im_uikit.ui.CameraViewActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.common.runWithPermission
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.utils.location.KQLocationClient
import com.taltatix.baseui.comm.LocationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException

@RouterAnno(path = "QualityTakePicActivity")
class QualityTakePicActivity : CameraViewActivity() {

    private lateinit var mLLMarkerView: View
    private lateinit var mTvMarkerView: TextView
    /**
     * Assigned only inside the runWithPermission block of initData.
     */
    private lateinit var mLocationClient: KQLocationClient

    private val locationViewModel by viewModel<LocationViewModel>()


    @SuppressLint("SetTextI18n")
    private fun initData() {
        val staffInfo = "${Settings.Account.staffName} ${Settings.Account.phoneValue()}"

        // Placeholder text without an address, shown until a location result arrives.
        mTvMarkerView.text = "${DateUtils.format("yyyy-MM-dd HH:mm:ss")}\n$staffInfo"

        runWithPermission {
            mLocationClient = KQLocationClient(this, object : KQLocationClient.OnLocationListener {
                override fun onGetLocation(resultBean: KQLocationClient.LocationResult) {
                    mTvMarkerView.text = "${DateUtils.format("yyyy-MM-dd HH:mm:ss")}\n${resultBean.address}\n$staffInfo"
                    // Passes the coordinates to the view model, whose location detail is observed
                    // below.
                    locationViewModel.updateLocation(resultBean.longitude, resultBean.latitude)
                }
            })
            lifecycle.addObserver(mLocationClient)
            mLocationClient.restart()

        }

        // The text is rewritten only when the detail carries a non-empty address, so an empty
        // result keeps the previous text.
        locationViewModel.locationDetail().observe(this) {
            if (!TextUtils.isEmpty(it?.address)) {
                mTvMarkerView.text = "${DateUtils.format("yyyy-MM-dd HH:mm:ss")}\n${it?.address ?: ""}\n$staffInfo"
            }
        }

    }

    override fun onCameraStart() {
        super.onCameraStart()
        mLLMarkerView.visibility = View.GONE
    }

    override fun onCameraStop() {
        super.onCameraStop()
        mLLMarkerView.visibility = View.VISIBLE
    }

    override fun onPhotoTaken(file: File) {

        // The marker is drawn later at its own pixel size, without scaling to the photo.
        val markerBitmap = BitmapUtils.getViewBitmap(mLLMarkerView)

        val photoBitmap = BitmapFactory.decodeFile(file.absolutePath)

        if (photoBitmap == null) {
            ToastUtils.show("拍照失败，请重试")
            return
        }

        // The bitmap is copied into a mutable one because Canvas can only draw into a mutable
        // bitmap.
        var contentBitmap = photoBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val photo_degree = BitmapUtils.getPhotoDegree(file.absolutePath)
        // Rotating to the recorded orientation before stamping keeps the marker at the top-left of
        // the upright image.
        if (photo_degree != 0) {
            contentBitmap = BitmapUtils.rotateBitmap(contentBitmap, photo_degree)
        }

        // Stamp the time/location marker onto the photo
        val canvas = Canvas(contentBitmap)
        canvas.drawBitmap(markerBitmap, 0f, 0f, null)

        ImageUtils.saveBitmap(this, contentBitmap, object : ImageUtils.SaveCallback {
            override fun onFailure(e: IOException) {
                ToastUtils.show("拍照失败，请重试")
            }

            override fun onCancel() {
                ToastUtils.show("拍照失败，请重试")
            }

            override fun onSuccess(resultFile: File?) {
                // The original capture is deleted only after the stamped copy has been saved; a
                // failed delete is just logged.
                try {
                    file.delete()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                val intent = Intent()
                intent.putExtra("isVideo", false)
                // A null result file is sent back as an empty path.
                intent.putExtra("camera_photo", resultFile?.absolutePath ?: "")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

    }

    override fun initView() {
        super.initView()
        mLLMarkerView = findViewById(R.id.mLLMarkerView)
        mTvMarkerView = findViewById(R.id.mTvMarkerView)
        mLLMarkerView.visibility = View.GONE
        initData()
    }

}
