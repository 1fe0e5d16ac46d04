package com.taltatix.ticket.entity.response

/**
 * 巡检问题数据实体
 */
class QuestionDetailBean(
    /**
     * 问题id
     */
    var id: String?,
    /**
     * 是否多选
     */
    var multiChoose: Boolean?,
    /**
     * 问题描述
     */
    var question: String?,
    /**
     *问题选项
     */
    var questionItemList: List<QuestionItemBean>?
)
