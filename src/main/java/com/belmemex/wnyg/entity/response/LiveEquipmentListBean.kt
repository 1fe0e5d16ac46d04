/*
 * Describes one camera device, including its project and community, platform and channel details,
 * URLs for live, replay and picture, and flags for status, enabled and binding.
 */
package com.belmemex.wnyg.entity.response

import java.io.Serializable

class LiveEquipmentListBean(
    val deviceId: String?,
    val cameraId: String?,
    val projectId: String?,
    val projectCode: String?,
    val projectName: String?,
    val communityId: String?,
    val communityName: String?,
    val categoryId: String?,
    val deviceName: String?,
    val cameraNo: String?,
    val serialNumber: String?,
    val ipcSerialNumber: String?,
    val channelNumber: String?,
    val platform: String?,
    val relatedIpc: Boolean?,
    val picUrl: String?,
    val liveUrl: String?,
    val replayUrl: String?,
    val remark: String?,
    val status: Boolean?,
    val enabled: Boolean?,
    val binding: Boolean?,
    val createdAt: String?,
    val viewDuration: String?,
) : Serializable {

    /**
     * Both a null status and a false status count as offline.
     */
    fun isOnline(): Boolean {
        return status == true
    }
}
