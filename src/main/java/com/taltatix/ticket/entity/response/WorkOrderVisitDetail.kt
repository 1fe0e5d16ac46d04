/*
 * Holds a visit record linked to a work order and turns its answered questions into one display
 * string.
 */
package com.taltatix.ticket.entity.response

class WorkOrderVisitDetail(
    val recordId: String?,
    val orderId: String?,//关联工单ID
    val questionList: List<QuestionDetailBean>?,
) {
    fun questionDesc(): String {
        var result = ""
        if (questionList.isNullOrEmpty()) return result
        questionList.forEachIndexed { index, bean ->
            val questionContent = bean.question
            // Only the first item marked as chosen is used, and a question with no chosen item
            // adds nothing to the text.
            val text = bean.questionItemList?.firstOrNull {
                it.chooseFlag()
            }
            text?.let {
                // Every question but the last gets a ";\n" after it, so two answered questions
                // give "Q1: A;\nQ2: B".
                result += if (index != questionList.size - 1) {
                    "$questionContent: ${it.itemName};\n"
                } else {
                    "$questionContent: ${it.itemName}"
                }
            }
        }
        return result
    }
}
