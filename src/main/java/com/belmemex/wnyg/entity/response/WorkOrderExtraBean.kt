/*
 * Describes one extra audit entry with its title, type and value, plus selectable options that
 * each keep their selected flag as text.
 */
package com.belmemex.wnyg.entity.response

/**
 * 工单审核，的详情信息中的 extraList
 */
class WorkOrderExtraBean(
    val auditItemId: String?,
    val operateTitle: String?,
    val operateType: Int?,
    val operateValue: String?,
    val optionList: MutableList<OptionBean>?,
) {
    class OptionBean(
        val id: String?,
        val optionName: String?,
        val optionValue: String?,
        val selected: String?
    )
}
