package com.belmemex.wnyg.entity.response

/**
 * Status codes are strings, so they are compared as text rather than numbers. Any other or missing
 * code is kept as given, since nothing here checks it.
 */
class MeetingRoomApplyAuditListBean(
    /**
     * 地址
     */
    val address: String?,
    /**
     * 申请ID
     */
    val applyId: String?,
    /**
     * 审核时间
     */
    val auditAt: String?,
    /**
     * 审核人
     */
    val auditBy: String?,
    /**
     * 审核ID
     */
    val auditId: String?,
    /**
     * 审核人
     */
    val auditName: String?,
    /**
     * 申请单号
     */
    val auditNo: String?,
    /**
     * 小区编号
     */
    val communityId: String?,
    /**
     * 小区名称
     */
    val communityName: String?,
    /**
     * 提交时间
     */
    val createdAt: String?,
    /**
     * 使用人
     */
    val creator: String?,
    /**
     * 结束时间
     */
    val endAt: String?,
    /**
     * 联系方式
     */
    val phone: String?,
    /**
     * 项目编号
     */
    val projectId: String?,
    /**
     * 项目名称
     */
    val projectName: String?,
    /**
     * 会议室名称
     */
    val roomName: String?,
    /**
     * 开始时间
     */
    val startAt: String?,
    /**
     * 会议状态 0-未开始 1-进行中 2-已结束 3-已取消
     */
    val meetingStatus: String?,
    /**
     * 审核状态 0待审批  1审核通过 2审核驳回
     */
    val status: String?,
    /**
     * 会议主题
     */
    val subject: String?
)
