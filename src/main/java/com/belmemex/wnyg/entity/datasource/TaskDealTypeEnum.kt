/*
 * Four ways to handle a task, each with a string code and a Chinese description.
 */
package com.belmemex.wnyg.entity.datasource

enum class TaskDealTypeEnum(val code:String,val value:String) {

    DEAL_IMMEDIATE("0","立即处理"),
    DEAL_RETURN("1","对核查结果有异议，退回任务"),
    DEAL_TURN("2","暂无法整改，转派他人处理"),
    DEAL_TURN_ORDER("3","转派至工单中心");


}
