/*
 * Shows a punch form dialog that collects an address, an optional or required photo and a remark,
 * then passes the photo path and remark to the caller's callback. bindView sets the form up from
 * the constructor values and the rule, and then calls initData, which starts location lookup only
 * when no address was supplied. The camera callback and the delete button both change photoPath
 * and then call refreshPhotoView, which keeps the two photo views in step with it. submit reads
 * the required flags that bindView set.
 */
package com.belmemex.attendance.feature.punch

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.taltatix.baseui.comm.LocationViewModel
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.utils.checkPermissionList
import com.taltatix.baseui.utils.requestLocationInActivity
import com.taltatix.baseui.utils.requestVideoRecordPermission
import com.pelmeza.basecore.ext.contentText
import com.pelmeza.basecore.ext.inputText
import com.pelmeza.basecore.ext.preview
import com.pelmeza.basecore.utils.location.KQLocationClient
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.DateFormatUtils
import com.belmemex.attendance.AttendanceDrawables
import com.belmemex.attendance.AttendanceLayouts
import com.belmemex.attendance.binding.ProfileFormBinding
import com.belmemex.attendance.entity.response.AttendanceStaffInfoBean
import com.belmemex.attendance.feature.route.AttendanceCameraLauncher
import app.ui.dialog.BindingDialog
import app.ui.helper.loadImage
import app.ui.helper.setSafeClickListener
import app.ui.helper.showConfirmDialog
import app.ui.helper.showToastMessage
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 考勤打卡弹窗（[ProfileFormBinding]）：预填地址与备注、拍照、提交 [onConfirmClickAction]。
 *
 * **定位**：无预填地址时 [requestLocationInActivity] + [KQLocationClient]，再经 [LocationViewModel] 解析详情落到地址栏。
 * **拍照**：[AttendanceCameraLauncher] 拍照后回填图片；提交前若 [photoRequired] 则强制有图。
 * **时间轴**：外勤时 [CountDownTimer] 每秒刷新提交按钮上的时间；生命周期结束时清理（[onDestroy]）。
 */
