/*
 * Request body holding a single optional remark string.
 */
package com.belmemex.wnyg.entity.request

class ChargeWorkOrderBody {
    var remark: String? = null
}
