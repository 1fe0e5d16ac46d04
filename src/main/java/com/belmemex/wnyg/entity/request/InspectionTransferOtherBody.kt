/*
 * Holds a remark and a staff member's id, name and phone, all initially null.
 */
package com.belmemex.wnyg.entity.request

class InspectionTransferOtherBody{
    var remark: String? = null
    var staffId: String? = null
    var staffName: String? = null
    var staffPhone: String? = null
}
