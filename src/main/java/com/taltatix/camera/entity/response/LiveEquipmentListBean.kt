/*
 * One camera row from the paged list, with its project and community, stream and picture URLs, and
 * status flags. Being Serializable lets it travel inside an Intent or Bundle.
 */
package com.taltatix.camera.entity.response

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
    val viewDuration: String?
) : Serializable {
    /**
     * @describe 是否在线
     */
    fun isOnline(): Boolean {
        // A null status counts as offline.
        return status == true
    }
}
