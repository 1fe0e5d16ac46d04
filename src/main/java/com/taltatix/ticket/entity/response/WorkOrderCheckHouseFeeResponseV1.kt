package com.taltatix.ticket.entity.response

/**
 * 查询某项目下工单是否有欠费信息V1
 */

class WorkOrderCheckHouseFeeResponseV1(
        val owing: Boolean?, //是否欠费 true 欠费 false不欠费
        val houseId: String?, //房屋id，如果存在欠费，则返回。
        val houseName: String?, //房屋名称 如果存在欠费，则返回。
        val ownerUser: OwnerUserBean?//房主用户信息
) {
    //费用结果
    fun feeResult(): Boolean {
        // A missing owing flag is treated as not owing, so callers always get a plain Boolean.
        if (owing == null) {
            return false
        }
        return owing
    }

    class OwnerUserBean(
            val userId: String?,         //用户id
            val realName: String?,       //用户真实姓名
            val phone: String?,          //用户手机号
            val desensitizePhone: String?//用户脱敏手机号
    ) {

    }


}
