/*
 * Holds one reported item of a work order's extra data. A companion factory packs a list of
 * strings into a single item whose operateType is 6.
 */
package com.taltatix.ticket.entity.request

class WorkOrderExtraBody {
    /**
     * 上报项目ID
     */
    var operateConfigId: String? = null

    /**
     * 标题
     */
    var operateTitle: String? = null

    /**
     * 数据类型
     */
    var operateType: Int? = null

    /**
     * 数据内容
     */
    var operateValue: String? = null

    /**
     * 是否选中
     */
    var option: Boolean? = null

    /**
     * 选项
     */
    var optionValue: String? = null

    override fun toString(): String {
        return "WorkOrderExtraBody(operateConfigId=$operateConfigId, operateTitle=$operateTitle, operateType=$operateType, operateValue=$operateValue, option=$option, optionValue=$optionValue)"
    }

    companion object {
        /**
         * Builds a new item with only operateType and operateValue set, so every other field stays
         * null.
         */
        fun getPicData(
            picList: List<String>
        ): WorkOrderExtraBody {
            var pic = ""
            // Joins entries with commas and no leading comma. For example, [a, b, c] gives
            // "a,b,c", and an empty list leaves an empty string.
            picList.forEachIndexed { index, s ->
                pic = if (index == 0) "$pic$s" else "$pic,$s"
            }
            return WorkOrderExtraBody().apply {
                operateType = 6
                operateValue = pic
            }
        }
    }
}
