/*
 * Request body naming the device and record whose play is reported.
 */
package com.taltatix.camera.entity.request

class PostLiveTimeParams {
    var deviceId: String? = null
    var recordId: String? = null
}
