/*
 * One answer option of an inspection question; chooseFlag treats an unset choosed as unselected.
 */
package com.taltatix.ticket.entity.response

/**
 *  巡检结果情况选项
 */
class QuestionItemBean(
    var choosed: Boolean?,
    var id: String?,
    var itemName: String?,
    var itemScore: String?,
    var questionId: String?,// 问题id
) {
    fun chooseFlag(): Boolean {
        return choosed ?: false
    }
}
