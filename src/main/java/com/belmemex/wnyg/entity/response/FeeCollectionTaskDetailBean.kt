/*
 * Serializable response model for one fee collection task, holding house, owner, fee, level,
 * order-count and legal fields. surplusTimeValue converts the remaining-time string into a Long
 * number of seconds.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import java.io.Serializable

/**
 * Because the class is Serializable, every field type must itself be serializable for the object
 * to be written. That includes FeeCollectionLevelTaskBean in the two task lists.
 */
class FeeCollectionTaskDetailBean(
    val collectionLevelChoiceTaskVos: List<FeeCollectionLevelTaskBean>?,
    val collectionLevelMustTaskVos: List<FeeCollectionLevelTaskBean>?,
    val collectionPhone: String?,
    val collectionStaffName: String?,
    val communityName: String?,
    val complaintOrderCount: String?,
    val complaintOrderNoCloseCount: String?,
    val createdAt: String?,
    val currentCalcDatePeriod: String?,
    val currentFee: String?,
    val enabled: Boolean?,
    val feeItemName: String?,
    val finishAt: String?,
    val historyCalcDatePeriod: String?,
    val historyFee: String?,
    val houseId: String?,
    val houseName: String?,  // 房产名称
    val lawyerLetter: Boolean?,
    val levelId: String?,
    val levelName: String?,
    val levelColor: String?,
    val litigate: Boolean?,
    val ownerName: String?,
    val ownerPhone: String?,
    val projectId: String?,
    val projectName: String?,
    val reasonCategoryName: String?,
    val reasonName: String?,
    val remark: String?,
    val repairOrderCount: String?,
    val repairOrderNoCloseCount: String?,
    val standardName: String?,
    val surplusTime: String?,    //秒
    val taskCode: String?,
    val taskId: String?,
    val taskState: String?,  //任务状态
    val totalFee: String?,
    val totalOrderCount: String?,

    val lawType: String?,
    val lawsuitType: String?,  // 划分为法催件还是法律服务件

    val caseNumber: String?,

    val supportAdvance: Boolean?,//是否支持垫款
) : Serializable {
    // 秒为单位
    fun surplusTimeValue(): Long {
        // A null or empty surplusTime yields 0L. Otherwise the string is parsed as a Long, so
        // "3600" gives 3600 seconds, which is one hour.
        return if (TextUtils.isEmpty(surplusTime)) {
            0L
        } else (surplusTime?.toLong() ?: 0L)
    }
}
