/*
 * Plain holder of a staff member's name, phone, id and a remark.
 */
package com.pelmeza.basecore.entity.request

class InspectionTransferOtherBody {
    var staffName: String? = null
    var staffPhone: String? = null
    var staffId: String? = null
    var remark: String? = null
}
