/*
 * Filters for the camera list request.
 */
package com.taltatix.camera.entity.request

import android.text.TextUtils

class GetLiveEquipmentListParams {
    // 项目id
    var projectIds: List<String>? = null
    // 小区id
    var communityIds: List<String>? = null
    var deviceName: String? = null

    /**
     * True only when no project, community or name filter is set.
     */
    fun isEmpty(): Boolean {
        return (projectIds.isNullOrEmpty() && communityIds.isNullOrEmpty() && TextUtils.isEmpty(deviceName))
    }
}
