/*
 * Holds one inspection point of a task with its arrival evidence and standard items. hasArrive and
 * arriveFileList read the same three sources: files, arriveFile and arriveLocalFile. hasArrive
 * accepts any one of them, while arriveFileList takes the first that is set, in a fixed order.
 */
package com.taltatix.quality.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.util.CacheDirUtils
import java.io.Serializable

class QualityTaskPointBean(
    val taskPointId: String, val pointName: String?,
    val pointAddress: String?,
    var status: String?,
    var arriveFile: String?,
    var arriveAt: String?,
    var files: List<QualityTaskPicBean>?,
    var standardItemVos: List<QualityTaskStandardItemBean>?,
    val correctCount: Int?,
    var pointGroupId: String? = null,
    var pointGroupName: String? = null,
    var arriveLocalFile: String? = null,
    var arriveAtLocalTime: String? = null
) :  Serializable {


    /**
     * Any one of the three sources is enough. The local file is checked through
     * CacheDirUtils.isNotEmpty, not TextUtils.
     */
    fun hasArrive(): Boolean {
        return !TextUtils.isEmpty(arriveFile) || CacheDirUtils.isNotEmpty(arriveLocalFile)|| !files.isNullOrEmpty()
    }

    /**
     * 是否巡检
     */
    fun hasInspection(): Boolean {
        return TextUtils.equals(status, STATE_FINISH)
    }

    /**
     * Priority is the files' URLs, then arriveFile as a one-item list, then arriveLocalFile split
     * on commas; for example, "a.jpg,b.jpg" gives two entries. The result is empty when none is
     * set.
     */
    val arriveFileList: List<String>
        get() {
            return if (files.isNullOrEmpty()) {
                if (!TextUtils.isEmpty(arriveFile)) {
                    listOf(arriveFile?: "")
                } else if (!TextUtils.isEmpty(arriveLocalFile)) {
                    arriveLocalFile?.split(",") ?: arrayListOf()
                } else {
                    arrayListOf()
                }
            } else {
                files!!.map { it.url }
            }
        }

    companion object {

        const val STATE_UN_DO = "0"//未开始
        const val STATE_FINISH = "1"//完成
    }
}
