/*
 * The statistics response: returned amount and task counts as strings, one page of task items
 * wrapped in BaseListMoreResponse.Data, and the per-level breakdown.
 */
package com.belmemex.wnyg.entity.response

/**
 * Counts are strings, so a completion ratio must parse returnedTaskCount and totalTaskCount. A
 * total of "0" must be handled before dividing.
 */
class FeeCollectionCompanyTaskStatisticDetailBean(val returnedAmount:String?,
                                                  //完成任务数
                                                  val returnedTaskCount:String?,
                                                  //总任务数
                                                  val totalTaskCount:String?,
                                                  val taskAppVoPage:BaseListMoreResponse.Data<FeeCollectionCompanyTaskItemBean>?,
                                                  val taskLevelStatisticVos:List<FeeCollectionCompanyTaskLevelStatisticBean>?)
