/*
 * Holds a work order's visit record and its questions, and builds one text from each question's
 * chosen answer.
 */
package com.belmemex.wnyg.entity.response

/**
 * @description : 获取工单到访详情
 */
class WorkOrderVisitDetail(val recordId: String?,//到访记录Id
                           val orderId: String?,
                           val questionList: List<QuestionDetailBean>?) {

    fun questionDesc(): String {
        var result = ""
        if (questionList.isNullOrEmpty()) {
            return result
        }
        questionList.forEachIndexed { index, questionDetailBean ->
            val question = questionDetailBean.question
            // 每个问题只取第一个选中的选项
            val chosenItem = questionDetailBean.questionItemList?.firstOrNull { it.chooseFlag() }
            // A question with no chosen option adds nothing, so if the last question has none, the
            // previous entry keeps its trailing separator.
            if (chosenItem != null) {
                // Example: question A with X chosen and B with Y chosen gives "A: X;\nB: Y".
                result = if (index != questionList.size - 1) {
                    "$result$question: ${chosenItem.itemName};\n"
                } else {
                    "$result$question: ${chosenItem.itemName}"
                }
            }
        }
        return result
    }

}
