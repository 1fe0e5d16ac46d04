/*
 * Holds one survey question, its multi-choice flag and its option items.
 */
package com.belmemex.wnyg.entity.response

class QuestionDetailBean(
    //问卷调查id
    var id: String?,
    //是否多选
    var multiChoose:Boolean?,
    //问卷标题
    var question: String?,
    var questionItemList: MutableList<QuestionItemBean>?
)
