package com.belmemex.wnyg.entity.response

/**
 * One warning message: the rule type and module it came from (shown as the server names them) and
 * the filled template it carries.
 */
data class WarningDetailResponse(
    val configType: String?,
    val module: String?,
    val templateDetailVos: MutableList<TemplateDetailVo>?
) {
    fun configTypeStr() = configType.orEmpty()

    fun moduleStr() = module.orEmpty()

    data class TemplateDetailVo(val title: String?, val templateDetailItemVos: List<TemplateDetailItemVo>?) {
        /** fieldType: "1" text, "2"/"3" one picture or video, "4" several pictures. */
        data class TemplateDetailItemVo(
            val fieldName: String?,
            val fieldType: String?,
            val fieldValue: String?,
            val pictures: List<String>?
        )
    }
}
