/*
 * Device binding payload; type is always the fixed string android.
 */
package com.belmemex.wnyg.entity.request

/**
 * 绑定设备的bean
 */
class BindUserDeviceBody {
    var registerDeviceId: String? = null

    //en:phone model
    var model: String? = null
    val type = "android"
}
