/*
 * Holds one meeting room as the server returns it, with its bookable time units in order. The
 * room's start and end times come from the first and last unit. Both status lists map each unit
 * through TimeUnitVo.reserveStatusValue, which gives 4 for slots the signed-in account booked.
 * statusEntityList keeps one entry per unit, while reserveStatusEntityList merges neighbouring
 * units of equal status into counted runs.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.config.Settings
import com.belmemex.wnyg.utils.DateUtils
import com.belmemex.wnyg.entity.local.ReserveStatusEntity
import com.belmemex.wnyg.main.service.meeting.util.MeetingTimeUtil
import org.joda.time.LocalTime

data class MeetingRoomBean(
    val address: String,
    val audit: Boolean?,
    val communityId: String?,
    val communityName: String?,
    val createdAt: String?,
    val createdBy: String?,
    val createdName: String?,
    val enabled: Boolean?,
    val endServiceTime: String?,
    val equipments: List<Equipments>,
    val groupId: String,
    val groupName: String,
    val images: List<String>?,
    val files: List<ImageUrlBean>?,
    val logoUrl: String,
    val maxCapacity: Int,
    val maxReserve: Int,
    val maxReserveTimes: Int,
    val preReserveDays: Int,
    val projectId: String?,
    val projectName: String?,
    val remark: String?,
    val roomId: String?,
    val roomName: String,
    val startServiceTime: String,
    val timeUnitVos: List<TimeUnitVo>,
    val type: String?,
    val grab: Boolean?
) {

    /**
     * A missing grab flag counts as false.
     */
    fun supportGrab():Boolean{
        return grab == true
    }

    /**
     * Falls back to the first image when logoUrl is empty, and gives null if images is null or
     * empty.
     */
    fun meetingRoomLogo(): String? {
        return if (TextUtils.isEmpty(logoUrl)) {
            images?.firstOrNull()
        } else {
            logoUrl
        }
    }

    /**
     * 预约的日期
     */
    var bookDateDay = DateUtils.formatNow("yyyy-MM-dd")

    /**
     * first() throws on an empty timeUnitVos, so this is only readable for rooms that have units.
     */
    val startTime:LocalTime
        get(){
            return LocalTime.parse(timeUnitVos.first().startTime)
        }


    /**
     * Like startTime, this throws when timeUnitVos is empty.
     */
    val endTime:LocalTime
        get(){
            return LocalTime.parse(timeUnitVos.last().endTime)
        }


    /**
     * Gives one entry per unit, each counting a single unit and carrying the applicant's id and
     * name.
     */
    val statusEntityList get() = timeUnitVos.map { ReserveStatusEntity(1, it.reserveStatusValue(), false).apply {
        this.applyUserId = it.applyUserId
        this.applyUserName = it.applyUserName
    } }

    /**
     * 把预定状态相同的连续时间段合并成一段
     */
    val reserveStatusEntityList: List<ReserveStatusEntity> get(){
        // Merges runs of equal reserveStatusValue(). Example: statuses [1, 2, 2] give entries (1,
        // 1) and (2, 2). No units give an empty list; a single unit has no neighbour to compare.
        val indexList = mutableListOf<Int>()
        val data = timeUnitVos
        if (data.isEmpty()) return emptyList()
        // A unit's index is recorded as the end of a run when its status differs from the next
        // unit's; the last unit is compared backward instead.
        data.forEachIndexed { index, timeUnitVo ->
            if (index != data.size - 1) {
                if (timeUnitVo.reserveStatusValue() != data[index + 1].reserveStatusValue()) {
                    indexList.add(index)
                }
            } else if (index > 0) {
                if (timeUnitVo.reserveStatusValue() != data[index - 1].reserveStatusValue()) {
                    indexList.add(index)
                }
            }
        }
        // With no change anywhere, the last index becomes the only boundary, so the first entry
        // counts all data.size units.
        if (indexList.size == 0) {
            indexList.add(data.size - 1)
        }
        return mutableListOf<ReserveStatusEntity>().apply {
            // The range includes indexList.size, so the loop runs one step past the boundaries.
            // The first entry counts indexList[0] + 1 units, middle entries count the gap between
            // two boundaries, and the extra step counts the units after the final boundary.
            for (index in 0..indexList.size) {
                if (index == 0) {
                    add(ReserveStatusEntity(indexList[index] + 1, data.first().reserveStatusValue()))
                } else if (index == indexList.size) {
                    add(
                        ReserveStatusEntity(
                            data.size - indexList.last() - 1,
                            data.last().reserveStatusValue()
                        )
                    )
                } else {
                    add(
                        ReserveStatusEntity(
                            indexList[index] - indexList[index - 1],
                            data[indexList[index]].reserveStatusValue()
                        )
                    )
                }
            }
        }
    }

    data class Equipments(
        val name: String?,
        val equipmentId: String?
    )

    data class TimeUnitVo(
        val code: Int,
        val hour: Int,
        val startTime: String,
        val endTime: String,
        val reserveStatus: Int,
        val applyUserId: String?,
        val applyUserName: String?,
        val applyUserPhone: String?,
        val status: String?,
        private val grab: Boolean?
    ) {
        fun grabValue():Boolean{
            return grab == true
        }
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy.
         */
        var checked = false

        /**
         * Drops the seconds, e.g. "09:30:00" becomes "09:30".
         */
        val startTimeStr get() = this.startTime.substringBeforeLast(":")
        val endTimeStr get() = this.endTime.substringBeforeLast(":")
        val name get() = MeetingTimeUtil.statusName(reserveStatusValue())
        
        /**
         * Only a booked slot (status 2) qualifies. It must still be running at the given date
         * while firstItem has already ended.
         */
        fun canForceApply(date:String,firstItem:TimeUnitVo?):Boolean{
            if(firstItem == null){
                return false
            }
            return when(reserveStatus){
                2 -> {
                    !isOver(date) && firstItem.isOver(date)
                }
                else -> false
            }
        }
        
        fun isOver(date:String):Boolean{
            // The strings are compared as text, which matches time order only while endTime is
            // zero-padded HH:mm:ss, like the formatted now.
            return DateUtils.formatNow("yyyy-MM-dd HH:mm:ss").compareTo(date + " " + endTime) >= 0
        }
        
        fun isSameUserId(itemBean:TimeUnitVo):Boolean{
            // TextUtils.equals treats two null ids as the same user.
            return TextUtils.equals(this.applyUserId,itemBean.applyUserId)
        }
        /**
         * Status "0" shows the under-review label and "1" the approved label; any other value,
         * including null, shows nothing.
         */
        fun auditStatusShow(): String {
            return when {
                TextUtils.equals(status, "0") -> {
                    "审核中"
                }
                TextUtils.equals(status, "1") -> {
                    "已通过"
                }
                else -> ""
            }
        }
        /**
         * 已被预定(2)且预定人是当前用户时返回 4
         */
        fun reserveStatusValue(): Int {
            return when {
                // If both applyUserId and the account's userId are null, TextUtils.equals still
                // matches, so the slot reads as the user's own.
                reserveStatus == 2 && TextUtils.equals(applyUserId, Settings.Account.userId) -> {
                    4
                }
                else -> {
                    reserveStatus
                }
            }
        }

    }
}
