/*
 * Runs an attendance punch screen. It loads the staff member's schedule and rule through the view
 * model and decides whether the device is inside a required Wi-Fi or GPS range. A punch-button
 * click then goes through a device check, an optional invalid-time confirmation, face entry or
 * verification, an optional photo-and-remark dialog and a server late/early check. After that it
 * submits the punch parameter object held by the view model. Every Wi-Fi check and location fix
 * ends in refreshClockState, which recomputes the legwork and enabled flags from the group,
 * requirement and in-range flags. Face results come in on event-bus channels and wait until the
 * screen is resumed, while timers tick the clock each second and reload staff info every ten
 * minutes.
 */
package com.belmemex.attendance.feature

import android.annotation.SuppressLint
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.LocationViewModel
import com.taltatix.baseui.comm.web.AgentWebActivity
import com.taltatix.baseui.utils.UserAuthWrapper
import com.taltatix.baseui.utils.checkGPSOpen
import com.taltatix.baseui.utils.checkPermissionList
import com.taltatix.baseui.utils.hasLocationPermission
import com.taltatix.baseui.utils.requestLocationInActivity
import com.taltatix.baseui.utils.requestOnlyCameraPermission
import com.taltatix.baseui.widget.dialog.ConfirmDialog3
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.AttendanceClockFaceResultBean
import com.pelmeza.basecore.entity.response.LocationDetailBean
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.CoordinateConverter
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.RootDetector
import com.pelmeza.basecore.util.SuccessFeedbackUtils
import com.pelmeza.basecore.util.network.NetworkStateListener
import com.pelmeza.basecore.util.network.NetworkStateManager
import com.pelmeza.basecore.util.network.NetworkType
import com.pelmeza.basecore.util.wifi.WifiUtils
import com.pelmeza.basecore.utils.location.KQLocationClient
import com.belmemex.attendance.AttendanceResourceIds
import com.belmemex.attendance.R
import com.belmemex.attendance.binding.MainLayoutBinding
import com.belmemex.attendance.entity.AttendanceLocationErrorPageParam
import com.belmemex.attendance.entity.request.AttendancePunchParam
import com.belmemex.attendance.entity.request.AttendanceStaffExceptionRequest
import com.belmemex.attendance.entity.response.AttendanceFaceCheckResponse
import com.belmemex.attendance.entity.response.AttendanceStaffInfoBean
import com.belmemex.attendance.feature.clock.ScheduleItemAdapter
import com.belmemex.attendance.feature.camera.AttendanceTakeFacePicActivity
import com.belmemex.attendance.feature.face.camera.FaceCameraManager
import com.belmemex.attendance.feature.face.capture.FaceWebFragment
import com.belmemex.attendance.feature.punch.ClockInDialog
import com.belmemex.attendance.feature.punch.ClockResultDialog
import com.belmemex.attendance.feature.punch.PunchRemarkDialog
import com.belmemex.attendance.feature.question.AttendanceLocationQuestionTipActivity
import com.belmemex.attendance.feature.question.AttendanceWifiQuestionTipActivity
import com.belmemex.attendance.feature.record.AttendanceClockRecordActivity
import app.ui.base.activity.BindingActivity
import app.ui.helper.setSafeClickListener
import app.ui.helper.showConfirmDialog
import app.ui.helper.showDialog
import app.ui.helper.showToastMessage
import app.ui.helper.showTwoButtonDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.math.BigDecimal
import kotlin.math.abs

/**
 * Listens for clicks on the punch button and the error-info row (onClick also has a tvRight
 * branch). It also listens for connectivity changes so a required Wi-Fi match is rechecked.
 */
