/*
 * Holds one task point whose standard items are grouped into lines in lineItemVos, together with
 * arrival photos and check-in times. Arrival is derived from the local photo, the arriveAt time or
 * the uploaded files, and arriveFile builds the photo list from files or the local photo.
 * defaultChooseYes changes the nested items in place, so it has to run before their results are
 * read if unanswered items should count as passed.
 */
package com.taltatix.quality.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.util.CacheDirUtils
import java.io.Serializable

/**
 * @des 任务点（有多个线）
 */
class QualityTaskPointBeanV2 : Serializable {
    var pointAddress //地址
            : String? = null
        private set
    var status //状态 0:未打卡 1：已打卡
            : String? = null
    var arriveAt //签到时间/打卡时间
            : String? = null
    var address //本地地址 是否有地址还是公区、楼层
            : String? = null
    var correctCount //待整改数
            : Int? = null
        get() = field
        private set
    var taskPointId: String? = null
        get() = field
        private set
    var pointName: String? = null
        get() = field
        private set

    var isFj : Boolean = false //是否拥有地址

    var floorId : String?= null
        get() = field
        private set
    var unitId : String?= null
        get() = field
        private set

    var lineItemVos // 任务线
            : List<QualityTaskLineItemBean>? = null
    var files: List<QualityTaskPicBean>? = null
    var pointGroupId: String? = null
    var pointGroupName: String? = null
    var arriveLocalFile: String? = null //到位时的本地照片 有可能是file 有可能是url
    var arriveAtLocalTime: String? = null //签到时的本地时间
    /**
     * Here a non-empty arriveAt alone also counts as arrived, unlike in QualityTaskPointBean.
     */
    fun hasArrive(): Boolean {
        return CacheDirUtils.isNotEmpty(arriveLocalFile)
                || !TextUtils.isEmpty(arriveAt)
                || !files.isNullOrEmpty()
    }

    fun hasInspection(): Boolean {
        return TextUtils.equals(status, STATE_FINISH)
    }

    /**
     * Uses the files' URLs first, otherwise arriveLocalFile split on commas; for example,
     * "a.jpg,b.jpg" gives two paths. There is no single server-file fallback here.
     */
    val arriveFile: List<String>
        get() {
            return if (files.isNullOrEmpty()) {
                when {
                    !TextUtils.isEmpty(arriveLocalFile) -> {
                        arriveLocalFile?.split(",") ?: arrayListOf()
                    }
                    else -> {
                        arrayListOf()
                    }
                }

            } else {
                files!!.map { it.url }
            }
        }

    /**
     * 默认选是设置
     */
    fun defaultChooseYes() {
        // Only items whose result is still null are set to true and given their full score as
        // winScore. Answers already given stay unchanged, so a second call changes nothing more.
        lineItemVos?.let {
            for (item in it) {
                if (item.standardItemVos != null) {
                    item.standardItemVos?.forEach {
                        if (it.result == null) {
                            it.result = true
                            it.winScore = it.score
                        }
                    }
                }
            }
        }
    }

    companion object {

        const val STATE_UN_DO = "0"//未开始
        const val STATE_FINISH = "1"//完成
    }
}
