package com.taltatix.quality_internal.entity.response

/**
 * 工单要求 创建工单时间-完成时间
 */
class QualityInternalFormFormatBean(
    val formId: String?,
    val formatName: String?,
    val formatValue: String?,
    val id: String?
)
