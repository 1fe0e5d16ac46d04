/*
 * Carries one complaint with its attachments, pictures and processing history.
 */
package com.belmemex.wnyg.entity.response

/**
 * hasPic and hasProcessVos are worked out on each read and are false for a null or empty list; as
 * body properties they stay out of the generated equals, copy and toString.
 */
data class ComplainResponse(
    val complainAttachmentName: String,
    val complainAttachmentUrl: String,
    /**
     * 投诉内容
     */
    val complainContent: String,
    val complainId: String,
    /*投诉人*/
    val complainPerson: String,
    val complainPics: List<String>?,
    /**
     * 投诉状态
     */
    val complainState: String,
    /**
     * 电话
     */
    val complainTel: String,
    /**
     * 投诉时间
     */
    val complainTime: String,
    val complainUserId: String?,
    val kcloudUserId: String?,
    /**
     * 投诉类型编码
     */
    val complainType: String,
    /**
     * 投诉类型名称
     */
    val complainTypeName: String,
    val processVos: List<ProcessVoEntity>?,
) {
    /**
     * 是否有图片
     */
    val hasPic: Boolean
        get() = !complainPics.isNullOrEmpty()

    /**
     * 是否有历史数据
     */
    val hasProcessVos: Boolean
        get() = !processVos.isNullOrEmpty()
}
