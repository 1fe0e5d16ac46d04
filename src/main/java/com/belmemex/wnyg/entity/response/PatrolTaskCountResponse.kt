package com.belmemex.wnyg.entity.response

/**
 * @Desc: 巡更任务列表数量
 */
class PatrolTaskCountResponse(
    val doneCount: Int?, //已完成数量
    val missedCount: Int?, //漏检数量
    val todoCount: Int?, //待巡更数量
    val total: Int?,  //总数量
)
