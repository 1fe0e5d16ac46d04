/*
 * Request body naming a device and a time window for histogram data.
 */
package com.taltatix.camera.entity.request

class GetLiveCameraHistogramParam {
    var deviceId: String? = null

    var startAt: String? = null

    var endAt: String? = null
}
