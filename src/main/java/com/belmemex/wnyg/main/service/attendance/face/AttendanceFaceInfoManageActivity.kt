/*
 * Shows the signed-in staff member's face-registration page. It hosts a FaceInfoFragment, fills
 * the name and avatar from the stored login JSON, and asks the view model for face details. The
 * view model's faceDetail then drives updateFaceStatus, depending on whether a face id came back.
 * A true value on the "channel_attendance_face_entry_result" bus channel makes it call
 * loadFaceInfo again. Tapping the entry action opens FaceEntryActivity with the configured
 * face-entry URL.
 */
package com.belmemex.wnyg.main.service.attendance.face

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.AttendanceFaceInfoBinding
import com.belmemex.wnyg.entity.response.AttendanceFaceDetailBean
import com.belmemex.wnyg.entity.response.LoginBean
import com.belmemex.wnyg.main.service.attendance.config.AttendanceUrlConfig
import com.belmemex.wnyg.main.service.attendance.face.h5.FaceEntryActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttendanceFaceInfoManageActivity : BaseActivity<AttendanceFaceInfoBinding>(), View.OnClickListener {
    private val faceViewModel: AttendanceFaceInfoViewModel by viewModel()
    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_face_manage_info
    }

    override fun initView() {
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the price of the transaction being lost if state is later restored.
        val fragment = FaceInfoFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.mLayoutFrame, fragment).commitAllowingStateLoss()
    }

    override fun initData() {
        super.initData()
        loadStaffInfo()
        refreshFaceInfo()
        mBinding.mTvFaceStatus.text = "暂未录入"
        mBinding.mTvFaceEntryAction.text = "录入人脸"
        // The texts set just above are set again inside updateFaceStatus(false), so the page
        // starts in the "no face" layout until the first detail arrives.
        updateFaceStatus(false)
    }

    override fun subscribe() {
        super.subscribe()
        faceViewModel.faceDetail.observe(
            this,
            Observer { faceDetailBean: AttendanceFaceDetailBean? ->
                if (faceDetailBean != null) {
                    mBinding.mTvPositions.text = faceDetailBean.positions
                    // A face counts as registered only when faceId is neither null nor empty, so
                    // an empty string gives the no-face layout.
                    val hasFace =
                        !TextUtils.isEmpty(faceDetailBean.faceId)
                    updateFaceStatus(hasFace)
                } else {
                    // A null detail is handled exactly like a detail without a face id.
                    updateFaceStatus(false)
                }
            })
        // javaObjectType yields the boxed Boolean class the bus is keyed by. False results are
        // ignored here, so only a successful entry triggers a reload.
        LiveEventBus.get("channel_attendance_face_entry_result", Boolean::class.javaObjectType)
            .observe(this, Observer { result ->
                if (result) {
                    refreshFaceInfo()
                }
            })
    }

    override fun getViewModel(): AttendanceFaceInfoViewModel {
        return faceViewModel
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvFaceEntryAction -> launchFaceEntry()
            else -> {}
        }
    }

    private fun launchFaceEntry() {
        FaceEntryActivity.start(this, AttendanceUrlConfig.getFaceEntryUrl())
    }

    private fun refreshFaceInfo() {
        faceViewModel.loadFaceInfo()
    }

    /**
     * This is the one place that toggles every face-dependent view. The security hint, the second
     * name field and the change-record block are hidden unless hasFace is true.
     */
    private fun updateFaceStatus(hasFace: Boolean) {
        mBinding.mTvFaceInSecurity.visibility = if (hasFace) View.VISIBLE else View.GONE
        mBinding.mTvFaceStaffName.visibility = if (hasFace) View.VISIBLE else View.GONE
        mBinding.mLLFaceInfoChangeRecord.visibility =
            if (hasFace) View.VISIBLE else View.GONE
        if (hasFace) {
            mBinding.mTvFaceEntryAction.text = "修改人脸"
            mBinding.mTvFaceStatus.text = "已录入"
            mBinding.mIvFaceIcon.setImageResource(R.mipmap.qd_shibie_manbi)
        } else {
            mBinding.mTvFaceEntryAction.text = "录入人脸"
            mBinding.mIvFaceIcon.setImageResource(R.mipmap.qd_shibie_yichang)
            mBinding.mTvFaceStatus.text = "暂未录入"
        }
    }

    /**
     * Parses the cached login response. A parse exception is caught and printed, and a null result
     * is skipped; in both cases the name and avatar views keep their layout defaults.
     */
    private fun loadStaffInfo() {
        try {
            val userInfo = GsonUtils.fromJson(Settings.Account.userResponseInfo,
                LoginBean::class.java)
            if (userInfo != null) {
                mBinding.mAvatarView.setAvatar(userInfo.avatar, userInfo.staffName, "")
                mBinding.mTvStaffName.text = userInfo.staffName
                mBinding.mTvFaceStaffName.text = userInfo.staffName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
