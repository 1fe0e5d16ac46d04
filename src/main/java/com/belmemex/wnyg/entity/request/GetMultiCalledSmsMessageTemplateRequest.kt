/*
 * Builds an SMS template request covering several bills. Both it and the nested BillCheckedBean
 * implement java.io.Serializable, so the object can be passed where that interface is required.
 */
package com.belmemex.wnyg.entity.request

import java.io.Serializable

class GetMultiCalledSmsMessageTemplateRequest : Serializable {
    var billCheckedList: MutableList<BillCheckedBean>? = null
    var channel: String? = null
    var period: String? = null
    var useDiscount: Boolean? = null
    var userId: String? = null

    /**
     * One checked bill entry: a house id, its contract numbers and a mainHouse flag.
     */
    class BillCheckedBean : Serializable {
        var contractNoList: MutableList<String>? = null
        var houseId: String? = null
        var mainHouse: Boolean? = null
    }
}
