/*
 * Handles location results for the clock-in screen. A mocked fix shows an error dialog and stops.
 * Otherwise, a fix whose latitude or longitude text differs from the stored one replaces it. That
 * fix is then shown as the address, passed to the location view model and the activity, and copied
 * into the punch parameters, and locating is set to true.
 */
package com.belmemex.attendance.feature

import android.text.TextUtils
import com.pelmeza.basecore.util.RootDetector
import com.pelmeza.basecore.utils.location.KQLocationClient

class ClockLocationCallback internal constructor(
    private val activity: AttendanceClockActivity
) : KQLocationClient.LocationCallback {
    override fun onGetLocation(resultBean: KQLocationClient.LocationResult) {
        // A result with a null location skips the mock check and is treated as not mocked.
        val isMocked = if (resultBean.location != null) {
            RootDetector.isLocationMocked(resultBean.location!!)
        } else {
            false
        }
        if (isMocked) {
            activity.showErrorDialog("手机开启了虚拟定位，有作弊风险，无法打卡")
            return
        }
        // Ignore updates whose coordinates match the current location
        if (activity.locationInfo == null ||
            !TextUtils.equals(resultBean.latitude.toString(), activity.locationInfo?.latitude.toString()) ||
            !TextUtils.equals(resultBean.longitude.toString(), activity.locationInfo?.longitude.toString())
        ) {
            // While locationInfo is still null, the first result is always accepted.
            activity.locationInfo = resultBean
            activity.mDataBind.countText.text = resultBean.address
            activity.locationViewModel.getLocation(resultBean.longitude, resultBean.latitude)
            activity.onLocationReceived(resultBean)
            // If punchParam holds null, both coordinate writes are skipped.
            activity.attendanceViewModel.punchParam.value?.latitude = resultBean.latitude
            activity.attendanceViewModel.punchParam.value?.longitude = resultBean.longitude
            activity.locating = true
        }
    }
}
