/*
 * Holds one standard item of a quality inspection task, with its pass/fail result, rectification
 * requirement, deadline, handler and pictures. picFile turns either the server pictures in files
 * or the locally picked localPicList into URL strings. correctUserInfo picks the handler to show.
 * checkParams checks the item and returns a pass flag with a message.
 */
package com.belmemex.wnyg.entity.response

import com.taltatix.quality.entity.response.QualityTaskPicBean
import android.text.TextUtils
import com.belmemex.wnyg.entity.datasource.WorkOrderPicVideoData
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.YMDHMSBean
import java.io.Serializable

class QualityTaskStandardItemBean(

    //质检单检查标准项ID
    var taskItemId: String?,
    //整改检查项中，原质检检查项ID
    var correctTaskNo: String?,
    //整改要求
    var correctRequired: String?,
    //检查项上传的图片列表
    var files: MutableList<QualityTaskPicBean>?,
    //选择结果
    var result: Boolean?,
    /**
     * 考核标准-标准项目
     */
    val standardItemText: String?,
    /**
     * 考核标准-标准名称
     */
    val standardName: String?,
    //规则描述
    var lineName: String?,
    //扣分
    var lineValue: String?,

    val taskPointId: String?,

    val score: String?,

    var winScore: String?

) : Serializable {

    /**
     * 整改截止时间
     */
    var correctLimitDate: YMDHMSBean? = null

    var correctUser: WorkOrderHandle? = null

    /**
     * Server files win whenever the list is non-empty, and local pictures are used only otherwise.
     * Local URLs are deduplicated in first-seen order, so a, b, a gives [a, b]; server URLs are
     * kept as they are. A null url becomes an empty string in both branches. A new list is built
     * on every read, so adding to it does not change this item.
     */
    val picFile: MutableList<String>
        get() {
            return if (this.files.isNullOrEmpty()) {
                val picList = mutableListOf<String>()
                localPicList?.let {
                    if (it.isNotEmpty()) {
                        val localPicList = mutableListOf<String>()
                        it.forEach { data ->
                            localPicList.add(data.url ?: "")
                        }
                        localPicList.forEach { data ->
                            if (!picList.contains(data)) {
                                picList.add(data)
                            }
                        }
                    }
                }
                picList
            } else {
                val list = mutableListOf<String>()
                files?.forEach {
                    list.add(it.url ?: "")
                }
                list
            }
        }

    /**
     * picFile reads this list when files is empty. checkParams requires it to be non-empty for a
     * failed item that has no correctTaskNo.
     */
    var localPicList: MutableList<WorkOrderPicVideoData>? = null

    //整改-范围结束时间
    var mTempCorrectLimitDate: YMDHMSBean? = null

    //整改-范围结束处理人
    var mTempCorrectUser: WorkOrderHandle? = null

    //itemPosition
    var itemPosition: Int = -1

    //选项
    var optionYes: String? = null
    var optionNo: String? = null

    /**
     * A handler set in mTempCorrectUser takes precedence, and correctUser is used only when it is
     * null.
     */
    val correctUserInfo: WorkOrderHandle?
        get() = mTempCorrectUser ?: correctUser

    /**
     * 若result为false且无整改编号,必须填写整改要求和整改图片
     */
    fun checkParams(type: Int): Pair<Boolean, String> {
        when {
            result == null -> {
                return Pair(false, "请巡检：$standardName-$standardItemText")
            }
            (result == false && TextUtils.isEmpty(correctTaskNo)) -> {
                when {
                    TextUtils.isEmpty(correctRequired) -> {
                        return Pair(false, "$standardName-$standardItemText：请填写整改要求")
                    }
                    localPicList.isNullOrEmpty() -> {
                        return Pair(false, "$standardName-$standardItemText：请添加图片")
                    }
                    else -> {
                        return Pair(true, "")
                    }
                }
            }
            else -> {
                return Pair(true, "")
            }
        }
    }

}
