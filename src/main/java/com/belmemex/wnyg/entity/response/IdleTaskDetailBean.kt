/*
 * Holds the detail of one vacant-house patrol task, with its check points in taskItemVos and its
 * photos. The helpers read the string status code, the nullable skip flag and the house status.
 */
package com.belmemex.wnyg.entity.response

import com.taltatix.quality.entity.response.QualityTaskPicBean
import android.text.TextUtils

class IdleTaskDetailBean(
    val taskId: String?,
    val taskNo: String?,
    val houseId: String?,
    val houseName: String?,
    val houseStatus: String?,
    val projectId: String?,
    val standardName: String?,
    val standardContent: String?,
    val status: String?,
    val remark: String?,
    val skip: Boolean?,
    val share: Boolean?,
    val files: List<QualityTaskPicBean>?,
    val taskItemVos: List<IdleTaskPointBean>?

) {
    fun hasPatrol(): Boolean {
        return TextUtils.equals("1", status)
    }

    fun isMiss(): Boolean {
        return TextUtils.equals("2", status)
    }

    fun isSkip(): Boolean {
        return skip == true
    }

    fun isIdleHouse(): Boolean {
        // Both non_delivery and idle house states count as idle.
        return TextUtils.equals(houseStatus, "non_delivery") || TextUtils.equals(houseStatus, "idle")
    }

    /**
     * Editing needs skip to be explicitly false and status "0"; a null skip blocks editing, while
     * isSkip treats null as not skipped.
     */
    fun canEdit():Boolean{
        return skip == false && TextUtils.equals("0",status)
    }
}
