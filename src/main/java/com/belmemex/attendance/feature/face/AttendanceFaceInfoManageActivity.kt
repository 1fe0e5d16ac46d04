/*
 * Shows the signed-in staff member's face enrollment status and hosts two panels: a change-record
 * list and a right-side drawer that holds a capture fragment. During data setup it fills the
 * header from the stored login JSON, asks the view model for the face detail, and starts a
 * FaceCameraManager whose result callback builds a new capture fragment. Tapping the tip text
 * checks camera permission, then opens the drawer and starts detection. An event on the
 * entry-result bus channel always closes the drawer and stops detection, and on success it reloads
 * the detail, which switches the status texts and icon.
 */
package com.belmemex.attendance.feature.face

import android.Manifest
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import app.ui.base.activity.BindingActivity
import app.ui.helper.showConfirmDialog
import app.ui.helper.showToastMessage
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.utils.checkPermissionList
import com.taltatix.baseui.utils.requestOnlyCameraPermission
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.response.LoginBean
import com.belmemex.attendance.R
import com.belmemex.attendance.binding.DrawerHomeBinding
import com.belmemex.attendance.feature.face.camera.FaceCameraManager
import com.belmemex.attendance.feature.face.capture.FaceWebFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AttendanceFaceInfoManageActivity : BindingActivity<DrawerHomeBinding>(), View.OnClickListener {

    /**
     * 人脸录入面板 Fragment
     */
    private var cameraFragment: FaceWebFragment? = null

    //人脸录入结果监听
    private var faceEntryHelper : FaceCameraManager? = null

    /**
     * Resolved lazily through Koin; the viewModel override below hands this same instance to the
     * base class.
     */
    private val viewModelLazy: AttendanceFaceManageViewModel by viewModel<AttendanceFaceManageViewModel>()

    override val viewModel: AttendanceFaceManageViewModel
        get() = viewModelLazy

    override fun getLayoutId(): Int
        = R.layout.attendance_activity_attendance_face_info_manage

    override fun initView() {
        // The log list is placed here once and loads its pages through a view model of this same
        // type, scoped to this activity.
        val fragment = AttendanceFaceLogFragment()
        supportFragmentManager.beginTransaction().replace(R.id.faceLogContainer, fragment).commit()
    }

    override fun initData() {
        super.initData()
        loadUserInfo()
        loadFaceDetail()
        // These texts show the not-entered state until the face detail response arrives;
        // updateFaceStatus(false) below also sets the matching icon and hides the name rows.
        mDataBind.statusText.text = "暂未录入"
        mDataBind.tipText.text = "录入人脸"
        // Each result replaces the capture fragment through showFaceCameraPanel, so until the
        // first result cameraFragment is null and startFaceCapture starts no detection.
        startFaceEntryHelper(object : FaceCameraManager.ResultListener {
            override fun onResult(isSuccess: Boolean, code: Int) {
                showFaceCameraPanel(code)
            }
        })
        updateFaceStatus(false)
    }

    private fun loadFaceDetail() {
        viewModelLazy.loadFaceDetail()
    }

    private fun loadUserInfo() {
        try {
            // Parse failures are caught below and only logged, which leaves the header texts
            // unset; a null bean is skipped in the same way.
            val loginBean = GsonUtils.fromJson(Settings.Account.userResponseInfo, LoginBean::class.java)
            loginBean?.run {
                mDataBind.portraitWidget.bindUser(avatar, getStaffName(), "")
                mDataBind.remarkText.text = getStaffName()
                mDataBind.mTvFaceStaffName.text = getStaffName()
            }
        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun subscribe() {
        super.subscribe()
        //人脸详情结果
        viewModelLazy.faceDetailLiveData.observe(this) {
            // A null detail, which is also posted when the request fails, and a detail with an
            // empty faceId both count as not entered.
            it?.run {
                mDataBind.nameText.text = positions
                //是否已录入人脸
                updateFaceStatus(!TextUtils.isEmpty(faceId))
            } ?: updateFaceStatus(false)
        }

        viewModelLazy.mListData.observe(this) {
            // Hides the change-record section when the loaded list is null or empty.
            mDataBind.mLLFaceInfoChangeRecord.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        LiveEventBus
            .get("channel_attendance_face_entry_result", Boolean::class.java)
            .observe(this) {
                if (it) {
                    showToastMessage("录入成功")
                    //刷新数据
                    loadFaceDetail()
                }
                // This runs for both true and false, so any entry result closes the drawer and
                // halts detection, while only success reloads the detail.
                mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
                cameraFragment?.stopDetection()
            }
    }

    override fun onClick(v: View) {
        // Only the tip text is handled; clicks on other ids do nothing.
        when (v.id) {
            R.id.tipText -> {
               requestCameraAndCapture()
            }
        }
    }

    private fun requestCameraAndCapture() {
        // When permission is already granted, capture starts at once; otherwise the user confirms
        // the rationale first, and startFaceCapture runs from the permission callback.
        if (checkPermissionList(this, listOf(Manifest.permission.CAMERA))) {
            startFaceCapture()
        } else {
            showConfirmDialog(
                context = this,
                content = "录入人脸信息用于日常打卡需要相机权限，请允许？",
                confirmAction = { requestOnlyCameraPermission(this, "录入人脸信息用于日常打卡需要相机权限，请允许？") { startFaceCapture() } }
            )
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun startFaceCapture() {
        // The drawer opens without animation; if no capture fragment exists yet, the drawer still
        // shows but no detection starts.
        mDataBind.drawerLayout.openDrawer(Gravity.RIGHT, false)
        // 打开面板后开始人脸检测
        cameraFragment?.startDetection()
    }

    /**
     * 展示人脸录入面板。
     * @param code 人脸录入回调返回的编号
     */
    @SuppressLint("RtlHardcoded")
    private fun showFaceCameraPanel(code : Int) {
        // The new fragment replaces any earlier one in faceCaptureContainer, so both listeners are
        // attached to the instance just created.
        cameraFragment = FaceWebFragment.create(1, code)
        cameraFragment?.setQuestionClickListener {
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
            cameraFragment?.stopDetection()
        }
        cameraFragment?.setBackClickListener {
            // Routed through onBackPressed so that its drawer-open branch stops detection and
            // closes the drawer instead of leaving the activity.
            onBackPressed()
        }
        cameraFragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.faceCaptureContainer, it).commit()
        }
    }

    private fun updateFaceStatus(hasFace : Boolean) {
        mDataBind.apply {
            // The security label and the staff name are shown only when a face is on record.
            mTvFaceInSecurity.visibility = if (hasFace) View.VISIBLE else View.GONE
            mTvFaceStaffName.visibility = if (hasFace) View.VISIBLE else View.GONE
            if (hasFace) {
                tipText.text = "修改人脸"
                statusText.text = "已录入"
                imageView.setImageResource(R.mipmap.icon_face_exited)
            } else {
                tipText.text = "录入人脸"
                imageView.setImageResource(R.mipmap.icon_face_no_entry)
                statusText.text = "暂未录入"
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // 判断侧滑菜单是否开启
        if (mDataBind.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            // When the drawer is open, back stops detection and closes the drawer, and the early
            // return keeps the activity open.
            cameraFragment?.stopDetection()
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
            return
        }
        super.onBackPressed()
    }

    private fun startFaceEntryHelper(listener: FaceCameraManager.ResultListener) {
        // The empty let branch keeps an existing manager, so only a call made while the field is
        // null creates and starts one.
        faceEntryHelper?.let {

        } ?: run {
            faceEntryHelper = FaceCameraManager()
            faceEntryHelper?.start(this, 45691, listener)
        }
    }

    override fun onDestroy() {
        faceEntryHelper?.stop()
        // Clearing the field lets the null check in startFaceEntryHelper create a fresh manager if
        // it is called again.
        faceEntryHelper = null
        super.onDestroy()
    }
}
