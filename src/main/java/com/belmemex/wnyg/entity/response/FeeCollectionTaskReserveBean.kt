package com.belmemex.wnyg.entity.response

import android.text.TextUtils

class FeeCollectionTaskReserveBean(
    //是否取消
    val cancel: Boolean?,
    //预约取消时间，yyyy-MM-dd HH:mm:ss
    val cancelAt: String?,
    //小区名称
    val communityName: String?,
    //创建人名称
    val createdName: String?,
    //创建人电话
    val createdPhone: String?,
    //房屋id
    val houseId: String?,
    //房屋名称
    val houseName: String?,
    //是否已经过期，已过期不能取消
    val outTime: Boolean?,
    //项目名称
    val projectName: String?,
    //备注
    val remark: String?,
    //预约时间，yyyy-MM-dd HH:mm:ss
    val reserveAt: String?,
    //预约记录ID
    val reserveId: String?,
    //剩余时间
    val surplusTime: String?,
    //任务ID
    val taskId: String?,
    //预约类型id
    val reserveCategoryId: String?,
    //预约类型名称
    val reserveCategoryName: String?,
    //被预约人名称
    val userName: String?,
    //被预约人电话
    val userPhone: String?,
    //被预约人类型
    val userType: String?,
    // 缴费名称
    val feeItemName: String?
) {

    /**
     * 是否已经取消
     */
    fun cancelFlag(): Boolean {
        // A null cancel is treated as not cancelled.
        return cancel == true
    }

    /**
     * 是否已经过期
     */
    fun overTimeFlag(): Boolean {
        // A null outTime is treated as not expired. Expired reservations cannot be cancelled.
        return outTime == true
    }

    /**
     * 获取剩余时间
     */
    fun surplusTimeValue(): Long {
        // Null or empty gives 0. Text that is not a whole number, such as "1.5", throws
        // NumberFormatException.
        return if (TextUtils.isEmpty(surplusTime)) {
            0L
        } else {
            surplusTime?.toLong() ?: 0
        }
    }
}
