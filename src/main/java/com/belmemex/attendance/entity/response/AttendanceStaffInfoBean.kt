/*
 * Holds an attendance group's settings and one staff member's punch state as all-nullable fields,
 * and adds checks that decide which punch modes apply. Wi-Fi checks compare MAC strings with the
 * group's wifi list after lowercasing both sides with Locale.ROOT. The GPS and Wi-Fi requirements
 * each need a checkModels entry and a non-empty list of the matching kind. The nested beans hold
 * records, schedule items, rules, Wi-Fi points and locations. Schedule items label themselves
 * relative to the current date.
 */
package com.belmemex.attendance.entity.response

import android.text.TextUtils
import java.util.Date
import java.util.Locale

/**
 * 考勤企业信息 及 员工信息
 */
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
    val punchCardModel: String?,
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
     * 根据扫描到的wifiAddress信息，匹配得到 可用的 企业wifiMac地址
     */
    fun getRightWifiMacByScanResult(wifiMacList: List<String>): String? {
        // The result stays null when the scan list is empty, when no wifi is configured, or when
        // nothing matches.
        var targetRightMac: String? = null
        if (wifiMacList.isEmpty()) return targetRightMac
        if (wifi.isNullOrEmpty()) {
            return targetRightMac
        }

        // Configured entries form the outer loop, so the first configured entry that matches any
        // scanned MAC wins. With wifi [A, B] and a scan of [b, a], the result is A's MAC in
        // lowercase. The labelled break leaves both loops.
        wifi@ for (wifiInfoBean in wifi) {
            wifiMac@ for (wifiMac in wifiMacList) {
                // The scanned side is never null, so a configured entry with a null mac can never
                // match here.
                if (TextUtils.equals(
                        wifiInfoBean.mac?.lowercase(Locale.ROOT),
                        wifiMac.lowercase(Locale.ROOT)
                    )
                ) {
                    // The configured MAC is returned in lowercase, whatever casing the server
                    // sent.
                    targetRightMac = wifiInfoBean.mac?.lowercase(Locale.ROOT)
                    break@wifi
                }
            }
        }
        return targetRightMac
    }

    /**
     * 是否是用户安卓端进行人脸打卡
     */
    fun isFaceCheckUserApp(): Boolean {
        return TextUtils.equals("app", punchCardModel)
    }

    /**
     * The result is true only when wifiMac equals some configured mac, ignoring case. A null or
     * empty wifiMac, or an empty wifi list, gives false.
     */
    fun isWifiRight(wifiMac: String?, wifiName: String?): Boolean {
        if (TextUtils.isEmpty(wifiMac)) {
            return false
        }
        if (wifi.isNullOrEmpty()) {
            return false
        }

        for (wifiInfoBean in wifi) {
            if (TextUtils.equals(
                    wifiInfoBean.mac?.lowercase(Locale.ROOT),
                    wifiMac?.lowercase(Locale.ROOT)
                )
            ) {
                return true
            }
        }
        return false
    }

    fun requireGPS(): Boolean {
        // The test is an exact, case-sensitive match on "GPS", and it needs at least one location.
        return (checkModels?.contains("GPS") == true) && !location.isNullOrEmpty()
    }

    fun requireWifi(): Boolean {
        // The test is an exact, case-sensitive match on "Wi-Fi", and it needs at least one
        // configured wifi entry.
        return (checkModels?.contains("Wi-Fi") == true) && !wifi.isNullOrEmpty()
    }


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
        val syncSuccess: Boolean?,
        val valid: Boolean?,
    )

    class ScheduleItemBean(
        val attendanceType: String?,
        val checkAt: String?,
        val checkModel: String?,
        val checkTime: String?,
        val effectiveTime: String?,
        val expireTime: String?,
        val finished: Boolean?,
        val late: Boolean?,
        val leaveEarly: Boolean?,
        val punchCard: Boolean?,
        val referenceAt: String?,
        val referenceDate: String?,
        val referenceTime: String?,
        val referenceType: String?,
        val scheduleId: String?,
        val segment: String?,
        val type: String?,
    ) {
        /**
         * The yesterday test runs before the next-day test. With type "1", a referenceDate of
         * yesterday and a referenceTime of "09:00", the result is "昨日上班09:00". A null
         * referenceTime adds an empty string.
         */
        fun getRequireCheckInTimeDesc(): String {
            return if (isPreviewDay()) {
                "昨日${if (isCheckInType()) "上班" else "下班"}" + (referenceTime ?: "")
            } else if (isNextDay()) {
                "${if (isCheckInType()) "上班次日" else "下班次日"}" + (referenceTime ?: "")
            } else {
                "${if (isCheckInType()) "上班" else "下班"}" + (referenceTime ?: "")
            }
        }


        fun isCheckInType(): Boolean {
            // Only the string "1" counts as check-in. Any other value, including null, is labelled
            // 下班 in getRequireCheckInTimeDesc.
            return TextUtils.equals(type, "1")
        }

        fun isOutCheck(): Boolean {
            return TextUtils.equals(checkModel, "2")
        }

        /**
         * 是否是 昨天
         */
        fun isPreviewDay(): Boolean {
            // referenceDate is compared as text with what DateUtils.format returns for the pattern
            // yyyy-MM-dd, offset -1 and the current Date. Only a referenceDate written in that
            // same pattern can match.
            return referenceDate != null && TextUtils.equals(
                com.belmemex.wnyg.utils.DateUtils.format(
                    "yyyy-MM-dd", -1, Date()
                ),
                referenceDate
            )
        }

        /**
         * 是否是明日
         */
        fun isNextDay(): Boolean {
            // This is the same comparison with offset 1. A null referenceDate gives false before
            // format is called.
            return referenceDate != null && TextUtils.equals(
                com.belmemex.wnyg.utils.DateUtils.format(
                    "yyyy-MM-dd", 1, Date()
                ),
                referenceDate
            )
        }
    }

    class RuleBean(
        val checkAuthFace: Boolean?, // 人脸识别是否开启
        val checkAuthPhoto: Boolean?,
        val legwork: Boolean?,
        val legworkApproval: Boolean?,
        val legworkPhoto: Boolean?,
        val legworkRemark: Boolean?,
    )

    class WifiInfoBean(
        val checkId: String?,
        val groupId: String?,
        val locationId: String?,
        val mac: String?,
        val name: String?,
    )

    class LocationBean(
        val checkId: String?,
        val fullName: String?,
        val groupId: String?,
        val latitude: Double?,
        val locationId: String?,
        val longitude: Double?,
        val name: String?,
        val range: Double?
    ) {
        /**
         * This field is not a constructor parameter, so it starts as null. It is the only mutable
         * property in the file.
         */
        var localDistance: Double? = null
    }
}
