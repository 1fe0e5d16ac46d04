/*
 * Holds one person attached to a work order, with list-selection state, and formats their name,
 * phone, order count and work status for display. Equality and hashing use only the nine
 * constructor fields, so changing chooseFlag, disableChooseFlag or inputPhone never affects list
 * lookups or set membership. The companion supplies a blank instance and the handler-type codes
 * that handlerType is compared against.
 */
package com.pelmeza.basecore.entity

import android.text.TextUtils
import java.io.Serializable

/**
 * @Description: 处理人（包含抄送人和助理）
 */
data class WorkOrderHandle(
    var id: String?,
    var staffId: String?,
    val userId: String?,
    var staffName: String?,
    var phone: String?,
    var staffPhone: String?,
    var orderCount: Int?,
    var handlerType: String?,
    var workStatus: NameAndValueBean?) : Serializable {

    //是否选中标志
    var chooseFlag = false

    //不可选中
    var disableChooseFlag = false

    //填写的电话
    var inputPhone: String? = null

    companion object {
        /**
         * All strings are empty, the count is 0 and the status is null, so any two blank handles
         * are equal.
         */
        fun newEmptyHandle(): WorkOrderHandle {
            return WorkOrderHandle("", "", "", "", "", "", 0, "", null)
        }

        /** 主跟进人 */
        const val HANDLER_TYPE_MAIN = "1"

        /** 协助处理人 */
        const val HANDLER_TYPE_ASSISTANT = "2"

        /** 抄送人 */
        const val HANDLER_TYPE_COPY = "3"

        /** 主要负责人 */
        const val HANDLER_TYPE_PRINCIPAL = "4"

        /** 投诉处理人 */
        const val HANDLER_TYPE_COMPLAIN_DEAL_USER = "5"
    }

    /**
     * A null staffName is printed as the text "null".
     */
    fun getStaffNameAndPhone() = "$staffName ${getStarffPhone()}"

    /**
     * Prefers staffPhone and falls back to phone when staffPhone is null or empty, giving "" if
     * both are null; for example, staffPhone "" and phone "138" gives "138".
     */
    fun getStarffPhone(): String {
        return if (TextUtils.isEmpty(staffPhone)) {
            phone ?: ""
        } else {
            staffPhone ?: ""
        }
    }

    fun getWorkOrderCountShow(): String {
        // A null orderCount is shown as "(null工单)".
        return "(${orderCount}工单)"
    }

    fun workStatusShow(): String {
        return if (workStatus != null) {
            "(" + (workStatus?.name ?: "") + ")"
        } else {
            ""
        }
    }

    override fun toString(): String {
        return "WorkOrderHandle(id='$id', staffId='$staffId', userId=$userId, staffName='$staffName', phone='$phone', staffPhone='$staffPhone', orderCount=$orderCount, handlerType='$handlerType', chooseFlag=$chooseFlag)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WorkOrderHandle) return false

        if (id != other.id) return false
        if (staffId != other.staffId) return false
        if (userId != other.userId) return false
        if (staffName != other.staffName) return false
        if (phone != other.phone) return false
        if (staffPhone != other.staffPhone) return false
        if (orderCount != other.orderCount) return false
        if (handlerType != other.handlerType) return false
        if (workStatus != other.workStatus) return false

        return true
    }

    /**
     * Combines the same nine fields that equals compares, in the same order, so equal objects hash
     * equally; any change to equals needs a matching change here.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (staffId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (staffName?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (staffPhone?.hashCode() ?: 0)
        result = 31 * result + (orderCount?.hashCode() ?: 0)
        result = 31 * result + (handlerType?.hashCode() ?: 0)
        result = 31 * result + (workStatus?.hashCode() ?: 0)
        return result
    }


}
