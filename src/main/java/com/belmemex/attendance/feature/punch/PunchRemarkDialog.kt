/*
 * Shows a dialog that collects a photo and a remark before a late or early-leave punch is
 * submitted. bindView wires the click handlers, works out from the rule whether each field is
 * required, sets the labels, and then calls initData to restore the photo path and remark from an
 * earlier punch. A new photo path comes back from the camera launcher into picPath and is drawn by
 * updatePhotoView. submit checks the required fields and hands the path and remark to the caller,
 * which decides what happens next.
 */
package com.belmemex.attendance.feature.punch

import android.Manifest
import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import com.taltatix.baseui.utils.ScreenUtil
import com.taltatix.baseui.utils.checkPermissionList
import com.taltatix.baseui.utils.requestVideoRecordPermission
import com.pelmeza.basecore.ext.getStringValue
import com.pelmeza.basecore.ext.previewImages
import com.pelmeza.basecore.util.CacheDirUtils
import com.belmemex.attendance.AttendanceLayouts
import com.belmemex.attendance.binding.LeaveFormBinding
import com.belmemex.attendance.entity.request.AttendancePunchParam
import com.belmemex.attendance.entity.response.AttendanceStaffInfoBean
import com.belmemex.attendance.feature.route.AttendanceCameraLauncher
import app.ui.dialog.BindingDialog
import app.ui.helper.loadImage
import app.ui.helper.setSafeClickListener
import app.ui.helper.showConfirmDialog
import app.ui.helper.showToastMessage

internal class PunchRemarkDialog(
    private val isLegwork: Boolean,
    private val rule: AttendanceStaffInfoBean.RuleBean,
    private val isLate: Boolean,
    private val locationAddress: String,
    private val punchParam: AttendancePunchParam?,
    private val onConfirmClickAction: (String?, String) -> Unit
) : BindingDialog<LeaveFormBinding>() {

    /**
     * Local path of the attached photo. Null or empty means no photo, so the take-photo button is
     * shown instead of the preview.
     */
    private var picPath: String? = null
    /**
     * Both flags start false and are set only in bindView, so submit relies on bindView having run
     * first.
     */
    private var requirePhoto: Boolean = false
    private var requireRemark: Boolean = false

    private fun initData() {
        picPath = punchParam?.localPicUrl
        mViewBinding.mEtRemark.setText(punchParam?.remark)
        updatePhotoView()
    }

    private fun onCloseClick(view: View) = dismissAllowingStateLoss()

    private fun onTakePicClick(view: View) {
        requestPermissionsThenCamera()
    }

    /**
     * The cached file is deleted only when a path exists, but picPath is always cleared, so the
     * view returns to the take-photo state either way.
     */
    private fun onDeleteClick(view: View) {
        if (!picPath.isNullOrEmpty()) {
            CacheDirUtils.deleteFile(picPath)
        }
        picPath = null
        updatePhotoView()
    }

    private fun onPicClick(view: View) {
        if (!picPath.isNullOrEmpty()) {
            // The empty fallback is never used, because the path was just checked to be non-empty.
            requireActivity().previewImages(listOf(picPath ?: ""), 0)
        }
    }

    private fun onSubmitClick(view: View) {
        submit()
    }

    private fun updatePhotoView() {
        if (picPath.isNullOrEmpty()) {
            mViewBinding.mIvTakePic.isVisible = true
            mViewBinding.mFlPic.isVisible = false
        } else {
            mViewBinding.mIvTakePic.isVisible = false
            mViewBinding.mFlPic.isVisible = true
            loadImage(requireActivity(), picPath, mViewBinding.img)
        }
    }

    private fun submit() {
        // The photo is checked first, so if both the photo and the remark are missing, only the
        // photo message appears.
        if (requirePhoto && picPath.isNullOrEmpty()) {
            showToastMessage("请先拍照后再提交")
            return
        }
        val remark = mViewBinding.mEtRemark.getStringValue()
        if (requireRemark && remark.isEmpty()) {
            // The remark hint doubles as the error text, so the message follows the late or
            // early-leave hint set in bindView.
            showToastMessage(mViewBinding.mEtRemark.hint.toString())
            return
        }
        // The dialog does not dismiss itself here; closing it is left to the callback.
        onConfirmClickAction(picPath, remark)
    }

    private fun requestPermissionsThenCamera() {
        val permissions = listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
        )

        // The camera opens directly only when all four permissions are already granted. Otherwise
        // it opens only after the user confirms and the permission request's callback runs.
        if (checkPermissionList(requireActivity(), permissions)) {
            openCamera()
        } else {
            showConfirmDialog(
                requireActivity(),
                content = "拍照、录制视频需要相机、存储卡（文件和媒体）、麦克风权限，是否允许？",
                confirmAction = {
                    requestVideoRecordPermission(requireActivity()) {
                        openCamera()
                    }
                }
            )
        }
    }

    private fun openCamera() {
        AttendanceCameraLauncher.openCameraForResult(requireActivity(), locationAddress) { pics ->
            picPath = pics
            updatePhotoView()
        }
    }

    override fun getLayoutRes(): Int = AttendanceLayouts.DIALOG_PUNCH_REMARK

    // == 自定义布局相关 ==
    override fun getWidth(): Int {
        // The width is 92% of the screen, truncated; for example, 1080 px gives 993.
        return (ScreenUtil.screenWidth * 0.92).toInt()
    }

    @SuppressLint("SetTextI18n")
    override fun bindView(v: View) {
        mViewBinding.apply {
            mIvClose.setSafeClickListener {
                onCloseClick(it)
            }
            // This first draw shows the take-photo state until initData restores any earlier photo
            // and redraws.
            updatePhotoView()
            mIvTakePic.setSafeClickListener {
                onTakePicClick(it)
            }
            del.setSafeClickListener {
                onDeleteClick(it)
            }
            img.setSafeClickListener {
                onPicClick(it)
            }

            mEtRemark.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                override fun afterTextChanged(s: Editable?) {
                    // Shows the character count out of 1000; for example, "abc" gives "3/1000",
                    // and a null value shows 0. It also fires when initData restores the remark.
                    tvSubtitle.text = "${s?.toString()?.length ?: 0}/1000"
                }
            })

            // Field work uses both of the rule's flags, while a normal punch can require only the
            // photo. Null flags count as not required.
            if (isLegwork) {//外勤
                requirePhoto = rule.legworkPhoto ?: false
                requireRemark = rule.legworkRemark ?: false
            } else {
                requirePhoto = rule.checkAuthPhoto ?: false
                requireRemark = false
            }

            tvTitle.text = if (requirePhoto) {
                "拍照（必填）"
            } else {
                "拍照（选填）"
            }

            tvLabel.text = if (requireRemark) {
                "备注（必填）"
            } else {
                "备注（选填）"
            }

            // When isLate is false, the dialog is treated as an early-leave punch.
            if (isLate) {
                tvHint.text = "迟到打卡备注"
                mTvSubmit.text = "迟到打卡"
                mEtRemark.hint = "请填写迟到原因"
            } else {
                tvHint.text = "早退打卡备注"
                mTvSubmit.text = "早退打卡"
                mEtRemark.hint = "请填写早退原因"
            }
            mTvSubmit.setSafeClickListener {
                onSubmitClick(it)
            }
            // This runs last, so the restored text triggers the counter and the photo view is
            // redrawn after the listeners are set.
            initData()
        }
    }

}