class AttendanceClockActivity : BindingActivity<MainLayoutBinding>(), View.OnClickListener,
    NetworkStateListener {

    /**
     * Source of staffInfo, punchParam, record and staffException LiveData; nearly every decision
     * in this class reads staffInfo.value at call time rather than caching it.
     */
    internal val attendanceViewModel: AttendanceClockViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    internal val locationViewModel: LocationViewModel by viewModel()

    /**
     * Created once, on the first staff refresh whose rule requires face checking; stopped and
     * cleared in onDestroy.
     */
    private var faceDetector: FaceCameraManager? = null
    /**
     * Latest original face-photo info received from the event bus; handleOriginalFile consumes it
     * after a successful punch and clears it once the upload starts.
     */
    private var faceCheckResponse: AttendanceFaceCheckResponse? = null
    /**
     * Time of the last accepted onFaceEntryDone call, used for its one-second debounce.
     */
    private var lastCheckTime: Long = 0
    private var faceCaptureFragment: FaceWebFragment? = null
    private lateinit var mClockTimeAdapter: ScheduleItemAdapter
    /**
     * Drives the once-per-second clock display; started in onResume and cancelled in onPause and
     * onDestroy.
     */
    private var faceTimer: CountDownTimer? = null
    /**
     * One-shot ten-minute timer whose finish reloads staff info; restarted on every staff refresh.
     */
    private var refreshTimer: CountDownTimer? = null
    private var photoDialog: ClockInDialog? = null
    private var confirmDialog: PunchRemarkDialog? = null
    private var locationClient: KQLocationClient? = null
    internal var locationInfo: KQLocationClient.LocationResult? = null
    internal var locating = false

    /**
     * requireWifi and requireGps come from staffInfo, the two in-range flags from the Wi-Fi check
     * and location fixes, and isLegwork and isPunchEnabled are outputs rewritten by
     * refreshClockState.
     */
    private var hasAttendanceGroup = false
    private var inLocationRange = false
    private var inWifiRange = false
    private var requireWifi = false
    private var requireGps = false
    private var isLegwork = false
    private var isPunchEnabled = false
    /**
     * Set only when a photo dialog was open at the moment face verification was demanded, so that
     * onFaceEntryDone can reopen that dialog.
     */
    private var needFaceEntry = false
    /**
     * Lets initLocationFlow run only on the first staff info that has a group.
     */
    private var isFirstLoad = true
    /**
     * Location matched by onLocationReceived; its name appears in the in-range text.
     */
    private var nearestLocation: AttendanceStaffInfoBean.LocationBean? = null
    /**
     * Collects the group, required location, limit, current distance and address passed to the
     * location help page.
     */
    private val locationErrorPageParam = AttendanceLocationErrorPageParam()
    /**
     * Set when a face result arrives while the activity is not resumed; onResume replays it once.
     */
    private var hasPendingFaceResult = false
    private var faceResult: AttendanceClockFaceResultBean? = null
    /**
     * -1 means FaceCameraManager has not reported a code yet; reset in onDestroy.
     */
    private var faceRequestCode: Int = -1

    /**
     * 10 × 60 × 1000 = 600000 ms.
     */
    private val refreshIntervalMillis = 10 * 60 * 1000L

    override val viewModel
        get() = attendanceViewModel

    override fun getLayoutId(): Int = R.layout.attendance_activity_attendance_clock

    override fun onResume() {
        super.onResume()
        // Updates the time immediately so the display is current before the new timer's first
        // tick.
        updateCurrentTime()
        startClockTimer()
        NetworkStateManager.register(this)
        // The Wi-Fi connection may have changed while the screen was away, so the match is
        // rechecked on every resume.
        if (requireWifi) {
            locateAndCheckWifi()
        }
        if (hasPendingFaceResult) {
            hasPendingFaceResult = false
            onFaceEntryDone()
        }
        // Runs on every resume, so the location-disabled dialog reappears each time the user
        // returns with location services off.
        if (!checkGPSOpen(this)) {
            showLocationDisabledDialog()
        }
    }

    /**
     * Confirming opens the system location settings; the view argument is not used.
     */
    private fun showLocationDisabledDialog() {
        val confirmDialog3 = ConfirmDialog3(
            title = "\u63d0\u793a",
            content = "\u4f4d\u7f6e\u670d\u52a1\u672a\u5f00\u542f\uff0c\u65e0\u6cd5\u6253\u5361",
            confirmText = "\u53bb\u5f00\u542f",
            onClickListener = { openLocationSettings(it) }
        )
        confirmDialog3.show(supportFragmentManager)
    }

    private fun openLocationSettings(view: View) {
        // Action string of the system screen for turning location sources on.
        startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
    }

    override fun onNetDisconnected() {
        if (requireWifi) {
            // Both disconnect and connect trigger the same Wi-Fi recheck one second later; nothing
            // happens when the rule does not require Wi-Fi.
            Handler().postDelayed({ locateAndCheckWifi() }, 1000)
        }
    }

    override fun onNetConnected(networkType: NetworkType) {
        if (requireWifi) {
            Handler().postDelayed({ locateAndCheckWifi() }, 1000)
        }
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    internal fun onLocationReceived(location: KQLocationClient.LocationResult) {
        inLocationRange = false
        // A fix with a non-positive latitude or longitude skips matching entirely, leaving
        // inLocationRange false.
        if (location.latitude > 0 && location.longitude > 0) {
            val staffInfo = attendanceViewModel.staffInfo.value
            val locations = staffInfo?.location

            locations?.forEach { location1 ->
                if (location1.latitude != null && location1.longitude != null && location1.range != null) {
                    location1.localDistance =
                        CoordinateConverter.getDistance(
                            location.latitude,
                            location.longitude, location1.latitude, location1.longitude
                        ) * 1000
                }
            }

            // A location with no computed distance sorts last through Double.MAX_VALUE; an empty
            // or null list gives null.
            val closest = locations?.minByOrNull { it.localDistance ?: Double.MAX_VALUE }
            nearestLocation = closest
            closest?.let {
                // A null distance or range becomes 0 here, so a location with both missing
                // compares 0 ≤ 0 and counts as in range.
                val localDistance: Number = it.localDistance ?: 0
                val range: Number = it.range ?: 0
                locationErrorPageParam.requireLocation = it.fullName
                locationErrorPageParam.limitDistance = range.toString()
                locationErrorPageParam.currentDistance = it.localDistance.toString()

                // Both Numbers are compared as BigDecimal parsed from their strings, so mixed
                // Double and Int values compare exactly, and equal values count as in range.
                // Example: 500.0 against 500 gives compareTo 0.
                val isSafeUseZ = BigDecimal(localDistance.toString()).compareTo(
                    BigDecimal(range.toString())
                ) <= 0
                if (isSafeUseZ) {
                    inLocationRange = true
                }
            }

            // The last location within range wins
            if (!inLocationRange && locations != null) {
                // Runs only when the nearest location is out of range, because a farther location
                // with a larger range can still cover the device. Example: nearest at 300 m with
                // range 200 fails, but one at 800 m with range 1000 matches and becomes
                // nearestLocation.
                for (loc in locations) {
                    val localDistance: Number = loc.localDistance ?: 0
                    val range: Number = loc.range ?: 0
                    val isSafeUseZ = BigDecimal(localDistance.toString()).compareTo(
                        BigDecimal(range.toString())
                    ) <= 0
                    if (isSafeUseZ) {
                        inLocationRange = true
                        locationErrorPageParam.requireLocation = loc.fullName
                        locationErrorPageParam.limitDistance = range.toString()
                        locationErrorPageParam.currentDistance = loc.localDistance.toString()
                        nearestLocation = loc
                    }
                }
            }

            // Writes the matched distance with two decimals, for example 123.456 becomes "123.46",
            // in the default locale's number format; any formatting exception is printed and
            // ignored.
            try {
                nearestLocation?.let {
                    attendancePunchParam()?.locationDistance =
                        String.format("%.2f", it.localDistance ?: 0.0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        refreshClockState()
    }

    /**
     * Returns null until the view model has a punch parameter, in which case every ?.-write
     * through it is skipped.
     */
    private fun attendancePunchParam(): AttendancePunchParam? {
        return attendanceViewModel.punchParam.value
    }

    private fun showFaceEntryDialog() {
        // Confirm goes through the camera-permission check into checkFaceEntry; cancel does
        // nothing.
        showDialog(
            this,
            "\u7ba1\u7406\u5458\u5df2\u5f00\u542f\u4eba\u8138\u8bc6\u522b\u6253\u5361\n\u8bf7\u5148\u5f55\u5165\u4eba\u8138\u518d\u6253\u5361",
            "\u5f00\u59cb\u5f55\u5165",
            "",
            confirmAction = { checkCameraPermission() },
            cancelAction = {}
        )
    }

    private fun showSubmitPendingDialog() {
        // Shown after a legwork punch when the rule's legworkApproval is true; confirm opens the
        // trip-approval web page.
        val confirmDialog3 = ConfirmDialog3(
            title = "\u6253\u5361\u5df2\u63d0\u4ea4\uff0c\u5f85\u751f\u6548",
            content = "\u7ba1\u7406\u5458\u8bbe\u7f6e\u4e86\u5916\u52e4\u6253\u5361\u9700\u5ba1\u6279\uff0c\u8bf7\u63d0\u4ea4\u3010\u51fa\u5dee\u3011\u6216\u8005\u3010\u5916\u51fa\u3011\u5ba1\u6279\uff0c\u5ba1\u6279\u901a\u8fc7\u540e\u672c\u6b21\u6253\u5361\u751f\u6548",
            confirmText = "\u63d0\u4ea4\u5ba1\u6279",
            onClickListener = { openTripApproval(this, it) }
        )
        confirmDialog3.show(supportFragmentManager)
    }

    @SuppressLint("RtlHardcoded")
    private fun checkPhotoThenPunch() {
        val rule = attendanceViewModel.staffInfo.value?.rule
        val needPhoto = rule != null && rule.checkAuthFace == true
        if (needPhoto) {
            photoDialog?.let {
                needFaceEntry = true
            }
            photoDialog?.dismissAllowingStateLoss()
            photoDialog = null
            checkCameraPermission()
        } else {
            checkStaffException { submitPunch() }
        }
    }

    private fun openTripApproval(activity: AttendanceClockActivity, view: View) {
        // Without an external link URL for this authorization item the click does nothing; a
        // default title is used when the item has no name.
        val authItemBean = UserAuthWrapper.getUserAuthWrapper()?.getAuthItemBean("ATTENDANCE_TRIP")
        val url = authItemBean?.externalLinkUrl
        if (!TextUtils.isEmpty(url)) {
            AgentWebActivity.goAgentWebActivity(
                activity,
                url ?: "",
                authItemBean?.name ?: "\u51fa\u5dee\u53ca\u5916\u51fa",
                showTitle = true
            )
        }
    }

    private fun onPunchClick() {
        // Writes checkModel "2" for legwork and "1" for in-range before any null checks, so the
        // mode is stored even if the click goes no further.
        attendancePunchParam()?.checkModel = if (isLegwork) "2" else "1"
        val staffInfo = attendanceViewModel.staffInfo.value ?: return
        val rule = staffInfo.rule
        if (rule == null) {
            return
        }
        // Face entry is demanded only when enterFace is explicitly false; a null enterFace falls
        // through to verification.
        val needFace = rule.checkAuthFace == true && staffInfo.enterFace == false
        if (needFace) {
            showFaceEntryDialog()
            return
        }
        handleFaceVerification()
    }

    private fun showPunchPhotoDialog(rule: AttendanceStaffInfoBean.RuleBean) {
        // Prefilled from the punch parameter, so reopening the dialog keeps the earlier photo,
        // remark and address. Confirm stores the photo and remark and continues to
        // checkPhotoThenPunch.
        val dialog = ClockInDialog(
            legwork = isLegwork,
            rule = rule,
            initialPhoto = attendancePunchParam()?.localPicUrl,
            initialRemark = attendancePunchParam()?.remark,
            initialAddress = attendancePunchParam()?.checkLocation,
            onConfirmClickAction = { url, remark ->
                attendancePunchParam()?.localPicUrl = url
                attendancePunchParam()?.remark = remark
                checkPhotoThenPunch()
            }
        )
        // Kept so later steps (face flow, remark dialog, successful punch) can dismiss it.
        photoDialog = dialog
        dialog.show(supportFragmentManager)
    }

    private fun handleFaceVerification() {
        val staffInfo = attendanceViewModel.staffInfo.value ?: return
        val rule = staffInfo.rule ?: return
        // A legwork punch always shows the photo dialog; an in-range punch shows it only when
        // checkAuthPhoto is true.
        if (isLegwork) {
            showPunchPhotoDialog(rule)
            return
        }
        if (rule.checkAuthPhoto == true) {
            showPunchPhotoDialog(rule)
        } else {
            checkPhotoThenPunch()
        }
    }

    // Asks the server whether this punch is late or early before running onChecked
    private fun checkStaffException(onChecked: () -> Unit) {
        // A null staffInfo drops onChecked, and an empty scheduleId skips the server call.
        // Otherwise the response's scheduleTimeVo overrides cardType and segment in the punch
        // parameter. late takes priority over leaveEarly, and either one shows the remark dialog
        // before onChecked runs; a null response runs onChecked directly.
        if (attendanceViewModel.staffInfo.value == null) {
            return
        }
        val scheduleId = attendanceViewModel.staffInfo.value?.scheduleId
        if (TextUtils.isEmpty(scheduleId)) {
            onChecked()
            return
        }
        val request = AttendanceStaffExceptionRequest()
        request.scheduleId = scheduleId
        request.cardType = attendanceViewModel.staffInfo.value?.cardType
        request.segment = attendanceViewModel.staffInfo.value?.segment
        attendanceViewModel.getAttendanceStaffInfoException(request) { bean ->
            bean?.scheduleTimeVo?.let {
                attendancePunchParam()?.cardType = it.type
                attendancePunchParam()?.segment = it.segment
            }
            if (bean?.late == true) {
                showLateOrEarlyDialog(true) { onChecked() }
            } else if (bean?.leaveEarly == true) {
                showLateOrEarlyDialog(false) { onChecked() }
            } else {
                onChecked()
            }
        }
    }

    /**
     * Both buttons finish the activity; used when the device check on the punch button fails.
     */
    internal fun showErrorDialog(message: String) {
        showTwoButtonDialog(
            this,
            message,
            confirmAction = { finish() },
            cancelAction = { finish() }
        )
    }

    private fun requestLocationAndLocate() {
        // With location services off it only redraws the state, which leaves the in-range flags as
        // they were.
        if (!checkGPSOpen(this)) {
            refreshClockState()
            return
        }
        checkLocationPermission {
            // The locating state with its scan animation shows only when GPS is required and a
            // Wi-Fi match has not already put the device in range.
            if (requireGps && !inWifiRange) {
                updatePunchButton(enabled = false, showWifiIcon = false, showLocating = true, tipText = "\u5b9a\u4f4d\u4e2d")
            }
            // Each call creates a new client and overwrites locationClient.
            val client = KQLocationClient(this, ClockLocationCallback(this))
            locationClient = client
            // Auto-stop is off on both the client and its option, so updates keep arriving. Each
            // one goes through ClockLocationCallback until the lifecycle observer stops the client.
            client.autoStop = false
            client.applyOption(
                client.createDefaultOption()
                    .setAutoStop(false)
                    .setLocationOnly(false)
                    .setTimeout(2)
            )
            // Registering as a lifecycle observer ties the client's running state to this
            // activity's lifecycle.
            lifecycle.addObserver(client)
            client.restart()
        }
    }

    private fun checkLocationPermission(onGranted: () -> Unit) {
        // With permission it runs onGranted synchronously. Otherwise it shows a non-cancelable
        // dialog, where refusing finishes the activity and onGranted runs only from the permission
        // request's callback.
        if (hasLocationPermission(this)) {
            onGranted()
            return
        }
        showTwoButtonDialog(
            this,
            "\u6253\u5361\u9700\u8981\u5b9a\u4f4d\u6743\u9650\uff0c\u662f\u5426\u5141\u8bb8\uff1f",
            cancelable = false,
            confirmAction = {
                requestLocationInActivity(this) {
                    onGranted()
                }
            },
            cancelAction = { finish() }
        )
    }

    private fun initLocationFlow() {
        // When Wi-Fi is required, both the Wi-Fi check and a location request run (the latter also
        // gives the address). GPS alone requests location, and neither requirement does nothing.
        checkLocationPermission {
            if (requireWifi) {
                locateAndCheckWifi()
                requestLocationAndLocate()
            }
            if (requireGps && !requireWifi) {
                requestLocationAndLocate()
            }
        }
    }

    private fun startFaceVerifyFlow(enterFace: Boolean?) {
        // Stores the reported code, then shows the face fragment with type 2 when the face is
        // already entered and type 1 otherwise, using the code as subType. Example: enterFace true
        // and code 3 give showFaceFragment(2, 3). The success flag is not used.
        val resultListener = object : FaceCameraManager.ResultListener {
            override fun onResult(success: Boolean, code: Int) {
                faceRequestCode = code
                if (enterFace == true) {
                    showFaceFragment(type = 2, subType = code)
                } else {
                    showFaceFragment(type = 1, subType = code)
                }
            }
        }

        // The first call starts the detector. Later calls reuse the stored code to rebuild the
        // fragment without restarting it, and do nothing before a code has arrived.
        if (faceDetector == null) {
            faceDetector = FaceCameraManager()
            faceDetector?.start(this, 45691, resultListener)
        } else if (faceRequestCode != -1) {
            resultListener.onResult(true, faceRequestCode)
        }
    }

    private fun refreshPunchData() {
        attendanceViewModel.getAttendanceStaffInfo()
    }

    private fun startClockTimer() {
        // With Long.MAX_VALUE as duration the timer effectively never finishes. Each call creates
        // a new timer, so onPause must cancel the old one before onResume starts another.
        faceTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCurrentTime()
            }

            override fun onFinish() {
                faceTimer = null
            }
        }
        faceTimer?.start()
    }

    private fun cancelRefreshTimer() {
        refreshTimer?.cancel()
        refreshTimer = null
    }

    private fun cancelFaceTimer() {
        val timer = faceTimer ?: return
        timer.cancel()
        faceTimer = null
    }

    private fun locateAndCheckWifi() {
        // With location services off the Wi-Fi match is treated as failed.
        if (!checkGPSOpen(this)) {
            inWifiRange = false
            refreshClockState()
            return
        }
        checkLocationPermission {
            val binding = mDataBind
            inWifiRange = false
            var mac: String? = null
            var wifi: String? = null
            // A match needs the connected MAC and SSID to pass staffInfo.isWifiRight; a missing
            // staffInfo counts as no match.
            if (WifiUtils.isWifiConnected(this)) {
                mac = WifiUtils.getConnectedWifiMac(this)
                wifi = WifiUtils.getConnectedWifiSsid(this)
                inWifiRange = attendanceViewModel.staffInfo.value?.isWifiRight(mac, wifi) ?: false
                // When the connected MAC cannot be read but the SSID can, it scans for MACs
                // advertised under that SSID and retries the match with the one staffInfo selects.
                // That MAC is recorded only if it matches.
                if (TextUtils.isEmpty(mac) && !TextUtils.isEmpty(wifi)) {
                    val wifiMacList = WifiUtils.getWifiMacListBySsid(this, wifi)
                    if (!wifiMacList.isNullOrEmpty()) {
                        val localMac = attendanceViewModel.staffInfo.value?.getRightWifiMacByScanResult(wifiMacList)
                        if (!TextUtils.isEmpty(localMac)) {
                            inWifiRange = attendanceViewModel.staffInfo.value?.isWifiRight(localMac ?: "", wifi) ?: false
                            if (inWifiRange) {
                                mac = localMac
                            }
                        }
                    }
                }
            }
            // A match also hides the location row; no match clears wifi and wifMac so an earlier
            // network is not submitted.
            if (inWifiRange) {
                binding.scanImage.setImageResource(R.mipmap.wifi_right)
                binding.mLLLocation.setVisibility(View.GONE)
                attendancePunchParam()?.wifi = wifi
                attendancePunchParam()?.wifMac = mac
            } else {
                attendancePunchParam()?.wifi = null
                attendancePunchParam()?.wifMac = null
            }
            refreshClockState()
        }
    }

    private fun submitPunch() {
        // The result arrives through the record LiveData in onPunchResult, not as a return value.
        val punch = attendancePunchParam() ?: return
        if (TextUtils.isEmpty(punch.checkModel)) {
            punch.checkModel = if (isLegwork) "2" else "1"
        }
        attendanceViewModel.submit(punch)
    }

    private fun updatePunchButton(
        enabled: Boolean,
        showWifiIcon: Boolean,
        showLocating: Boolean,
        tipText: String? = null
    ) {
        with(mDataBind) {
            mCLClock.isEnabled = enabled
            if (enabled) {
                if (showWifiIcon) {
                    this.tipText.setText("\u5916\u52e4\u6253\u5361")
                    mCLClock.setBackgroundResource(R.drawable.shape_btn_attendance_green_bg)
                } else {
                    this.tipText.setText("\u6253\u5361")
                    mCLClock.setBackgroundResource(R.drawable.shape_btn_attendance_blue_bg)
                }
            } else {
                mCLClock.setBackgroundResource(R.drawable.shape_btn_attendance_gray_bg)
                this.tipText.setText("\u65e0\u6cd5\u6253\u5361")
            }
            if (!TextUtils.isEmpty(tipText)) {
                this.tipText.setText(tipText)
                mTvCurrentTime.setVisibility(View.GONE)
            } else {
                mTvCurrentTime.setVisibility(View.VISIBLE)
            }
            if (showLocating) {
                scanView.startScan()
            } else {
                scanView.stopScan()
            }
        }
    }

    private fun onStaffInfoChanged(result: AttendanceStaffInfoBean?) {
        refreshStaffInfo()
    }

    private fun onPunchResult(result: AttendanceStaffInfoBean.RecordBean?) {
        // Null means the submit failed and only a toast appears. On success the code plays
        // feedback, resets the parameter, uploads the pending original face file, reloads staff
        // info, closes the dialogs and picks the result dialog.
        if (result != null) {
            SuccessFeedbackUtils.play(this)
            attendancePunchParam()?.reset()
            handleOriginalFile()
            refreshPunchData()
            refreshDialogs()
            // A legwork punch ("2") under a rule that needs legwork approval gets the
            // pending-approval dialog instead of the normal result dialog.
            if (TextUtils.equals(result.checkModel, "2")) {
                if (attendanceViewModel.staffInfo.value?.rule?.legworkApproval == true) {
                    showSubmitPendingDialog()
                } else {
                    showPunchResultDialog(result)
                }
            } else {
                showPunchResultDialog(result)
            }
            // Posted on success only, with an empty payload, for other screens listening on this
            // channel.
            LiveEventBus.get("channel_attendance_success_result", String::class.java).post("")
        } else {
            showToastMessage("\u63d0\u4ea4\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
        }
    }

    private fun refreshDialogs() {
        // Clears both dialog references so later steps do not dismiss dialogs that are already
        // gone.
        photoDialog?.dismissAllowingStateLoss()
        photoDialog = null
        confirmDialog?.dismissAllowingStateLoss()
        confirmDialog = null
    }

    private fun onLocationDetail(detail: LocationDetailBean?) {
        // Arrival of an address ends the locating state. An empty address keeps the earlier
        // checkLocation, label and error-page address.
        with(mDataBind) {
            scanView.stopScan()
            mTvCurrentTime.setVisibility(View.VISIBLE)
            val address = detail?.address
            if (!TextUtils.isEmpty(address)) {
                attendancePunchParam()?.checkLocation = address
                countText.setText(address)
                locationErrorPageParam.currentLocation = address
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshClockState() {
        val binding = mDataBind
        var inRange = false
        isLegwork = true
        isPunchEnabled = false
        if (!hasAttendanceGroup) {
            isPunchEnabled = false
        } else {
            if (requireWifi && inWifiRange) {
                inRange = true
                isLegwork = false
            }
            if (requireGps && inLocationRange) {
                inRange = true
                isLegwork = false
            }
            // The punch button is enabled in range, follows the rule's legwork setting out of
            // range, and is disabled without a group.
            isPunchEnabled = if (inRange) true else isLegworkAllowed()
        }

        if (inRange) {
            if (requireWifi && inWifiRange) {
                binding.mTvEnable.text = "\u5df2\u8fdb\u5165\u8003\u52e4\u8303\u56f4\uff1a${attendancePunchParam()?.wifi}"
            } else if (requireGps && inLocationRange) {
                binding.mTvEnable.text = "\u5df2\u8fdb\u5165\u8003\u52e4\u8303\u56f4\uff1a${nearestLocation?.name}"
            }
        }
        // Shown only in range and only when the text is not empty, so a null name still shows the
        // prefix.
        binding.mTvEnable.visibility = if (inRange && !TextUtils.isEmpty(binding.mTvEnable.textString())) View.VISIBLE else View.GONE
        binding.mLLLocation.setVisibility(if (isLegwork) View.VISIBLE else View.GONE)
        // Passing isLegwork as showWifiIcon selects the legwork label and colour for an
        // out-of-range punch.
        updatePunchButton(isPunchEnabled, isLegwork, false)

        if (inRange) {
            binding.mClErrorInfo.setVisibility(View.GONE)
            return
        }

        binding.mIvArrow.setVisibility(View.VISIBLE)
        if (!hasAttendanceGroup) {
            binding.mClErrorInfo.setVisibility(View.VISIBLE)
            binding.scanImage.setImageResource(R.mipmap.wifi_wrong)
            binding.addressText.text = "\u672a\u52a0\u5165\u8003\u52e4\u7ec4"
            binding.remarkText.text = "\u70b9\u51fb\u67e5\u770b\u539f\u56e0"
            binding.mIvArrow.setVisibility(View.VISIBLE)
            return
        }

        // When both requirements fail, the Wi-Fi message takes precedence over the GPS one.
        if (requireWifi && !inWifiRange) {
            binding.mClErrorInfo.setVisibility(View.VISIBLE)
            binding.scanImage.setImageResource(R.mipmap.wifi_wrong)
            binding.addressText.text = "\u672a\u8fde\u63a5\u5230\u7ba1\u7406\u5458\u6307\u5b9aWi-Fi"
            if (isLegworkAllowed()) {
                binding.remarkText.text = "\u5982\u9700\u6253\u5185\u52e4\u5361\uff0c\u8bf7\u68c0\u67e5\u5f02\u5e38"
            } else {
                binding.remarkText.text = "\u8bf7\u68c0\u67e5\u5f02\u5e38"
            }
            return
        }

        if (requireGps && !inLocationRange) {
            binding.mClErrorInfo.setVisibility(View.VISIBLE)
            binding.scanImage.setImageResource(R.mipmap.location_wrong)
            binding.addressText.text = "\u8d85\u51fa\u7ba1\u7406\u5458\u6307\u5b9a\u7684\u6253\u5361\u8303\u56f4"
            if (isLegworkAllowed()) {
                binding.remarkText.text = "\u5982\u9700\u6253\u5185\u52e4\u5361\uff0c\u8bf7\u68c0\u67e5\u5f02\u5e38"
            } else {
                binding.remarkText.text = "\u8bf7\u68c0\u67e5\u5f02\u5e38"
            }
            return
        }

        // Reached with a group but no failed requirement, for example when neither Wi-Fi nor GPS
        // is required; the punch then counts as legwork and is enabled only if the rule allows
        // legwork.
        binding.mClErrorInfo.setVisibility(View.GONE)
    }

    private fun isLegworkAllowed(): Boolean {
        // A missing staffInfo, rule or legwork value counts as not allowed.
        return attendanceViewModel.staffInfo.value?.rule?.legwork ?: false
    }

    private fun clearGroupState() {
        // Disables the button and hides the schedule views. The final refreshClockState call shows
        // the not-joined panel, since hasAttendanceGroup is now false.
        updatePunchButton(enabled = false, showWifiIcon = false, showLocating = false)
        hasAttendanceGroup = false
        with(mDataBind) {
            nameText.text = "\u672a\u52a0\u5165\u8003\u52e4\u7ec4"
            mLLAttendanceTimes.setVisibility(View.GONE)
            mRvClockTimeList.setVisibility(View.GONE)
            mTvEnable.setVisibility(View.GONE)
            mLLLocation.setVisibility(View.GONE)
        }
        refreshClockState()
    }

    private fun fillPunchParams() {
        // Copies staff info into the punch parameter; checkStaffException and a face result may
        // later override cardType, segment or punchCardModel.
        val staffInfo = attendanceViewModel.staffInfo.value ?: return
        attendancePunchParam()?.punchCardModel = staffInfo.punchCardModel
        attendancePunchParam()?.cardType = staffInfo.cardType
        val rule = staffInfo.rule
        attendancePunchParam()?.checkAuthFace = rule?.checkAuthFace
        attendancePunchParam()?.checkAuthPhoto = rule?.checkAuthPhoto
        attendancePunchParam()?.scheduleId = staffInfo.scheduleId
        attendancePunchParam()?.segment = staffInfo.segment
    }

    private fun handleOriginalFile() {
        // Renames the cached original face photo to "<fileName>_original.<suffix>" in the same
        // folder, for example "f1_original.jpg". It then uploads the renamed file and clears the
        // response so this runs once. A missing name, path or file returns early and keeps the
        // response.
        val result = faceCheckResponse ?: return
        if (TextUtils.isEmpty(result.localOriginalFile) || TextUtils.isEmpty(result.fileName)) {
            return
        }
        if (!CacheDirUtils.isFileExists(result.localOriginalFile)) {
            return
        }
        try {
            val suffix = CacheDirUtils.getFileExtension(result.localOriginalFile)
            val fileName = result.fileName + "_original." + suffix
            val renamed = CacheDirUtils.rename(result.localOriginalFile, fileName)
            if (renamed) {
                val file = File(File(result.localOriginalFile ?: "").parentFile, fileName)
                if (CacheDirUtils.isFileExists(file.getAbsolutePath())) {
                    CacheDirUtils.deleteFile(result.localOriginalFile)
                    attendanceViewModel.attendanceUploadAppFaceOriginal(file)
                    faceCheckResponse = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showPunchResultDialog(result: AttendanceStaffInfoBean.RecordBean) {
        // checkAt is converted from seconds to minutes precision; if formatting yields null the
        // text becomes empty.
        var checkAt = result.checkAt ?: ""
        if (!TextUtils.isEmpty(result.checkAt)) {
            checkAt = DateFormatUtils.formatDateString(result.checkAt ?: "", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm") ?: ""
        }
        // cardType defaults to "1", and validity defaults to true when no exception result is
        // stored; the two messages are joined by a newline even if either is empty.
        val cardType = result.cardType ?: "1"
        val valid = attendanceViewModel.staffException.value?.valid ?: true
        val inValidMessage = attendanceViewModel.staffInfo.value?.inValidMessage ?: ""
        val bottomMessage = attendanceViewModel.staffInfo.value?.bottomMessage ?: ""
        ClockResultDialog(cardType, checkAt, valid, inValidMessage + "\n" + bottomMessage).show(supportFragmentManager)
    }

    private fun showFaceFragment(type: Int, subType: Int) {
        // Replaces whatever is in the container. Its back button closes the drawer and stops
        // detection, and its question button acts as a back press.
        val fragment = FaceWebFragment.create(type, subType)
        faceCaptureFragment = fragment
        fragment.setBackClickListener { onFaceCloseClick(it) }
        fragment.setQuestionClickListener { onBackClick(it) }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    @SuppressLint("RtlHardcoded")
    private fun onFaceCloseClick(view: View) {
        mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        faceCaptureFragment?.stopDetection()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onFaceResult(result: AttendanceClockFaceResultBean?) {
        // Handled at once only while resumed; otherwise onResume replays it through
        // hasPendingFaceResult.
        faceResult = result
        if (isResume) {
            onFaceEntryDone()
        } else {
            hasPendingFaceResult = true
        }
    }

    private fun onFaceCheckResponse(response: AttendanceFaceCheckResponse?) {
        faceCheckResponse = response
    }

    @SuppressLint("RtlHardcoded")
    private fun onFaceEntryResult(success: Boolean) {
        // A successful entry reloads staff info so enterFace is refreshed; the drawer closes
        // whatever the outcome.
        if (success) {
            showToastMessage("\u4eba\u8138\u5f55\u5165\u6210\u529f")
            refreshPunchData()
        }
        mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        faceCaptureFragment?.stopDetection()
    }

    @SuppressLint("RtlHardcoded")
    private fun onFaceEntryDone() {
        // Ignore results arriving within a second of the previous one
        if (System.currentTimeMillis() - lastCheckTime < 1000L) {
            return
        }
        lastCheckTime = System.currentTimeMillis()
        // The timestamp is updated before the null check, so a null result still starts a new
        // one-second window.
        val result = faceResult ?: return
        // Reopens the photo dialog that the face flow closed, so the user can finish the photo and
        // remark step.
        if (needFaceEntry) {
            val rule = attendanceViewModel.staffInfo.value?.rule
            if (rule != null) {
                showPunchPhotoDialog(rule)
                needFaceEntry = false
            }
        }

        // Only a matched face stores the distance, optionally overrides punchCardModel, and
        // continues to the late/early check and submission.
        if (result.result == true) {
            attendancePunchParam()?.faceDistance = result.data
            if (!TextUtils.isEmpty(result.punchCardModel)) {
                attendancePunchParam()?.punchCardModel = result.punchCardModel
            }
            checkStaffException { submitPunch() }
        }
        // The drawer closes and detection stops whatever the result.
        mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        faceCaptureFragment?.stopDetection()
    }

    private fun updateCurrentTime() {
        // Example output: "08:05:09".
        val formatted = DateFormatUtils.millis2String(System.currentTimeMillis(), "HH:mm:ss")
        mDataBind.mTvCurrentTime.setText(formatted)
    }

    private fun loadUserInfo() {
        // Avatar and name come from the stored account settings, not from the staff info response.
        val account = Settings.Account
        val avatar = account.avatar
        val name = account.staffName
        mDataBind.portraitWidget.bindUser(avatar, name, "")
        mDataBind.hintText.text = name
    }

    private fun refreshStaffInfo() {
        // Null staff info or an empty groupId resets the screen to the not-joined state and hides
        // the bottom tip.
        val staffInfo = attendanceViewModel.staffInfo.value
        if (staffInfo == null) {
            mDataBind.mLLBottomTip.setVisibility(View.GONE)
            clearGroupState()
            return
        }
        val scheduleItems = staffInfo.scheduleItems
        val groupId = staffInfo.groupId

        if (groupId.isNullOrEmpty()) {
            mDataBind.mLLBottomTip.setVisibility(View.GONE)
            clearGroupState()
            return
        }

        val itemCount = scheduleItems?.size ?: 0
        // Progress counts appear only with more than two schedule items. Example: four items with
        // one finished shows "1" and "4".
        mDataBind.mLLAttendanceTimes.setVisibility(if (itemCount > 2) View.VISIBLE else View.GONE)
        if (mDataBind.mLLAttendanceTimes.getVisibility() == View.VISIBLE) {
            val finishedCount = scheduleItems?.count { it.finished == true } ?: 0
            mDataBind.finishedCountText.text = "$finishedCount"
            mDataBind.statusText.text = "$itemCount"
        }

        // The group flag is set before refreshClockState, but requireWifi and requireGps are
        // reassigned afterwards, so this redraw sees the requirement flags from the previous load.
        hasAttendanceGroup = true
        refreshClockState()
        fillPunchParams()
        locationErrorPageParam.groupName = staffInfo.groupName
        attendancePunchParam()?.groupId = groupId
        mDataBind.nameText.text = staffInfo.groupName

        mClockTimeAdapter.setList(staffInfo.scheduleItems)
        scrollToNearestSchedule()
        mDataBind.mTvTodayFree.setVisibility(if (scheduleItems.isNullOrEmpty()) View.VISIBLE else View.GONE)

        requireWifi = staffInfo.requireWifi()
        requireGps = staffInfo.requireGPS()

        // Location and Wi-Fi checks start only once; later changes are picked up through onResume
        // and the network callbacks.
        if (isFirstLoad) {
            initLocationFlow()
            isFirstLoad = false
        }
        // Each reload restarts the timer, which keeps the cycle going: timer finish,
        // refreshPunchData, staffInfo update, this method, new timer.
        startRefreshTimer()

        // Starts or resumes the face detector only when the rule requires face checking.
        staffInfo.rule?.let {
            if (it.checkAuthFace == true) {
                startFaceVerifyFlow(staffInfo.enterFace)
            }
        }

        mDataBind.subtitleText.text = staffInfo.bottomMessage ?: ""
        mDataBind.mLLBottomTip.setVisibility(if (staffInfo.bottomMessage.isNullOrEmpty()) View.GONE else View.VISIBLE)
    }

    private fun startRefreshTimer() {
        // Cancelling first keeps only one pending reload.
        refreshTimer?.cancel()
        refreshTimer = object : CountDownTimer(refreshIntervalMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                refreshPunchData()
            }
        }
        refreshTimer?.start()
    }

    private fun scrollToNearestSchedule() {
        // Scrolls to the schedule item whose referenceAt is closest to now, only with more than
        // two items. An empty time counts as 0 and so ranks far away. Example: at 12:00, items at
        // 09:00, 13:30 and 18:00 select 13:30, which is 90 minutes away.
        val staffInfo = attendanceViewModel.staffInfo.value ?: return
        val scheduleItems = staffInfo.scheduleItems
        if ((scheduleItems?.size ?: 0) > 2) {
            val now = System.currentTimeMillis()
            val nearest = scheduleItems?.minByOrNull {
                val referenceAt = it.referenceAt
                val referenceMillis = if (!TextUtils.isEmpty(referenceAt)) {
                    DateFormatUtils.string2Millis(referenceAt ?: "", "yyyy-MM-dd HH:mm:ss")
                } else {
                    0L
                }
                abs(now - referenceMillis)
            }
            val position = scheduleItems?.indexOf(nearest)
            if (position != null && position >= 0) {
                mDataBind.mRvClockTimeList.scrollToPosition(position)
            }
        }
    }

    private fun onHelpClick() {
        // Uses the same priority as the error panel: no group, then Wi-Fi, then GPS. An empty
        // Wi-Fi list makes the click do nothing.
        if (!hasAttendanceGroup) {
            commonViewModel.getHelpDocumentList("not_joined_group") { showHelpDocument(it) }
        } else if (requireWifi && !inWifiRange) {
            val wifiListBeans = attendanceViewModel.staffInfo.value?.wifi
            if (!wifiListBeans.isNullOrEmpty()) {
                val names = wifiListBeans.map { it.name ?: "" }
                AttendanceWifiQuestionTipActivity.start(this, names.toTypedArray())
            }
        } else if (requireGps && !inLocationRange) {
            AttendanceLocationQuestionTipActivity.start(this, locationErrorPageParam)
        }
    }

    private fun showHelpDocument(url: String?) {
        // An empty URL does nothing.
        if (!TextUtils.isEmpty(url)) {
            AgentWebActivity.goAgentWebActivity(
                this,
                url ?: "",
                getString(AttendanceResourceIds.attendanceResId),
                true
            )
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun checkFaceEntry() {
        // Without an entered face, it opens the right drawer without animation and starts
        // detection. With one, it opens the camera-photo activity when staffInfo selects the
        // app-side check, and the drawer otherwise.
        val staffInfo = attendanceViewModel.staffInfo.value ?: return
        if (staffInfo.enterFace == false) {
            mDataBind.drawerLayout.openDrawer(Gravity.RIGHT, false)
            faceCaptureFragment?.startDetection()
            return
        }
        if (staffInfo.isFaceCheckUserApp()) {
            val facePicType = if (staffInfo.enterFace == false) 1 else 2
            AttendanceTakeFacePicActivity.start(this, facePicType)
        } else {
            mDataBind.drawerLayout.openDrawer(Gravity.RIGHT, false)
            faceCaptureFragment?.startDetection()
        }
    }

    private fun checkCameraPermission() {
        // With CAMERA granted it goes straight to checkFaceEntry; otherwise checkFaceEntry runs
        // only from the permission callback after the confirm dialog.
        if (checkPermissionList(this, listOf("android.permission.CAMERA"))) {
            checkFaceEntry()
            return
        }
        showConfirmDialog(
            this,
            "\u6253\u5361\u9700\u8981\u76f8\u673a\u6743\u9650\uff0c\u662f\u5426\u5141\u8bb8\uff1f",
            confirmAction = {
                requestOnlyCameraPermission(
                    this,
                    "\u6253\u5361\u9700\u8981\u76f8\u673a\u6743\u9650\uff0c\u662f\u5426\u5141\u8bb8\uff1f"
                ) {
                    checkFaceEntry()
                }
            }
        )
    }

    private fun showCheckDialog(message: String?, onCheckSuccess: () -> Unit) {
        // Uses the server message when one is given, else a default text; confirm continues the
        // punch, and dismissing stops it.
        val confirmDialog3 = ConfirmDialog3(
            title = "\u6e29\u99a8\u63d0\u793a",
            content = message ?: "\u8d85\u51fa\u6253\u5361\u65f6\u95f4\u8303\u56f4\uff0c\u672c\u6b21\u6253\u5361\u53ef\u80fd\u65e0\u6548",
            confirmText = "\u7ee7\u7eed\u6253\u5361",
            onClickListener = { onCheckSuccess() }
        )
        confirmDialog3.show(supportFragmentManager)
    }

    private fun showLateOrEarlyDialog(isLate: Boolean, onConfirm: () -> Unit) {
        // A null staffInfo or rule drops onConfirm. Confirm stores the photo and remark and
        // continues, and the photo dialog is closed once this dialog is shown.
        val staffInfo = attendanceViewModel.staffInfo.value ?: return
        val rule = staffInfo.rule ?: return
        val dialog = PunchRemarkDialog(
            isLegwork,
            rule,
            isLate,
            attendancePunchParam()?.checkLocation ?: "",
            attendancePunchParam()
        ) { url, remark ->
            attendancePunchParam()?.localPicUrl = url
            attendancePunchParam()?.remark = remark
            onConfirm()
        }
        confirmDialog = dialog
        dialog.show(supportFragmentManager)
        photoDialog?.dismissAllowingStateLoss()
        photoDialog = null
    }

    override fun initData() {
        // Loads the user header, binds network monitoring and requests staff info; the record
        // entry appears only with the record authorization.
        super.initData()
        loadUserInfo()
        NetworkStateManager.bind(this)
        refreshPunchData()
        if (UserAuthWrapper.getUserAuthWrapper()?.hasAuthorization("ATTENDANCE_RECORD") == true) {
            mDataBind.titleLayout.setRightText("\u540c\u6b65\u67e5\u8be2")
            mDataBind.titleLayout.getTvRight().setSafeClickListener {
                startActivity(Intent(this, AttendanceClockRecordActivity::class.java))
            }
        }
    }

    override fun initView() {
        with(mDataBind) {
            // Locked closed so the user cannot swipe the face drawer open; the code still opens it
            // directly.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            mRvClockTimeList.layoutManager = LinearLayoutManager(this@AttendanceClockActivity, LinearLayoutManager.HORIZONTAL, false)
            ScheduleItemAdapter().let { adapter ->
                mClockTimeAdapter = adapter
                mRvClockTimeList.adapter = adapter
            }
            mCLClock.setSafeClickListener(this@AttendanceClockActivity)
            mClErrorInfo.setSafeClickListener(this@AttendanceClockActivity)
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // An open face drawer takes the back press first, stopping detection before closing.
        if (mDataBind.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            faceCaptureFragment?.stopDetection()
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View) {
        val viewId = view.id
        if (viewId == R.id.mCLClock) {
            // The check returns a pass flag and a message; failure shows the error dialog, which
            // finishes the activity.
            val check = RootDetector.assessDeviceSafety(this)
            if (!check.first) {
                showErrorDialog(check.second)
                return
            }
            // A null staffInfo ignores the click; invalid staff info asks for confirmation before
            // onPunchClick.
            attendanceViewModel.staffInfo.value?.let { staffInfo ->
                if (staffInfo.valid == false) {
                    showCheckDialog(staffInfo.inValidMessage) { onPunchClick() }
                } else {
                    onPunchClick()
                }
            }
        } else if (viewId == R.id.mClErrorInfo) {
            onHelpClick()
        } else if (viewId == R.id.tvRight) {
            commonViewModel.getHelpDocumentList("punch_card") {
                showHelpDocument(it)
            }
        }
    }

    override fun onDestroy() {
        // Stopping the scan is wrapped so a failure there does not prevent the cleanup below.
        try {
            mDataBind.scanView.stopScan()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        NetworkStateManager.unregister(this)
        cancelFaceTimer()
        cancelRefreshTimer()
        // Resetting the code with the detector means a new detector is started fresh on the next
        // face-required refresh.
        faceRequestCode = -1
        faceDetector?.stop()
        faceDetector = null
        super.onDestroy()
    }

    override fun subscribe() {
        // Event-bus channel names and payload types must match what the senders post, or the
        // handlers never fire.
        super.subscribe()
        val viewModel = attendanceViewModel
        viewModel.staffInfo.observe(this) { onStaffInfoChanged(it) }
        viewModel.record.observe(this) { onPunchResult(it) }
        locationViewModel.locationDetailBean.observe(this) { onLocationDetail(it) }
        LiveEventBus.get("channel_attendance_face_entry_result", Boolean::class.java)
            .observe(this) { onFaceEntryResult(it) }
        LiveEventBus.get("channel_attendance_face_contrast_result", AttendanceClockFaceResultBean::class.java)
            .observe(this) { onFaceResult(it) }
        LiveEventBus.get("channel_attendance_face_check_ori_file", AttendanceFaceCheckResponse::class.java)
            .observe(this) { onFaceCheckResponse(it) }
    }

    override fun onNewIntent(intent: Intent) {
        // Re-running initData reloads staff info and binds network monitoring again; isFirstLoad
        // stays false, so the location flow is not restarted.
        super.onNewIntent(intent)
        initData()
    }

    override fun onPause() {
        super.onPause()
        // Only the clock timer stops here; the ten-minute refresh timer keeps running while
        // paused.
        NetworkStateManager.unregister(this)
        cancelFaceTimer()
    }
}
