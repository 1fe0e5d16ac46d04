/*
 * Holds a task's report content plus an expected returned fee and date, both kept as strings.
 */
package com.belmemex.wnyg.entity.request

class FeeCollectionCompanyWeekReportParam {
    var taskId: String? = null
    var expectReturnedFee: String? = null
    var expectReturnedDate: String? = null
    var content: String? = null
}
