/*
 * Holds monitoring device filters: project and community id lists and a device name.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

/**
 * @Description : 智慧监控设备筛选条件
 */
class GetLiveEquipmentListParams {
    var projectIds: List<String>? = null
    var communityIds: List<String>? = null
    var deviceName: String? = null
    /**
     * Returns true when both lists are null or empty and deviceName is null or zero length; any
     * one value set makes it false.
     */
    fun isEmpty(): Boolean {
        if (projectIds.isNullOrEmpty() && communityIds.isNullOrEmpty() && TextUtils.isEmpty(
                deviceName
            )
        ) {
            return true
        }
        return false
    }
}
