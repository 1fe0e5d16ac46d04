/*
 * Serializable record of one contract with its parties, three department levels, project and fee
 * amounts. Every field is a nullable string except the overdue flag. Being Serializable lets an
 * instance be passed wherever Java serialization is used, which needs every field type to be
 * serializable too. Its single helper maps the status code to display text.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import java.io.Serializable

data class FeeCollectionCompanyContractBean(
    /** 审核状态 */
    val auditStatus: String?,
    /** 甲方编码 */
    val partyA: String?,
    /** 甲方名称 */
    val partyAName: String?,
    /** 甲方手机 */
    val partyAPhone: String?,
    /** 乙方编码 */
    val partyB: String?,
    /** 乙方名称 */
    val partyBName: String?,
    /** 乙方手机 */
    val partyBPhone: String?,
    /** 乙方员工ID */
    val partyBStaffId: String?,
    /** 乙方员工编号 */
    val partyBStaffNumber: String?,
    /** 合同Id */
    val contractId: String?,
    /** 合同名称 */
    val contractName: String?,
    /** 合同编号 */
    val contractNo: String?,
    /** 合同状态 */
    val contractStatus: String?,
    /** 合同类型 */
    val contractType: String?,
    /** 责任部门三级Id */
    val dept1Id: String?,
    /** 责任部门三级Name */
    val dept1Name: String?,
    /** 责任部门二级Id */
    val dept2Id: String?,
    /** 责任部门二级Name */
    val dept2Name: String?,
    /** 责任部门一级Id */
    val dept3Id: String?,
    /** 责任部门一级Name */
    val dept3Name: String?,

    /** 上次回款时间 */
    val lastReturnedAt: String?,
    /** 业委会组织Id */
    val organizationId: String?,
    /** 是否过期 */
    val overdue: Boolean?,
    /** 项目类型 */
    val projectFormatName: String?,
    /** 项目类型 */
    val projectFormatValue: String?,
    /** 项目Id */
    val projectId: String?,
    /** 项目名称 */
    val projectName: String?,
    /** 合同备注 */
    val remark: String?,
    /** 已回款金额 */
    val returnedFee: String?,
    /** 回款类型 */
    val returnedType: String?,
    /** 合同金额 */
    val totalFee: String?
) : Serializable {

    /**
     * TextUtils.equals treats a null status as unequal to every code. So null, like any code other
     * than 1, 2 or 3, falls through to the empty string. For example, "2" returns 已结束 and "4"
     * returns "".
     */
    fun getStatusStr(): String {
        return when {
            // 状态：1-进行中；2-已结束；3-异常
            TextUtils.equals(contractStatus, "1") -> "进行中"
            TextUtils.equals(contractStatus, "2") -> "已结束"
            TextUtils.equals(contractStatus, "3") -> "异常"
            else -> ""
        }
    }

}
