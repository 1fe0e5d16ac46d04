/*
 * Models a shipment as read by Gson, tying order identifiers to tracking entries and shipped
 * items; the JSON key "num" fills jdDeliveryOrderId.
 */
package com.belmemex.wnyg.entity.response

import com.google.gson.annotations.SerializedName

data class Delivery(
    val company: String,
    val deliveryContents: List<DeliveryContent>,
    val deliverySkus: List<DeliverySku>,
    val jdOrderId: String,
    @SerializedName("num")
    val jdDeliveryOrderId: String,
    val orderId: String
) {
    data class DeliveryContent(
        val content: String,
        val time: String
    )

    /**
     * One shipped item; its price is kept as text rather than a number.
     */
    data class DeliverySku(
        val skuId: Int,
        val skuName: String,
        val skuPic: String,
        val skuPrice: String
    )
}
