/*
 * Holds fields for a pay SMS template request, including contract numbers and a list of
 * ProvisionalChargeFeeItemBody entries.
 */
package com.belmemex.wnyg.entity.request

class GetPayCalledSmsTemplateRequest {
    var contractNoList: List<String>? = null
    var houseId: String? = null
    var payMode: String? = null
    var period: String? = null
    var tempDetailParam: List<ProvisionalChargeFeeItemBody>? = null
    var userId: String? = null
}
