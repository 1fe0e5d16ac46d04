/*
 * Holds one staff member's attendance setup (check models, locations, Wi-Fi entries, rule,
 * schedule items, records) as nullable fields and answers which checks apply. requireGPS and
 * requireWifi each need two things: the matching check-model string in checkModels and a non-empty
 * location or wifi list. isWifiRight then matches the current network against the wifi list. Each
 * ScheduleItemBean builds its own label text from its type, checkModel and referenceDate.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.utils.DateUtils
import java.util.Date

class AttendanceStaffInfoBean(
    val cardType: String?,
    val checkModels: List<String>?,
    val enterFace: Boolean?,
    val groupId: String?,
    val groupName: String?,
    val late: Boolean?,
    val leaveEarly: Boolean?,
    val scheduleId: String?,
    val segment: String?,
    val bottomMessage: String?,
    val inValidMessage: String?,
    val valid: Boolean?,
    val location: List<LocationBean>?,
    val records: List<RecordBean>?,
    val rule: RuleBean?,
    val scheduleItems: List<ScheduleItemBean>?,

    val wifi: List<WifiInfoBean>?,
) {

    /**
     * Returns false for an empty or null MAC or no configured Wi-Fi. Otherwise it needs one entry
     * whose MAC and name both match, ignoring case. If both names are null they count as equal,
     * because TextUtils.equals treats two nulls as equal.
     */
    fun isWifiRight(wifiMac: String?, wifiName: String?): Boolean {
        if (TextUtils.isEmpty(wifiMac)) {
            return false
        }
        if (wifi.isNullOrEmpty()) {
            return false
        }

        // MAC and name are compared case-insensitively
        return wifi.any {
            TextUtils.equals(it.mac?.lowercase(), wifiMac?.lowercase()) && TextUtils.equals(it.name?.lowercase(), wifiName?.lowercase())
        }
    }

    fun requireGPS() : Boolean {
        // A null checkModels gives null from contains, so the == true comparison yields false
        // instead of throwing.
        return checkModels?.contains("GPS") == true && !location.isNullOrEmpty()
    }

    fun requireWifi() : Boolean {
        // The "Wi-Fi" string is matched exactly, including case and hyphen, unlike the
        // case-insensitive MAC comparison above.
        return checkModels?.contains("Wi-Fi") == true && !wifi.isNullOrEmpty()
    }

    class LocationBean(
        val checkId: String?,
        val fullName: String?,
        val groupId: String?,
        val latitude: Double?,
        val locationId: String?,
        val longitude: Double?,
        val name: String?,
        val range: Double?,

        ){
          /**
           * Not part of the constructor, so it stays null until something assigns it after the
           * object is built.
           */
          var localDistance : Double ?  = null
    }

    class WifiInfoBean(
        val checkId: String?,
        val groupId: String?,
        val locationId: String?,
        val mac: String?,
        val name: String?,
    )

    class RecordBean(
        val attendanceDate: String?,
        val cardType: String?,
        val checkAt: String?,
        val checkAuthFace: Boolean?,
        val checkAuthPhoto: Boolean?,
        val checkDate: String?,
        val checkLocation: String?,
        val checkModel: String?,
        val checkTime: String?,
        val checkWeek: String?,
        val departments: String?,
        val organizationId: String?,
        val positions: String?,
        val recordId: String?,
        val remark: String?,
        val scheduleId: String?,
        val segment: String?,
        val shiftName: String?,
        val shiftNumber: String?,
        val staffId: String?,
        val staffName: String?,
        val staffPhone: String?,
        val photoImgUrl: String?,
        val valid: Boolean?,
    )
    class ScheduleItemBean(
        val attendanceType: String?,
        val checkAt: String?,
        val checkModel: String?,
        val checkTime: String?,
        val effectiveTime: String?,
        val expireTime: String?,
        val finished: Boolean?, //是否打过卡
        val late: Boolean?,
        val leaveEarly: Boolean?,
        val punchCard: Boolean?,
        val referenceAt: String?,
        val referenceDate: String?,
        val referenceTime: String?,
        val referenceType: String?,
        val scheduleId: String?,
        val segment: String?,
        val type: String?, // 1:签到，2：签退

    ){

        // Compares referenceDate with the string DateUtils.format returns for pattern
        // "yyyy-MM-dd", offset 1 and the current Date. A null referenceDate returns false without
        // calling format.
        fun isNextDay() : Boolean{

            referenceDate?.let {
                val nextDay = DateUtils.format("yyyy-MM-dd", 1, Date())
                return TextUtils.equals(nextDay, referenceDate)
            }
            return false
        }

        fun isCheckInType() : Boolean{
            // Only the exact string "1" counts as check-in, so any other type value, including
            // null, is treated as check-out.
            return TextUtils.equals(type, "1")
        }

        fun isOutCheck() : Boolean{
            // Only checkModel "2" is reported as the out-check case.
            return TextUtils.equals(checkModel, "2")
        }

        // Picks one of four Chinese prefixes from the next-day and check-in tests and appends
        // referenceTime. For example, type "1" with referenceDate equal to the next-day string and
        // referenceTime "09:00" gives "上班次日09:00".
        fun getRequireCheckInTimeDesc() : String {
            if (isNextDay()) {
                return (if (isCheckInType()) "上班次日" else "下班次日") + referenceTime
            } else {
                return (if (isCheckInType()) "上班" else "下班") + referenceTime
            }
        }
    }

    /**
     * checkAuthFace : 是否人脸验证
     * checkAuthPhoto : 是否上传现场图片
     * legwork : 是否外勤打卡
     * legworkApproval : 外勤打卡是否审批
     * legworkPhoto : 外勤打卡是否需要上传照片
     * legworkRemark : 外勤打卡是否需要填写理由
     */
    class RuleBean(
        val checkAuthFace: Boolean?,
        val checkAuthPhoto: Boolean?,
        val legwork: Boolean?,
        val legworkApproval: Boolean?,
        val legworkPhoto: Boolean?,
        val legworkRemark: Boolean?,
    )
}
