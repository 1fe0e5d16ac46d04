package com.taltatix.quality_internal.entity.response

/**
 * 行业下的工单分类列表
 */
class QualityInternalFormCategoryListBean(
    val categoryId: String?,
    val categoryName: String?,
    /**
     * 对应行业名称
     */
    val lineName: String?,
    /**
     * 行业ID
     */
    val lineValue: String?
)
