/*
 * Describes one inventory task and is serializable, so it can be passed as a whole object. Its
 * helpers derive labels and flags from the coded string fields. The two description methods share
 * one code-to-label table, one reading notificationStatus and the other auditStatus. Each flag
 * method reads only the fields it compares and keeps no state of its own, so the methods can be
 * called in any order.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.utils.DateUtils
import java.io.Serializable

class InventoryTaskBean(
    val taskId: String?,
    val warehouseId: String?,
    val warehouseName: String?,
    val amountAfter: String?,
    val amountBefore: String?,
    val attachments: List<FileBean>?,
    //0 (0, "未发起") 1 (1, "已暂存") 2 (2, "审核中") 3 (3, "审核通过") 4 (4, "审核驳回") 5 (5, "已作废");
    val auditStatus: String?,
    val countAfter: String?,
    val countBefore: String?,
    val createdAt: String?,
    val deadlineDate: String?,
    val departmentId: String?,
    val departmentName: String?,
    val differenceAmount: String?,
    val differenceCount: String?,
    val expired: Boolean?,
    val expiredContinue: Boolean?,
    val inventoryTime: String?,
    val notificationStatus: String?, // 1 (1, "已暂存") 2 (2, "审核中") 3 (3, "审核通过") 4 (4, "审核驳回") 5 (5, "已作废"); 0 未发起
    val number: String?, // 盘点单号
    val organizationId: String?,
    val planId: String?,
    val planName: String?,
    val profitLossStatus: String?,
    val projectId: String?,
    val projectName: String?,
    val staffId: String?,
    val staffName: String?,
    val status: String?,
    val stockLock: String?,
    val stocks: List<InventoryTaskStockBean>?
):Serializable {
    /**
     * Returns an empty string for null, for empty, or for any code outside "0" to "5".
     */
    fun auditNofityStatusDes(): String {
        if (TextUtils.isEmpty(notificationStatus)) {
            return ""
        }
        return when (notificationStatus) {
            "0" -> "未发起"
            "1" -> "已暂存"
            "2" -> "审核中"
            "3" -> "审核通过"
            "4" -> "审核驳回"
            "5" -> "已作废"
            else -> ""
        }
    }
    /**
     * Uses the same table as auditNofityStatusDes but reads auditStatus, so the two labels can
     * differ for one task.
     */
    fun auditStatusDes(): String {
        if (TextUtils.isEmpty(auditStatus)){
            return ""
        }
        return when (auditStatus) {
            "0" -> "未发起"
            "1" -> "已暂存"
            "2" -> "审核中"
            "3" -> "审核通过"
            "4" -> "审核驳回"
            "5" -> "已作废"
            else -> ""
        }
    }

    fun canCancelFlag(): Boolean {
        // 盘点状态为 2 或 3，且通知状态为 未发起 或 审核驳回 时可以撤销
        val statusFlag = TextUtils.equals(status, "2") || TextUtils.equals(status, "3")
        // Both flags must hold. Status "3" with notificationStatus "4" gives true. Status "3" with
        // a null notificationStatus gives false, because TextUtils.equals treats null as unequal
        // to "0".
        val notificationStatusFlag = TextUtils.equals(notificationStatus, "0") || TextUtils.equals(notificationStatus, "4")
        return statusFlag && notificationStatusFlag
    }

    fun canInventoryFlag(): Boolean {
        // Blocks only when expired is true and expiredContinue is exactly false. A null in either
        // field leaves the task open: expired true with expiredContinue null returns true.
        return !(expired == true && expiredContinue == false)
    }
    fun isOverTime(): Boolean {
        // Compares the dates as strings in yyyy-MM-dd form. A null deadline becomes "", so any
        // current date counts as past it.
        return DateUtils.getCurrentDate("yyyy-MM-dd") > (deadlineDate ?: "")
    }
    fun isCancelStatus(): Boolean {
        return TextUtils.equals(auditStatus, "5")
    }
    /**
     * Needs both status "0" and no inventoryTime. A task with status "0" but a recorded time does
     * not count as uninventoried.
     */
    fun isUnInventory() : Boolean{
        return (TextUtils.equals(status,"0")
                && TextUtils.isEmpty(inventoryTime))
    }
}
