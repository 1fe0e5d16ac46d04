package com.belmemex.wnyg.entity.response

/**
 * 工程师端，巡检任务状态bean
 *
 * @param taskStatus 任务状态（0未开始/1待完成/2已完成/3已延期/4漏检）
 */
class EngineerManageTaskStateBean(val taskId: String, val taskStatus: String) {
}
