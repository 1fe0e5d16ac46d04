package com.belmemex.wnyg.entity.response

/**
 * applyId has no val, so it is a plain constructor parameter and is not kept as a readable
 * property.
 */
class MeetingRoomApplyAuditRecordBean(
    /**
     * 申请id
     */
    applyId: String?,
    /**
     * 操作记录创建时间
     */
    val createdAt: String?,
    /**
     * 操作记录记录操作人员
     */
    val operatorId: String?,
    /**
     * 操作记录记录操作人员
     */
    val operatorName: String?,
    /**
     * 操作记录记录操作类型  0发起申请 1撤回申请 2审核驳回 3审核通过
     */
    val optionType: String?,
    /**
     * 操作记录ID
     */
    val recordId: String?,
    /**
     * 操作记录信息描述（如申请理由/驳回理由）
     */
    val remark: String?
)
