/*
 * Holds meeting room query fields. isEmpty and reset cover the same five fields, so after reset
 * isEmpty returns true whatever bookDate, the id lists, enabled, roomName or type hold.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

/**
 * @Description : 查询会议室
 */
class GetMeetingRoomListParam {
    var bookDate: String? = null
    var communityIds: List<String>? = null
    var enabled: String? = null
    var equipmentIds: List<String>? = null
    var groupId: String? = null
    var groupName: String? = null
    var max: String? = null
    var min: String? = null
    var projectIds: List<String>? = null
    var roomName: String? = null
    var type: String? = null
    /**
     * Treats a list as empty when it is null or has no elements, and a string as empty when it is
     * null or zero length.
     */
    fun isEmpty(): Boolean {
        return equipmentIds.isNullOrEmpty() && TextUtils.isEmpty(groupId) && TextUtils.isEmpty(
            groupName
        ) && TextUtils.isEmpty(max) && TextUtils.isEmpty(min)

    }

    /**
     * Leaves bookDate, communityIds, enabled, projectIds, roomName and type as they were.
     */
    fun reset() {
        equipmentIds = null
        groupId = null
        groupName = null
        max = null
        min = null
    }
}