class ClockInDialog(
    private val legwork: Boolean,
    private val rule: AttendanceStaffInfoBean.RuleBean,
    private val initialPhoto: String?,
    private val initialRemark: String?,
    private val initialAddress: String?,
    private val onConfirmClickAction: (String?, String) -> Unit
) : BindingDialog<ProfileFormBinding>() {


    /**
     * Resolved through Koin for this dialog. initData observes its locationDetailBean, which holds
     * the resolved address detail.
     */
    private val viewModel: LocationViewModel by viewModel()
    /**
     * Created only when initialAddress is empty. It is then registered as an observer of the
     * dialog's lifecycle.
     */
    private var locationClient: KQLocationClient?=null
    /**
     * Non-null only while the legwork ticker runs. stopTimeTicker and onFinish reset it to null.
     */
    private var timer: CountDownTimer? = null
    private var photoPath: String? = null

    /**
     * Set in bindView from the rule before submit can run. A null rule field counts as false.
     */
    private var photoRequired: Boolean = false
    /**
     * Can only become true in legwork mode. The normal punch branch always sets it to false.
     */
    private var remarkRequired: Boolean = false

    private fun ensurePermissionsThenCapture() {
        val permissions = listOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA
        )

        // If all four permissions are already granted, the camera opens at once. Otherwise the
        // user must first accept the confirm dialog, and the camera opens only from the permission
        // request callback.
        if (checkPermissionList(requireActivity(), permissions)) {
            capturePhoto()
        } else {
            showConfirmDialog(requireActivity(), "拍照、录制视频需要相机、存储卡（文件和媒体）、麦克风权限，是否允许？") {
               requestVideoRecordPermission(requireActivity()) {
                    capturePhoto()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateClockTime() {
        // Shows the current wall-clock time followed by the legwork label, for example "09:05:07
        // 外勤打卡".
        mViewBinding.mTvSubmit.setText("${DateFormatUtils.formatMillis(System.currentTimeMillis(), "HH:mm:ss")} 外勤打卡")
    }

    private fun startTimeTicker() {
        // The Long.MAX_VALUE duration keeps the timer ticking once per 1000 ms for as long as the
        // dialog lives. In practice onFinish is never reached.
        timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateClockTime()
            }

            override fun onFinish() {
                timer = null
            }
        }
        timer?.start()
    }

    private fun stopTimeTicker() {
        // Cancelling the timer stops any further onTick calls, so the timer no longer writes to
        // mTvSubmit.
        timer?.cancel()
        timer = null
    }

    private fun capturePhoto() {
        // The address text shown at the moment of capture is passed to the camera launcher. The
        // result path replaces any earlier photoPath without deleting the earlier file.
        AttendanceCameraLauncher.openCameraForResult(
            requireActivity(),
            mViewBinding.mTvLocationAddress.contentText()
        ) {
            photoPath = it
            refreshPhotoView()
        }
    }

    private fun initData() {
        mViewBinding.mEtRemark.setText(initialRemark)
        // A pre-filled address is kept as it is, and location is requested only when it is null or
        // empty.
        if (TextUtils.isEmpty(initialAddress)) {
            requestLocationInActivity(requireActivity()) {
                locationClient = KQLocationClient(requireActivity(), object : KQLocationClient.LocationCallback {
                    override fun onGetLocation(resultBean: KQLocationClient.LocationResult) {
                        // The raw location address appears first. The view model lookup may then
                        // replace it with a detailed address.
                        mViewBinding.mTvLocationAddress.text = resultBean.address
                        viewModel.getLocation(resultBean.longitude, resultBean.latitude)
                    }
                })
                // Registering the client with the dialog lifecycle ties it to the dialog's
                // lifetime before restart() begins locating.
                locationClient?.let { lifecycle.addObserver(it) }
                locationClient?.restart()
            }
        }
        // An empty or null detail address is ignored, so the raw address from the location client
        // stays on screen.
        viewModel.locationDetailBean.observe(this) {
            if (!TextUtils.isEmpty(it?.address)) {
                mViewBinding.mTvLocationAddress.text = it?.address
            }
        }
    }

    private fun onTakePhotoClick(view: View) {
        ensurePermissionsThenCapture()
    }

    private fun onDeleteClick(view: View) {
        // This also deletes the file behind initialPhoto when that was the current path.
        if (!TextUtils.isEmpty(photoPath))
            CacheDirUtils.deleteFile(photoPath)
        photoPath = null
        refreshPhotoView()
    }

    private fun onPhotoPreviewClick(view: View) {
        if (!TextUtils.isEmpty(photoPath)) {
            // The single photo is previewed at index 0. The isEmpty check above means the ""
            // fallback is never used.
            requireActivity().preview(listOf(photoPath ?: ""), 0)
        }
    }

    private fun onSubmitClick(view: View) {
        submit()
    }


    private fun submit() {
        // Checks run in a fixed order, photo first and then remark, and only the first failure
        // shows a toast. On success the photo path may still be null. The dialog is not dismissed
        // here.
        if (photoRequired && TextUtils.isEmpty(photoPath)) {
            showToastMessage("请先拍照后再提交")
            return
        }
        val remark = mViewBinding.mEtRemark.inputText()
        if (remarkRequired && TextUtils.isEmpty(remark)) {
            showToastMessage("请填写备注")
            return
        }
        onConfirmClickAction(photoPath, remark)
    }

    private fun refreshPhotoView() {
        // Exactly one of the take-photo button and the photo frame is visible at any time.
        if (TextUtils.isEmpty(photoPath)) {
            mViewBinding.mIvTakePic.isVisible = true
            mViewBinding.mFlPic.isVisible = false
        } else {
            mViewBinding.mIvTakePic.isVisible = false
            mViewBinding.mFlPic.isVisible = true
            loadImage(requireActivity(), photoPath, mViewBinding.img)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(v: View) {
        with(mViewBinding) {
            // photoPath is seeded before refreshPhotoView, so a passed-in photo appears
            // immediately and can be deleted or previewed.
            photoPath = initialPhoto
            mViewBinding.mTvLocationAddress.text = initialAddress
            refreshPhotoView()

            mIvTakePic.setSafeClickListener(::onTakePhotoClick)

            del.setSafeClickListener(::onDeleteClick)

            img.setSafeClickListener(::onPhotoPreviewClick)

            mEtRemark.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val count = s?.toString()?.length ?: 0
                    // Shows only the current length, for example 12 characters gives "12/1000".
                    // The listener places no limit on input.
                    mTvRemarkCount.text = "$count/1000"
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            if (legwork) {
                mTvSubmit.setBackgroundResource(AttendanceDrawables.legworkButtonBackground)
                // Called once before the ticker starts, so the button shows the time at once
                // instead of keeping the layout's default text until the first tick.
                updateClockTime()
                startTimeTicker()
                photoRequired = rule.legworkPhoto ?: false
                remarkRequired = rule.legworkRemark ?: false
            } else {
                mTvSubmit.setBackgroundResource(AttendanceDrawables.clockInButtonBackground)
                mTvSubmit.text = "打卡"
                // Normal punches take the photo requirement from checkAuthPhoto, while legwork
                // uses its own two rule fields.
                photoRequired = rule.checkAuthPhoto ?: false
                remarkRequired = false
            }

            if (photoRequired) {
                mTvPhotoTitle.text = "拍照（必填）"
            } else {
                mTvPhotoTitle.text = "拍照（选填）"
            }

            if (remarkRequired) {
                mTvRemarkTitle.text = "备注（必填）"
            } else {
                mTvRemarkTitle.text = "备注（选填）"
            }

            mTvSubmit.setSafeClickListener(::onSubmitClick)
            // Runs last, after the flags and listeners are in place, so location results always
            // land in a fully configured form.
            initData()
        }
    }


    /**
     * Uses 92% of the screen width, truncated. For example, 1080 px gives 993.
     */
    override fun getWidth(): Int = (ScreenUtil.screenWidth * 0.92).toInt()


    override fun getLayoutRes(): Int = AttendanceLayouts.clockInDialog



    override fun onDestroy() {
        // The timer is stopped before super.onDestroy() so that no tick touches mViewBinding after
        // the dialog is torn down.
        stopTimeTicker()
        super.onDestroy()
    }
}
