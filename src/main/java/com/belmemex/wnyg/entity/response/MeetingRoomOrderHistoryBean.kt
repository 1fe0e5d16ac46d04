/*
 * Holds one meeting-room booking record decoded by Gson and turns its raw fields into display
 * text. Its methods map code strings to Chinese labels and reformat "yyyy-MM-dd HH:mm:ss"
 * timestamps through DateUtils. Whether a booking can be revoked depends on two things: the
 * integer status and whether endAt is already past. The methods keep no state of their own, so
 * they can be called in any order.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.belmemex.wnyg.utils.DateUtils

/**
 * Gson fills id from either the "id" key or the "applyId" key, so both payload shapes land in the
 * same field.
 */
data class MeetingRoomOrderHistoryBean(
    @SerializedName(alternate = ["applyId"], value = "id")
    val id: String,
    val auditNo: String?,
    val roomId: String?,
    val roomName: String?,
    val subject: String?,
    val address: String?,
    val applySource: String?, // 申请来源
    val auditStatus: String?,
    val communityId: String?,
    val communityName: String?,
    val createdAt: String?,
    val creator: String?,
    val department: String?, // 申请部门
    val endAt: String?,
    val groupName: String?, // 通知组
    val logoUrl: String?, // 预定人logo
    val meetingStatus: String?,
    val phone: String?,
    val projectId: String?, // 项目编号
    val projectName: String?, // 项目名称
    val record: List<MeetingRoomApplyAuditRecordBean>?, // 记录
    val startAt: String?,

    val type: String?, // 通知类型

    val bookDateDay: String, // 预约日期

    val status: Int, // 状态 (0 待审核 1审核通过-未过开始时间 2审核通过-进行中 3审核通过-已结束 4已驳回 5已取消 6已失效)
    val maxCapacity: Int,
    val equipments: List<MeetingRoomBean.Equipments>?, // 厅房设备
) {

    /**
     * True once the end time lies before now; endAt reaches DateUtils as string-template text.
     */
    private val isFinished: Boolean
        get() = DateUtils.isBeforeNow("$endAt")

    /**
     * 是否可以撤销审批
     * 待审核/已通过-未过开始时间，且未结束，可撤销
     */
    fun canRevoke(): Boolean {
        // A finished meeting is never revocable. For example, status 1 with a past endAt gives
        // false, and with a future endAt gives true.
        return if (isFinished) {
            false
        } else {
            // Only pending (0) or approved-not-yet-started (1) allow revoking; codes 2 through 6
            // give false.
            status == 0 || status == 1
        }
    }

    /**
     * 结束时间
     */
    fun endTimeStr(): String {
        var endAt = endAt
        try {
            // Drops the seconds from the timestamp; if formatting throws, the original endAt text
            // stays in the label.
            endAt = DateUtils.formatDate(endAt ?: "", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "结束时间：$endAt"
    }

    /**
     * 会议室设备
     */
    fun equipmentNames(): String {

        return if (equipments.isNullOrEmpty()) {
            ""
        } else {
            // Null equipment names become empty segments, so names A, null, B join to "A//B".
            TextUtils.join("/", equipments.map { it.name ?: "" })
        }
    }

    /**
     * 会议申请是否未结束
     */
    fun isMeetingNotEnd(): Boolean {
        // TextUtils.equals treats null as unequal to both codes, so a missing meetingStatus counts
        // as ended.
        return TextUtils.equals(meetingStatus, "0") || TextUtils.equals(meetingStatus, "1")
    }

    /**
     * 会议时间
     */
    fun meetDuration(): String {
        var startAtDateStr = startAt
        try {
            startAtDateStr = DateUtils.formatDate(startAt ?: "", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val startAtTimeStr = DateUtils.formatDate(startAt ?: "", "yyyy-MM-dd HH:mm:ss", "HH:mm")
        // Builds "<start date> <start time>~<end time>"; endAt contributes only its HH:mm part.
        return "$startAtDateStr $startAtTimeStr~" + DateUtils.formatDate(
            endAt ?: "",
            "yyyy-MM-dd HH:mm:ss",
            "HH:mm"
        )
    }

    /**
     * 会议状态
     */
    fun meetingStatusStr(): String {
        // A null or empty status gives an empty label, and so do codes outside 0–3.
        return if (TextUtils.isEmpty(meetingStatus)) {
            ""
        } else {
            when (meetingStatus) {
                "0" -> {
                    "未开始"
                }
                "1" -> {
                    "进行中"
                }
                "2" -> {
                    "已结束"
                }
                "3" -> {
                    "已取消"
                }
                else -> {
                    ""
                }
            }
        }
    }

    /**
     * 开始时间
     */
    fun startTimeStr(): String {

        var startAt = startAt
        try {
            // Same reformat as the end time; a failed parse leaves the raw startAt text.
            startAt = DateUtils.formatDate(startAt ?: "", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "开始时间：$startAt"
    }

    /**
     * 审核状态
     */
    fun statusStr(): String {
        // Reads auditStatus, not the integer status; null or codes other than 0, 1 and 2 fall
        // through to an empty string.
        when (auditStatus) {
            "0" -> return "待审批"
            "1" -> return "已通过"
            "2" -> return "已驳回"
        }
        return ""
    }
}
