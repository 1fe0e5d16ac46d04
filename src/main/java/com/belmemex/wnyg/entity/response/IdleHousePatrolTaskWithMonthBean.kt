package com.belmemex.wnyg.entity.response

/**
 * 任务,巡检，返回展示月份列表，每月下面任务，
 *
 */
class IdleHousePatrolTaskWithMonthBean(
    var month: String,
    val taskList: List<IdleTaskBean>,
)
