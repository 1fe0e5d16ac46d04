/*
 * Hour-adjust body whose remark is fixed at construction while changeWeight stays mutable.
 */
package com.belmemex.wnyg.entity.request

class WorkOrderAdjustHourBody(
    val remark: String? = null,
    var changeWeight: String? = null,
)
