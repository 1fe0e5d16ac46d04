/*
 * Holds one arrears record for a house or parking space, and records can nest through children of
 * the same type. relationHouseCountValue reads the relation count text as an Int. Each specialType
 * check compares against its own fixed code, so at most one of them is true for a record.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

/**
 * 收费任务（欠费统计）-按房屋/车位
 * */
class FeeCollectionTaskHouseBean(
    val billingAge : String?,
    var children: List<FeeCollectionTaskHouseBean>?,
    val code : String?,
    val communityId : String?,
    val currentAmount : String?,
    val feeItemId : String?,
    val feeItemName : String?,
    val floor : String?,
    val fullName : String?,
    val houseId : String?,
    val houseName : String?,
    val oweAmount : String?,
    val oweEndAt : String?,
    val oweFee : Boolean?,
    val ownerName : String?,
    val ownerPhone : String?,
    val parentsName : String?,
    val projectId : String?,
    val proceeding : Boolean?,  //处置中
    val relationCount : String?,
    val serialNumber : String?,
    val specialType : String?,
    val taskId : String?,
    val taskLevelId : String?,
    val taskLevelName : String?,
    val unitId : String?,
    val unitName : String?,
    val usage : String?,
    val taskLevelColor : String?,
    val finished : Boolean?  //已完结
) {

    fun relationHouseCountValue(): Int {
        // TextUtils.isEmpty is true for both null and "", so either returns 0 and the later elvis
        // fallback is never reached. Text "3" yields 3, while non-numeric text makes toInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(relationCount)) {
            return 0
        }
        return (relationCount ?: "0").toInt()
    }

    //白名单
    fun isWhiteList(): Boolean {
        // A null specialType makes this and the three checks below all return false.
        return TextUtils.equals(specialType, "1")
    }

    //已息诉罢访-提供法律意见
    fun isApplyLaw(): Boolean {
        return TextUtils.equals(specialType, "2")
    }

    //暂缓收房/车-停背/呼证
    fun isTempStopCall(): Boolean {
        return TextUtils.equals(specialType, "3")
    }

    //已售未交收
    fun isSaleNotReceive(): Boolean {
        return TextUtils.equals(specialType, "4")
    }
}
