/*
 * Represents one pending task row for a multi-item list adapter. Its itemType reports the module
 * id, and that library uses the value as the row's view type. The companion defines named integer
 * type codes for task kinds. The two time helpers turn missing send and deadline times into empty
 * strings for display.
 */
package com.belmemex.wnyg.entity.response

import com.chad.library.adapter.base.entity.MultiItemEntity

class MyTodoTaskResponse1(
        val id: String?,
        val businessId: String?,
        val sendAt: String?,
        val deadlineAt: String?,
        val moduleId: Int?,
        val moduleName: String?,
        val title: String?,
        val content: String?,
        val auditType: String?,
        val priority: String?,
        val jumpUrl: String?,
        val jumpParam: String?,
        val firstModuleId: String?,
        val firstModuleName: String?
) : MultiItemEntity {
    /**
     * The codes skip 25 to 28 and 31, so those module ids have no named constant.
     */
    companion object {
        const val TYPE_ALL = 0
        const val TYPE_WORK_ORDER = 1       //工单待办
        const val TYPE_CHECK_TASK = 2       //检查任务待办
        const val TYPE_RECTIFICATION_TASK = 3   //整改任务待办
        const val TYPE_XUNJIAN = 4
        const val TYPE_CONSULT = 5
        const val TYPE_MAINTENANCE = 6
        const val TYPE_WORK_ORDER_APPROVAL = 7
        const val TYPE_XH_ERP = 8
        const val TYPE_VACANT = 9
        const val TYPE_AUDIT_EMPTY = 10
        const val TYPE_AUDIT_BULLETIN = 11
        const val TYPE_AUDIT_HR = 12
        const val TYPE_AUDIT_ENGINEERING = 13
        const val TYPE_AUDIT_USER_HOUSE = 14
        const val TYPE_AUDIT_CORRECT = 15
        const val TYPE_SHR = 16
        const val TYPE_BULLETIN_READ = 17
        const val TYPE_BULLETIN_WRITE = 18
        const val TYPE_KYXT_LEARN = 19
        const val TYPE_KYXT_EXAM = 20
        const val TYPE_BPMN = 21
        const val TYPE_QUALITY_CORRECT = 22
        const val TYPE_FEE_COLLECTION_RESERVE = 23
        const val TYPE_COMPANY_RETURNED_RESERVE = 24
        const val TYPE_PURCHASE_APPLY = 29
        const val TYPE_QUALITY_INTERNAL = 30
        const val TYPE_QUALITY_INTERNAL_AUDIT = 32
    }

    override val itemType: Int get() {
        // A null module id falls back to 0, which is the same value as TYPE_ALL.
        return moduleId ?: 0
    }

    /**
     * Missing times show as empty text. The raw strings are returned as-is, with no date
     * formatting.
     */
    fun sendAtTimeShow(): String {
        return sendAt ?: ""
    }

    fun deadLineTimeShow(): String {
        return deadlineAt ?: ""
    }
}
