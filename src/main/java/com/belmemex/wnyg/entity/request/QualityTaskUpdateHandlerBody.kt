/*
 * Holds a remark, staff id, lineValue and a sync flag that starts as false.
 */
package com.belmemex.wnyg.entity.request

class QualityTaskUpdateHandlerBody {

    var remark: String? = null

    var staffId: String? = null

    var lineValue: String? = null

    /**
     * 是否同步
     */
    var sync: Boolean? = false
}
