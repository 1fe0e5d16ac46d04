/*
 * Ids for a temporary fee standard lookup; isAutoRequest starts true.
 */
package com.belmemex.wnyg.entity.request

class GetTempFeeStandardParam {
    var houseId: String? = null
    var projectId: String? = null
    var chargeItemId: String? = null
    var isAutoRequest: Boolean = true
}
