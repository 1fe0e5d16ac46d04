/*
 * Groups a delivery order's orders into two lists that share one nested order type.
 */
package com.belmemex.wnyg.entity.response

data class JDRemindPickUpResponse(
    val jdDeliveryOrderId: String,
    val noRemind: List<NoRemind>,
    val remind: List<NoRemind>
) {
    data class NoRemind(
        val items: List<FreeDeliveryResponse.Item>,
        val jdOrderId: String,
        val name: String,
        val mobile: String,
        val notifyPickup: Int
    ) {
        /**
         * Only status 2 maps to the partial-arrival label; any other value, including 0 or an
         * unknown code, reads as reminded.
         */
        fun notifyPickupStr() = if (notifyPickup == 2) "部分到货" else "已提醒取货"
    }
}
