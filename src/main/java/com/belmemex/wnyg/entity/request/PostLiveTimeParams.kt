/*
 * Carries a device id and a record id, both null until set.
 */
package com.belmemex.wnyg.entity.request

class PostLiveTimeParams {
    var deviceId: String? = null
    var recordId: String? = null
}
