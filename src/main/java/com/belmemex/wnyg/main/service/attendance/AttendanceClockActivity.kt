/*
 * Runs an attendance clock-in screen: it loads the staff member's attendance info through the view
 * model and decides from group membership, Wi-Fi match and GPS distance whether a normal punch, an
 * outside ("legwork") punch or no punch is allowed. Data arrives through LiveData observers (staff
 * info, punch record, location detail) and LiveEventBus face results, and each arrival updates
 * boolean flags before updateStatusView recomputes the banner and button. A tap on the punch
 * button runs a chain of device check, validity prompt, face-entry check, photo dialog, face
 * contrast, schedule-exception check with a remark dialog, and finally updateCheckModel, which
 * submits. One CountDownTimer ticks the clock while the screen is resumed, and another re-requests
 * staff info 600,000 ms after each successful bind.
 */
package com.belmemex.wnyg.main.service.attendance

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.ext.textString
import com.belmemex.wnyg.utils.DateUtils
import com.pelmeza.basecore.utils.DeviceCheckUtils
import com.pelmeza.basecore.utils.network.NetworkState
import com.pelmeza.basecore.utils.network.NetworkStateListener
import com.pelmeza.basecore.utils.network.NetworkStateManager
import com.pelmeza.basecore.utils.wifi.WifiUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.ActivityAttendanceClockBinding
import com.belmemex.wnyg.entity.local.AttendanceLocationErrorPageParam
import com.belmemex.wnyg.entity.request.AttendanceStaffExceptionRequest
import com.belmemex.wnyg.entity.response.AttendanceStaffInfoBean
import com.belmemex.wnyg.entity.response.LocationDetailBean
import com.belmemex.wnyg.entity.response.UserAuthWrapper
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.extension.setDebouncedClickListener as setSingleClickListener
import app.ui.helper.showConfirmDialog
import com.belmemex.wnyg.ext.showTipDialog
import com.belmemex.wnyg.main.service.attendance.adapter.AttendanceClockTimeAdapter
import com.belmemex.wnyg.main.service.attendance.config.AttendanceUrlConfig
import com.belmemex.wnyg.main.service.attendance.dialog.AttendancePhotoDialog
import com.belmemex.wnyg.main.service.attendance.dialog.AttendanceRemarkDialog
import com.belmemex.wnyg.main.service.attendance.dialog.AttendanceResultDialog
import com.belmemex.wnyg.main.service.attendance.face.h5.AttendanceFaceFragment
import com.belmemex.wnyg.main.service.attendance.question.AttendanceLocationQuestionTipActivity
import com.belmemex.wnyg.main.service.attendance.question.AttendanceWifiQuestionTipActivity
import com.belmemex.wnyg.main.service.attendance.record.AttendanceClockRecordActivity
import com.belmemex.wnyg.permission.PermissionUtils
import com.belmemex.wnyg.utils.location.DistanceUtils
import com.belmemex.wnyg.utils.location.KQLocationClient
import com.taltatix.baseui.comm.LocationViewModel
import com.belmemex.wnyg.web.AgentWebActivity
import com.belmemex.wnyg.widget.dialog.MessageDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import kotlin.math.abs

/**
 * Also implements NetworkStateListener, so connectivity changes trigger a Wi-Fi recheck while
 * registered between onResume and onPause.
 */
