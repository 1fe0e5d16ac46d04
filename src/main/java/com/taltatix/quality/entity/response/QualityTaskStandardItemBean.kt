/*
 * Holds one inspection standard item's answer and correction data, checks it before submission and
 * builds its picture list. checkParams first requires an answer. A "no" answer with no correction
 * notice number then needs correction requirement text and at least one locally picked picture.
 * Pictures come from files when it has entries, and otherwise from the local picks with duplicate
 * URLs dropped.
 */
package com.taltatix.quality.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.entity.WorkOrderHandle
import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import java.io.Serializable

/**
 *     desc   : 巡检标准选项
 */
class QualityTaskStandardItemBean(
        var taskItemId: String?,
        var correctTaskNo: String?,
        var correctRequired: String?,
        var files: MutableList<QualityTaskPicBean>?,
        var result: Boolean?,
        val standardItemText: String?,
        val standardName: String?,
        var lineName: String?,
        var lineValue: String?,
        val taskPointId: String?,
        val score: String?,
        var winScore: String?
) : Serializable {
    var correctLimitDate: YMDHMSBean? = null
    var mTempCorrectLimitDate: YMDHMSBean? = null
    var correctUser: WorkOrderHandle? = null
    var mTempCorrectUser: WorkOrderHandle? = null

    var optionYes: String? = null
    var optionNo: String? = null
    var itemPosition = -1
    var localPicList: MutableList<WorkOrderPicVideoData>? = null//本地选取的图片

    /**
     * @return 校验是否通过及提示信息
     * 数据检查
     * 校验单个巡检标准中每一项的数据是否正常，有没有填写完毕等。
     */
    fun checkParams(
            index: Int
    ): Pair<Boolean, String> {
        // An unanswered item fails first, whatever the other fields hold.
        if (result == null) {
            return Pair(false, "请巡检：$standardName-$standardItemText")
        }
        //只有当选择的是“否”的时候才需要进行下述相关判断
        //已选整改通知单的话，就不用判断了（即整改要求、整改照片等就不用填了）
        if (result == false && TextUtils.isEmpty(correctTaskNo)) {
            //为空
            if (TextUtils.isEmpty(correctRequired)) {
                // Requirement text is checked before pictures, so only the first missing piece is
                // reported.
                return Pair(false, "$standardName-$standardItemText：请填写整改要求")
            } else {
                // Only localPicList counts here; pictures already in files do not satisfy this
                // check.
                if (localPicList.isNullOrEmpty()) {
                    return Pair(false, "$standardName-$standardItemText：请添加图片")
                }
            }
        }
        return Pair(true, "")
    }

    fun getCorrectUserInfo(): WorkOrderHandle? {
        // A non-null temporary user wins over the stored correctUser.
        return mTempCorrectUser ?: correctUser
    }

    /**
     * 获取图片表单（远程图片地址和本地选取图片）
     */
    fun getPicFile(): List<String> {
        if (!files.isNullOrEmpty()) {
            // Null URLs become empty strings, and server entries are not deduplicated, unlike the
            // local branch.
            return files?.map { it.url ?: "" } ?: mutableListOf()
        } else {
            val picList = mutableListOf<String>()
            if (!localPicList.isNullOrEmpty()) {
                localPicList?.map { it.url ?: "" }?.forEach {
                    // Example: local URLs "a", "a", null give ["a", ""].
                    if (!picList.contains(it)) {
                        picList.add(it)
                    }
                }
            }
            return picList
        }
    }

}
