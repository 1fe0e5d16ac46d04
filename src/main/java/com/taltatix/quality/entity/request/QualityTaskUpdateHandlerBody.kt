/*
 * Request body with a staff id, a sync flag that defaults to false, a line value and a remark.
 */
package com.taltatix.quality.entity.request

class QualityTaskUpdateHandlerBody {
    var staffId: String? = null
    var sync: Boolean? = false
    var lineValue: String? = null
    var remark: String? = null
}