class AttendanceClockActivity : BaseActivity<ActivityAttendanceClockBinding>(), View.OnClickListener,
    NetworkStateListener {
    private val mViewModel by viewModel<AttendanceClockViewModel>()
    override fun getViewModel(): AttendanceClockViewModel = mViewModel

    /**人脸识别的fragment*/
    private var faceFragment: AttendanceFaceFragment? = null
    /**
     * lateinit and assigned only in initView; bindAttendanceInfo calls setList on it, which throws
     * if that runs first.
     */
    private lateinit var mClockTimeAdapter: AttendanceClockTimeAdapter

    /**时间计时器*/
    private var timeTickTimer: CountDownTimer? = null

    /**考勤数据刷新*/
    private var refreshTimer: CountDownTimer? = null

    //每隔10 分钟刷新
    private val refreshIntervalMs = 10 * 60 * 1000L

    /**打开的弹窗*/
    private var pendingDialog: AttendancePhotoDialog? = null

    /**备注弹窗*/
    private var remarkDialog : AttendanceRemarkDialog? = null

    private val locationViewModel by viewModel<LocationViewModel>()
    private var locationClient: KQLocationClient? = null
    private var locationReady: Boolean = false

    /** 是否在考勤组*/
    private var inGroup: Boolean = false

    /** 是否在组内定位范围*/
    private var inRange: Boolean = false

    /** wifi 是否一致*/
    private var wifiMatched: Boolean = false

    /**是否支持打卡*/
    private var punchEnabled: Boolean = false

    /**是否需要验证wifi */
    private var requireWifi : Boolean = false

    /**是否需要验证gps */
    private var requireGps : Boolean = false

    /** 是否外勤打卡*/
    private var outsideCheck: Boolean = false
    /**
     * Collects group name, current address, nearest site, limit and measured distance as they
     * become known; it is handed whole to the location tip page.
     */
    private val errorPageParam: AttendanceLocationErrorPageParam =
        AttendanceLocationErrorPageParam()

    /** 人脸比对后是否重新显示拍照弹窗*/
    private var faceEntryPending : Boolean = false

    /** 是否首次加载*/
    private var firstLoad: Boolean = true

    /**
     * Only the Wi-Fi state is rechecked on reload, and only when the rule requires Wi-Fi.
     */
    override fun onReload() {
        if (requireWifi) {
            refreshWifiState()
        }
    }

    /**
     * updateStatusView runs first while every flag is still false, so the screen starts in the
     * "not in group" state until staff info arrives.
     */
    override fun initData() {
        super.initData()
        //初始化状态
        updateStatusView()
        loadUserInfo()

        // Setup only; register and unregister are paired in onResume and onPause.
        NetworkStateManager.setup(this)

        //获取考勤信息
        requestAttendance()

        //右侧展示考勤统计
        val userAuthWrapper = UserAuthWrapper.userAuthWrapper
        // Comparing with true also covers a null wrapper, which leaves the statistics entry
        // hidden.
        if (userAuthWrapper?.hasAuthorization("ATTENDANCE_RECORD") == true) {
            mDataBind.mTitleBar.setRightText("统计")
            mDataBind.mTitleBar.tvRight.setSingleClickListener {
                openRecordPage(it)
            }
        }
    }

    override fun initView() {
        // LOCK_MODE_LOCKED_CLOSED stops swipe gestures from opening the drawer; the face UI is
        // brought up from code only.
        mDataBind.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        mDataBind.mRvClockTimeList.apply {
            // Horizontal list of today's schedule items; scrollToNearestSchedule positions it.
            layoutManager = LinearLayoutManager(this@AttendanceClockActivity, RecyclerView.HORIZONTAL, false)
            mClockTimeAdapter = AttendanceClockTimeAdapter()
            adapter = mClockTimeAdapter
        }

        // Both views share onClick, dispatched by view id.
        mDataBind.mCLClock.setSingleClickListener(this)
        mDataBind.mClErrorInfo.setSingleClickListener(this)
     }

    override fun subscribe() {
        super.subscribe()
        //打卡信息
        mViewModel.staffInfo.observe(this) {
            onStaffInfoChanged(it)
        }
        //打卡结果
        mViewModel.record.observe(this) {
            onRecordSubmitted(it)
        }

        //打卡定位
        locationViewModel.location.observe(this) {
            onLocationChanged(it)
        }

        //人脸录入结果
        LiveEventBus.get("channel_attendance_face_entry_result", Boolean::class.javaObjectType).observe(this) {
            onFaceEntryResult(it)
        }
        //人脸比对结果
        LiveEventBus.get("channel_attendance_face_contrast_result", Boolean::class.javaObjectType).observe(this) {
            onFaceContrastResult(it)
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.mDrawerLayout)
        if ( drawer.D(Gravity.RIGHT)){
            faceFragment?.onHidden()
            drawer.e(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mCLClock -> {
                // A failed device check shows its message and closes the screen whichever button
                // is pressed.
                val param = DeviceCheckUtils.checkDevice(this)
                if (!param.first) {
                    showErrorAndExit(param.second)
                    return
                }
                val staffInfo = mViewModel.staffInfo.value
                // Taps before staff info has loaded are ignored.
                if (staffInfo == null) {
                    return
                }
                // Only an explicit false warns; null counts as valid. The punch continues only
                // from the dialog's OK button.
                if (staffInfo.valid == false) {
                    showErrorDialog(staffInfo.inValidMessage) {
                        checkAndPunch()
                    }
                    return
                }
                checkAndPunch()
            }

            R.id.mClErrorInfo -> showErrorTip()
        }
    }

    /**
     * 显示网络状态不在设置的打卡范围内的提示
     */
    private fun showErrorTip() {
        // No tip page exists for the not-in-group state.
        if (!inGroup){
            return
        }
        // Wi-Fi is checked before GPS, the same order updateStatusView uses for its banner; Wi-Fi
        // entries with no name are passed as empty strings.
        if (requireWifi && !wifiMatched) {
            val bean = mViewModel.staffInfo.value ?: return
            val wifi = bean.wifi
            if (wifi.isNullOrEmpty()) {
                return
            }
            val list = arrayListOf<String>()
            for (wifiItem in wifi) {
                list.add(wifiItem.name ?: "")
            }
            AttendanceWifiQuestionTipActivity.start(this, list.toTypedArray())
        } else if (requireGps && !inRange) {
            AttendanceLocationQuestionTipActivity.start(this, errorPageParam)
        }
    }

    private fun requestAttendance() {
        mViewModel.requestStaffInfo()
    }

    private fun loadUserInfo() {
        val avatar = Settings.Account.avatar
        val staffName = Settings.Account.staffName
        mDataBind.staffView.setAvatar(avatar, staffName, "")
        mDataBind.tvName.text = staffName
    }

    private fun cancelRefreshTimer() {
        refreshTimer?.cancel()
        refreshTimer = null
    }

    private fun cancelTimeTickTimer() {
        timeTickTimer?.cancel()
        timeTickTimer = null
    }

    private fun updateCheckModel() {
        // Final step of every punch path; outsideCheck is read at submit time, and nothing is
        // submitted when punchParam holds no value.
        mViewModel.punchParam.value?.apply {
            checkModel = if (outsideCheck) "2" else "1"
            mViewModel.punch(this)
        }
    }

    private fun onStaffInfoChanged(bean: AttendanceStaffInfoBean?) {
        // The emitted bean is ignored and the current LiveData value is read instead.
        bindAttendanceInfo()
    }

    private fun onRecordSubmitted(bean: AttendanceStaffInfoBean.RecordBean?) {
        // A null record means the submit failed. On success the parameter is reset so the photo
        // and remark do not carry into the next punch, info is reloaded, and both dialogs are
        // closed.
        if (bean != null) {
            mViewModel.punchParam.value?.reset()
            requestAttendance()
            pendingDialog?.dismissAllowingStateLoss()
            pendingDialog = null

            remarkDialog?.dismissAllowingStateLoss()
            remarkDialog = null

            // An outside punch under a rule needing approval shows the approval prompt instead of
            // the result dialog.
            if (TextUtils.equals(bean.checkModel,"2")) {
                //外勤打卡
                if (mViewModel.staffInfo.value?.rule?.legworkApproval == true) {
                    showLegworkSubmitDialog()
                    return
                }
            }
            showPunchResultDialog(bean)
        } else {
            ToastUtils.showToast("提交失败，请重试")
        }
    }

    private fun onLocationChanged(bean: LocationDetailBean?) {
        // Hides the spinner that requestLocation showed with "定位中" and brings the clock back.
        mDataBind.load.hideLoading()
        mDataBind.mTvCurrentTime.visibility = View.VISIBLE
        val address = bean?.address
        // An empty address leaves the raw address from the location client on screen and keeps the
        // previous checkLocation.
        if (!TextUtils.isEmpty(address)) {
            mViewModel.punchParam.value?.checkLocation = address
            mDataBind.tvLocationPoint.text = address
            errorPageParam.setCurrentLocation(address)
        }
    }

    private fun onFaceEntryResult(ok: Boolean) {
        // A successful entry reloads staff info; a later bind then loads the contrast page if
        // enterFace comes back true.
        if (ok) {
            ToastUtils.showToast("人脸录入成功")
            requestAttendance()
        }
        mDataBind.mDrawerLayout.e(Gravity.RIGHT)
        faceFragment?.onHidden()
    }

    @SuppressLint("SetTextI18n")
    private fun onLocationResult(result: KQLocationClient.LocationResult) {
        // Reset first so a rejected fix counts as out of range; non-positive coordinates return
        // before the status view is redrawn.
        inRange = false
        if (result.latitude <= 0.0) {
            return
        }
        if (result.longitude <= 0.0) {
            return
        }
        //算出所有考勤地点距离
        mViewModel.staffInfo.value?.location?.forEach { item ->
            val range = item.range
            val lat = item.latitude
            val lng = item.longitude
            if (lat != null && lng != null && range != null) {
                // Sites missing latitude, longitude or range are not measured and keep their
                // previous localDistance.
                item.localDistance =
                    DistanceUtils.getDistance(result.latitude, result.longitude, lat, lng) * 1000
            }
        }
        // Unmeasured sites rank as Double.MAX_VALUE, so any measured site is chosen over them.
        val closest = mViewModel.staffInfo.value?.location?.minByOrNull { item ->
            item.localDistance ?: Double.MAX_VALUE
        }

        if (closest != null) {
            val localDistance = closest.localDistance ?: 0
            val range = closest.range ?: 0
            errorPageParam.setRequireLocation(closest.fullName)
            errorPageParam.setLimitDistance(range.toString())
            errorPageParam.setCurrentDistance(closest.localDistance.toString())
            // Both values go through their string forms into BigDecimal so a Double distance
            // compares cleanly with the range; e.g. distance 123.4 against range 150 gives inRange
            // = true.
            if (BigDecimal(localDistance.toString()) <= BigDecimal(range.toString())) {
                inRange = true
            }
        }
        // With Wi-Fi required, the range label is set by refreshWifiState with the Wi-Fi name
        // instead.
        if (!requireWifi && inRange) {
            mDataBind.mTvEnable.text = "已进入考勤范围：" + closest?.name
        }
        updateStatusView()
    }

    private fun requestLocation() {
        // GPS off stops here; the status view redraws with inRange unchanged.
        if (!PermissionUtils.isGpsEnabled(this)) {
            ToastUtils.showToast("请开启手机GPS")
            updateStatusView()
            return
        }
        PermissionUtils.requestLocationPermission(this) {
            // Disabled button titled "定位中" with the spinner shown until the first address arrives.
            updatePunchButton(enabled = false, outside = false, loading = true, message = "定位中")
            locationClient = KQLocationClient(this@AttendanceClockActivity, object : KQLocationClient.OnLocationListener {
            override fun onGetLocation(resultBean: KQLocationClient.LocationResult) {
                // A mocked fix ends the screen before any distance is counted.
                if (resultBean.location != null && DeviceCheckUtils.isMockLocation(resultBean.location!!)) {
                    showErrorAndExit("手机开启了虚拟定位，有作弊风险，无法打卡")
                    return
                }
                mDataBind.tvLocationPoint.text =  resultBean.address
                // Reverse lookup whose result comes back through onLocationChanged;
                // onLocationResult recomputes the range straight away from the raw fix.
                locationViewModel
                    .getLocationDetail(resultBean.longitude, resultBean.latitude)
                onLocationResult(resultBean)
                locationReady = true
            }
        })
            locationClient?.let { it1 ->
                it1.setOnceLocation(false)
                it1.setOption(it1.getOption().setNeedCache(false).setLocationMode(2))
                this@AttendanceClockActivity.lifecycle.addObserver(it1)
                it1.start()
            }
        }
    }

    private fun onFaceContrastResult(ok: Boolean) {
        // Reopens the photo dialog closed by startFaceCheck whether or not contrast succeeded, and
        // clears the flag only when a rule exists.
        if (faceEntryPending) {
            val rule = mViewModel.staffInfo.value?.rule
            if (rule != null) {
                showPhotoDialog(rule)
                faceEntryPending = false
            }
        }

        // Only a successful contrast continues to the schedule check and submit.
        if (ok) {
            checkScheduleException {
                updateCheckModel()
            }
        }
        mDataBind.mDrawerLayout.e(Gravity.RIGHT)
        faceFragment?.onHidden()
    }

    private fun checkAndPunch() {
        val staffInfo = mViewModel.staffInfo.value ?: return

        // 检查是否需要人脸录入
        if (staffInfo.rule?.checkAuthFace == true && staffInfo.enterFace == false) {
            showFaceEntryPrompt()
            return
        }

        punchWithVerification()
    }

    @SuppressLint("RtlHardcoded")
    private fun showFaceEntryPrompt() {
        showConfirmDialog(
            context = this,
            content = "管理员已开启人脸识别打卡\n请先录入人脸再打卡",
            ok = "开始录入",
            cancel = "",
            onOk = {
                //显示人脸授权界面
                mDataBind.mDrawerLayout.M(Gravity.RIGHT,false)
                faceFragment?.onShown()
            },
            onCancel = {
            }
        )
    }

    private fun showErrorAndExit(message: String?) {
        showTipDialog(
            context = this,
            content = message,
            onOk = {
                finish()
            },
            onCancel = {
                finish()
            }
        )
    }

    private fun punchWithVerification() {
        val staffInfo = mViewModel.staffInfo.value ?: return
        val rule = staffInfo.rule ?: return

        // 外勤打卡时需要输入备注和上传照片
        if (outsideCheck) {
            showPhotoDialog(rule)
        } else if (rule.checkAuthPhoto == true) {
            // 拍照验证
            showPhotoDialog(rule)
        } else {
            // 人脸验证或直接打卡
            startFaceCheck()
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun startFaceCheck() {
        val staffInfo = mViewModel.staffInfo.value ?: return
        val rule = staffInfo.rule
        // Face rule: the photo dialog is closed and the face page shown, and the punch continues
        // from onFaceContrastResult. Without the rule, the punch goes straight to the schedule
        // check.
        if (rule != null && rule.checkAuthFace == true) {
            // 关闭当前 Dialog
            pendingDialog?.let {
                // Marked only if a photo dialog was actually open, so it is reopened only in that
                // case.
                faceEntryPending = true
            }
            pendingDialog?.dismissAllowingStateLoss()
            pendingDialog = null

            //显示人脸授权界面
            mDataBind.mDrawerLayout.M(Gravity.RIGHT,false)
            faceFragment?.onShown()
        } else {
            // 直接打卡
            checkScheduleException {
                updateCheckModel()
            }
        }
    }

    /**
     * 检查排班异常（迟到/早退）
     */
    private fun checkScheduleException(callback: () -> Unit) {
        val staffInfo = mViewModel.staffInfo.value ?: return
        val scheduleId = staffInfo.scheduleId
        // Without a schedule id no server check is made and the punch proceeds.
        if (TextUtils.isEmpty(scheduleId)) {
            callback()
            return
        }

        val request = AttendanceStaffExceptionRequest()
        request.scheduleId = scheduleId
        request.cardType = mViewModel.staffInfo.value?.cardType
        request.segment = mViewModel.staffInfo.value?.segment

        // Late is checked before leaving early, so a result flagging both asks for a late remark;
        // a null result submits directly.
        mViewModel.checkStaffException(request) { result ->
            if (result?.late == true) {
                showRemarkDialog(true) {
                    callback()
                }
            } else if (result?.leaveEarly == true) {
                showRemarkDialog(false) {
                    callback()
                }

            } else {
                callback()
            }
        }
    }

    /**
     * 显示备注录入弹窗（迟到/早退）
     * @param isLate true=迟到，false=早退
     */
    private fun showRemarkDialog(isLate: Boolean, callback: () -> Unit) {
        val staffInfo = mViewModel.staffInfo.value ?: return
        val rule = staffInfo.rule ?: return

        // The callback writes the photo URL and remark into punchParam before continuing, so the
        // submitted parameter carries them.
        remarkDialog = AttendanceRemarkDialog(
            outsideCheck = outsideCheck,
            rule = rule,
            isLate = isLate,
            currentCheckLocation = mViewModel.punchParam.value?.checkLocation ?: "",
            param = mViewModel.punchParam.value,
            callback = { url, remark ->
                mViewModel.punchParam.value?.localPicUrl = url
                mViewModel.punchParam.value?.remark = remark
                callback()
            }
        )
        remarkDialog?.show(supportFragmentManager)

        // Closes any photo dialog still open once the remark dialog is showing.
        pendingDialog?.dismissAllowingStateLoss()
        pendingDialog = null
    }

    /**
     * 显示拍照及备注弹窗
     */
    private fun showPhotoDialog(rule: AttendanceStaffInfoBean.RuleBean) {
        // Pre-filled from punchParam, so reopening after face contrast keeps the earlier photo and
        // remark.
        pendingDialog = AttendancePhotoDialog(
            rule = rule,
            outsideCheck = outsideCheck,

            imgUrl = mViewModel.punchParam.value?.localPicUrl,
            remark = mViewModel.punchParam.value?.remark,
            currentCheckLocation = mViewModel.punchParam.value?.checkLocation,
            onDismiss = { url, remark ->
                mViewModel.punchParam.value?.localPicUrl = url
                mViewModel.punchParam.value?.remark = remark
                startFaceCheck()
            }
        )
        pendingDialog?.show(supportFragmentManager)
    }

    private fun showErrorDialog(message: String?, onCheckSuccess: () -> Unit) {
        MessageDialog(
            title = "温馨提示",
            content = message ?: "超出打卡时间范围，本次打卡可能无效",
            okText = "继续打卡",
            onOkClick = {
                onCheckSuccess()
            }
        ).show(supportFragmentManager)
    }

    private fun showLegworkSubmitDialog() {
        MessageDialog(
            title = "打卡已提交，待生效",
            content = "管理员设置了外勤打卡需审批，请提交【出差】或者【外出】审批，审批通过后本次打卡生效",
            okText = "提交审批",
            onOkClick = {
                openLegworkLink()
            }
        ).show(supportFragmentManager)
    }

    private fun openLegworkLink() {
        AgentWebActivity.goAgentWebActivity(this, AttendanceUrlConfig.getOutApplyUrl(), "出差及外出", true)
    }

    private fun showPunchResultDialog(record: AttendanceStaffInfoBean.RecordBean) {
        // An empty checkAt or a failed conversion shows an empty time.
        val checkAt = record.checkAt ?: ""
        val displayTime = if (!TextUtils
                .isEmpty(checkAt)
        ) DateUtils.convertFormat(checkAt, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss") ?: ""
        else ""
        val cardType = record.cardType ?: "1"
        // Validity comes from the last exception check and defaults to true when none was made;
        // the message joins inValidMessage and bottomMessage with a newline, using empty strings
        // for nulls.
        val valid = mViewModel.staffException.value?.valid ?: true
        val message = (mViewModel.staffInfo.value?.inValidMessage ?: "") + "\n" + (mViewModel.staffInfo.value?.bottomMessage ?: "")

        AttendanceResultDialog(
            cardType = cardType,
            timeText = displayTime,
            valid = valid,
            message = message
        ).show(supportFragmentManager)
    }

    @SuppressLint("RtlHardcoded")
    private fun showFaceFragment(url: String) {
        // Each call builds a new fragment for the given URL and reassigns faceFragment; its back
        // button goes through onBackPressed.
        faceFragment = AttendanceFaceFragment.newInstance(url)
        faceFragment?.setOnBackClickListener { view ->
            onBackClick(view)
        }
        faceFragment?.let {
            supportFragmentManager.m()
                .r(R.id.fl_face_rec, it)
            .j()
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun requestLocationAndWifi() {
        // Wi-Fi rules check both Wi-Fi and location; GPS-only rules check location; with neither,
        // nothing runs after the permission grant.
        PermissionUtils.requestLocationPermission(this) {
            if (requireWifi) {
                refreshWifiState()
                requestLocation()
            }
            if (requireGps && !requireWifi){
                requestLocation()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshWifiState() {
        // Wi-Fi name lookup is gated on GPS being on; if it is off the check counts as unmatched.
        if (!PermissionUtils.isGpsEnabled(this)) {
            ToastUtils.showToast("请开启手机GPS")
            wifiMatched = false
            updateStatusView()
            return
        }
        PermissionUtils.requestLocationPermission(this) {
            val binding = mDataBind
            // Cleared before each check so a dropped connection reads as unmatched.
            wifiMatched = false
            var wifiName: String? = null
            if (WifiUtils.isWifiConnected(this@AttendanceClockActivity)) {
                val wifiMac = WifiUtils.getWifiMac(this@AttendanceClockActivity)
                wifiName = WifiUtils.getWifiName(this@AttendanceClockActivity)
                val staffInfo = mViewModel.staffInfo.value
                // Matching is done by staffInfo.isWifiRight on MAC and name; with no staff info it
                // counts as no match.
                wifiMatched = staffInfo?.isWifiRight(wifiMac, wifiName) ?: false
            }
            if (wifiMatched) {
                binding.ivWifiStatus.setImageResource(R.mipmap.attendance_wifi)
                binding.mTvEnable.text = "已进入考勤范围：" + wifiName
                // A matched Wi-Fi hides the location row, which updateStatusView shows only for
                // outside punches.
                binding.mLLLocation.visibility = View.GONE
            }
            updateStatusView()
        }
    }

    /**
     * A non-empty message replaces the title and hides the clock; e.g. requestLocation's call
     * gives a disabled grey button reading "定位中" with the spinner on.
     */
    private fun updatePunchButton(enabled: Boolean, outside: Boolean, loading: Boolean, message: String? = null) {
        val binding = mDataBind
        binding.mCLClock.isEnabled = enabled
        if (enabled) {
            if (outside) {
                binding.tvClockTitle.text = "外勤打卡"
                binding.mCLClock.setBackgroundResource(R.drawable.shape_attendance_legwork_bg)
            } else {
                binding.tvClockTitle.text = "打卡"
                binding.mCLClock.setBackgroundResource(R.drawable.shape_attendance_available_bg)
            }
        } else {
            binding.mCLClock.setBackgroundResource(R.drawable.shape_attendance_disable_bg)
            binding.tvClockTitle.text = "无法打卡"
        }
        if (!TextUtils.isEmpty(message)) {
            binding.tvClockTitle.text = message
            binding.mTvCurrentTime.visibility = View.GONE
        } else {
            binding.mTvCurrentTime.visibility = View.VISIBLE
        }
        if (loading) {
            binding.load.showLoading()
        } else {
            binding.load.hideLoading()
        }
    }

    private fun openRecordPage(view: View?) {
        startActivity(Intent(this@AttendanceClockActivity, AttendanceClockRecordActivity::class.java))
    }

    @SuppressLint("SetTextI18n")
    private fun updateStatusView() {
        val binding = mDataBind
        binding.mIvArrow.visibility = View.VISIBLE
        if (!inGroup) {
            binding.mClErrorInfo.visibility = View.VISIBLE
            binding.ivWifiStatus.setImageResource(R.mipmap.attendance_no_group)
            binding.tvWifiName.text = "未加入考勤组"
            binding.tvErrorHint.text = "请向客服反馈异常"
            binding.mIvArrow.visibility = View.GONE
        } else if (requireWifi && !wifiMatched) {
            binding.mClErrorInfo.visibility = View.VISIBLE
            binding.ivWifiStatus.setImageResource(R.mipmap.attendance_wifi)
            binding.tvWifiName.text = "未连接到管理员指定Wi-Fi"
            if(isLegwork()){
                binding.tvErrorHint.text = "如需打内勤卡，请检查异常"
            }else {
                binding.tvErrorHint.text = "请检查异常"
            }
        } else if (requireGps && !inRange) {
            binding.mClErrorInfo.visibility = View.VISIBLE
            binding.ivWifiStatus.setImageResource(R.mipmap.attendance_location_failed)
            binding.tvWifiName.text = "超出管理员指定的打卡范围"
            if(isLegwork()){
                binding.tvErrorHint.text = "如需打内勤卡，请检查异常"
            }else {
                binding.tvErrorHint.text = "请检查异常"
            }
        } else {
            binding.mClErrorInfo.visibility = View.GONE
        }

        // Starts from "in group means punchable"; each unmet required check turns it into an
        // outside punch, enabled only if the rule allows legwork. Example: in group, Wi-Fi
        // required but unmatched, legwork true gives an enabled "外勤打卡" button.
        outsideCheck = false
        punchEnabled = inGroup
        // 在考勤组内且 wifi、定位均满足时才显示范围提示
        var inNormalRange = inGroup
        if (requireWifi && !wifiMatched) {
            punchEnabled = isLegwork()
            outsideCheck = true
            inNormalRange = false
        }
        if (requireGps && !inRange) {
            punchEnabled = isLegwork()
            outsideCheck = true
            inNormalRange = false
        }
        // The range label shows only when every required check passes and some earlier step has
        // filled it.
        binding.mTvEnable.visibility = if (inNormalRange && !TextUtils.isEmpty(binding.mTvEnable.textString()))
            View.VISIBLE else View.GONE

        binding.mLLLocation.visibility = if (outsideCheck)
            View.VISIBLE else View.GONE
        updatePunchButton(punchEnabled, outsideCheck, false, null)
    }

    private fun isLegwork(): Boolean {
        // A missing staff info or rule counts as no legwork allowed.
        return mViewModel.staffInfo.value?.rule?.legwork ?: false
    }

    private fun bindAttendanceInfo() {
        val staffInfo = mViewModel.staffInfo.value
        if (staffInfo != null) {
            // A non-empty groupId is what marks the staff member as in a group.
            if (!TextUtils.isEmpty(staffInfo.groupId)) {
                mDataBind.mLLAttendanceTimes.visibility =
                    if ((staffInfo.scheduleItems?.size ?: 0) > 2) View.VISIBLE else View.GONE
                //更新打卡进度
                if (mDataBind.mLLAttendanceTimes.visibility == View.VISIBLE) {
                    mDataBind.tvClockedNumber.text = (staffInfo.scheduleItems?.filter { it.finished == true }?.size ?: 0).toString()
                    mDataBind.tvTotalNumber.text = (staffInfo.scheduleItems?.size ?: 0).toString()
                }

                inGroup = true
                updateStatusView()
                // Copies schedule, segment and auth flags into the punch parameter before any
                // punch can start.
                fillPunchParam()

                errorPageParam.setGroupName(staffInfo.groupName)
                mDataBind.tvGroupName.text = staffInfo.groupName
                //更新班次
                mClockTimeAdapter.setList(staffInfo.scheduleItems)
                //滚动到最近的时间
                scrollToNearestSchedule()
                mDataBind.mTvTodayFree.visibility =
                    if (staffInfo.scheduleItems.isNullOrEmpty()) View.VISIBLE else View.GONE

                // The requirements are updated here, after the earlier updateStatusView, so the
                // second call below redraws with the new rules.
                requireWifi = staffInfo.requireWifi()
                requireGps = staffInfo.requireGPS()
                updateStatusView()
                // Permission and location start only on the first bind; later binds rely on
                // onResume and network callbacks for Wi-Fi rechecks and on the running location
                // client.
                if (firstLoad){
                    requestLocationAndWifi()
                    firstLoad = false
                }
                //开启计时刷新
                startRefreshTimer()
                //更新人脸信息
                if (staffInfo.rule?.checkAuthFace == true) {
                    if (staffInfo.enterFace == true) {
                        showFaceFragment(AttendanceUrlConfig.getFaceContrastUrl())
                    } else {
                        showFaceFragment(AttendanceUrlConfig.getFaceEntryUrl())
                    }
                }
                //显示底部提示
                mDataBind.mTvBottomTip.text = staffInfo.bottomMessage ?: ""
                mDataBind.mTvBottomTip.visibility = if (TextUtils.isEmpty(staffInfo.bottomMessage))
                    View.GONE else View.VISIBLE
            } else {
                mDataBind.mTvBottomTip.visibility = View.GONE
                showNotInGroup()
            }
        } else {
            mDataBind.mTvBottomTip.visibility = View.GONE
            showNotInGroup()
        }
    }

    private fun fillPunchParam() {
        val info = mViewModel.staffInfo.value ?: return
        mViewModel.punchParam.value?.cardType = info.cardType
        mViewModel.punchParam.value?.checkAuthFace = info.rule?.checkAuthFace
        mViewModel.punchParam.value?.checkAuthPhoto = info.rule?.checkAuthPhoto
        mViewModel.punchParam.value?.scheduleId = info.scheduleId
        mViewModel.punchParam.value?.segment = info.segment
    }

    private fun showNotInGroup() {
        // Disables the button before clearing inGroup; updateStatusView then redraws it from the
        // flags.
        updatePunchButton(false, false, false)
        inGroup = false
        mDataBind.tvGroupName.text = "未加入考勤组"
        mDataBind.mLLAttendanceTimes.visibility = View.GONE
        mDataBind.mRvClockTimeList.visibility = View.GONE
        mDataBind.mTvEnable.visibility = View.GONE
        mDataBind.mLLLocation.visibility = View.GONE
        updateStatusView()
    }

    private fun scrollToNearestSchedule() {
        val staffInfo = mViewModel.staffInfo.value ?: return
        // Same threshold as the progress row; with two or fewer items the list is not scrolled.
        if ((staffInfo.scheduleItems?.size?:0) <= 2) {
            return
        }
        val now = System.currentTimeMillis()
        // Picks the item whose reference time is closest to now; items without referenceAt count
        // as 0 ms and so rank far away.
        val target = staffInfo.scheduleItems?.minByOrNull { item ->
            abs(now - item.referenceMillis())
        } ?: return
        val position = staffInfo.scheduleItems?.indexOf(target) ?: 0
        if (position >= 0) {
            mDataBind.mRvClockTimeList.scrollToPosition(position)
        }
    }

    private fun AttendanceStaffInfoBean.ScheduleItemBean.referenceMillis(): Long =
        if (!TextUtils.isEmpty(this.referenceAt)) {
            DateUtils.parseToMillis(this.referenceAt?:"", "yyyy-MM-dd HH:mm:ss")
        } else 0L

    @SuppressLint("SetTextI18n")
    private fun updateCurrentTime() {
        val formatTimeStamp = DateUtils.formatMillis(System.currentTimeMillis(), "HH:mm:ss")
        mDataBind.mTvCurrentTime.text = formatTimeStamp
    }

    private fun startTimeTick() {
        // Long.MAX_VALUE makes it tick every second until onPause or onDestroy cancels it.
        timeTickTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCurrentTime()
            }

            override fun onFinish() {
                timeTickTimer = null
            }
        }.start()
    }

    private fun startRefreshTimer() {
        refreshTimer?.cancel()
        // Any earlier timer is cancelled; only onFinish does work, reloading staff info once the
        // interval ends.
        refreshTimer = object : CountDownTimer(refreshIntervalMs, 1000) {
            override fun onTick(millisUntilFinished: Long) = Unit

            override fun onFinish() {
                requestAttendance()
            }
        }.start()
    }

    override fun onPause() {
        super.onPause()
        // Network callbacks and the clock stop while the screen is not in front.
        NetworkStateManager.unregister(this)
        cancelTimeTickTimer()
    }

    override fun onResume() {
        super.onResume()
        updateCurrentTime()
        startTimeTick()
        NetworkStateManager.register(this)
        // The Wi-Fi may have changed while away, so it is rechecked on return when required.
        if (requireWifi) {
            refreshWifiState()
        }
    }

    override fun onNetworkStateChanged(state: NetworkState) {
        if (requireWifi) {
            refreshWifiState()
        }
    }

    override fun onDestroy() {
        // Errors from hiding the spinner are printed and swallowed so the unregister and timer
        // cancels below still run.
        try {
            mDataBind.load.hideLoading()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        NetworkStateManager.unregister(this)
        cancelTimeTickTimer()
        cancelRefreshTimer()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_attendance_clock
    }
}
