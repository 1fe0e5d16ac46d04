/*
 * Holds a device id and a start and end time, all null by default.
 */
package com.belmemex.wnyg.entity.request

class GetLiveCameraHistogramParam() {
    var deviceId: String? = null
    var startAt: String? = null
    var endAt: String? = null
}
