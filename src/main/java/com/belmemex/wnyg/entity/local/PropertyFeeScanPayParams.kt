/*
 * Bundles a QR code URL with house and user details; every field is nullable and starts as null.
 */
package com.belmemex.wnyg.entity.local

import java.io.Serializable

class PropertyFeeScanPayParams : Serializable {
    var qrCodeUrl: String? = null
    var houseName: String? = null
    var houseId: String? = null
    var userPhone: String? = null
    var userName: String? = null
}
