package com.belmemex.wnyg.entity.response

/**
 * cancel and outTime are nullable Booleans, so compare them with == true. surplusTime is a
 * nullable Long and needs a null check before arithmetic.
 */
data class FeeCollectionCompanyReserveRecordBean(
    /** 是否撤销(true/false) */
    val cancel: Boolean?,
    /** 撤销时间 */
    val cancelAt: String?,
    /** 小区名 */
    val communityName: String?,
    /** 预约人名 */
    val createdName: String?,
    /** 预约人手机 */
    val createdPhone: String?,
    /** 是否失效 */
    val outTime: Boolean?,
    /** 甲方名称 */
    val partyAName: String?,
    /** 甲方手机 */
    val partyAPhone: String?,
    /** 项目名称 */
    val projectName: String?,
    /** 预约原因描述 */
    val remark: String?,
    /** 预约日期 */
    val reserveAt: String?,
    /** 预约类型Id */
    val reserveCategoryId: String?,
    /** 预约类型名 */
    val reserveCategoryName: String?,
    /** 预约Id */
    val reserveId: String?,
    /** 剩余时间 */
    val surplusTime: Long?,
    /** 任务Id */
    val taskId: String?,
    /** 任务名称 */
    val taskName: String?
)
