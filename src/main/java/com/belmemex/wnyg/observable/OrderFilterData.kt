/*
 * Mutable pair of order type and status filters, either of which may be null.
 */
package com.belmemex.wnyg.observable

data class OrderFilterData(
    var type:String?,
    var status:String?
)
