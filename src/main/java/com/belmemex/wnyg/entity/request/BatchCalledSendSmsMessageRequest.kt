/*
 * Lists houses and, for each house, the user ids that a single batch SMS request covers.
 */
package com.belmemex.wnyg.entity.request

class BatchCalledSendSmsMessageRequest {
    /**
     * [
     *  {
     *  "houseId": "string",
     *  "userIds": [
     *  "string"
     *  ]
     *  }
     *  ]
     */
    var calledHouseList: List<HouseBean>? = null

    class HouseBean {
        var houseId: String? = null
        var userIds: List<String>? = null
    }
}
