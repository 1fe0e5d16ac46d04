/*
 * One level's slice of the task statistics: its id, name, color string, percent and returned
 * amount, all kept as nullable strings.
 */
package com.belmemex.wnyg.entity.response

class FeeCollectionCompanyTaskLevelStatisticBean(val levelColor: String?,
                                                 val levelId: String?,
                                                 val levelName: String?,
                                                 val percent: String?,
                                                 val returnedAmount: String?)
