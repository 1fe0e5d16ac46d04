package com.taltatix.quality_internal.entity.response

/**
 * @Description 行业，分类的列表
 */
class QualityInternalFormListBean(
        val categoryId: String?,
        val categoryName: String?,
        val createdAt: String?,
        val enabled: Boolean?,
        val formId: String?,
        val formName: String?,
        val formatNames: String?,
        val formats: List<QualityInternalFormFormatBean?>?,
        val guideFileList: List<QualityInternalFormGuideFileBean>?,
        val guideImageList: List<QualityInternalFormGuideFileBean>?,
        val lineName: String?,
        val lineValue: String?,
        val nonCommunities: List<QualityInternalFormNonCommunityBean?>?,
        val nonCommunityIds: List<String?>?,
        val nonCommunityNames: String?,
        val organizationId: String?,
        val planIds: List<String?>?,
        val remark: String?,
        val standards: List<QualityInternalFormStandardBean?>?
)
