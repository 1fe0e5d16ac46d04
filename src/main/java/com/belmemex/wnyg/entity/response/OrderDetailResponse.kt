/*
 * Holds an order's detail and derives display values from it: the address to show, the status
 * label, and whether tips or logistics appear. Refund and after-sale flags take priority over the
 * order state when the label is built. The nested entity groups items under a name and maps them
 * to FreeDeliveryResponse items.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

data class OrderDetailResponse(
    val houseLocation: String,
    val itemVos: List<ItemVo>,
    var itemVoList: List<List<ItemVo>>,
    val orderId: String,
    val orderPrice: String,
    val orderTime: String,
    val payTime: String,
    val phone: String,
    val deliveryType: String,
    val pickImg: Any,
    val pickName: String,
    val pickTime: String,
    val pickPhone: Any,
    val yxUserId: String,
    val sellerId: String,
    val shopId: String,
    val state: Int,
    val stateStr: String,
    val userId: String,
    val kcloudUserId: String?,
    val userName: String,
    val isFreeDelivery: Int?,
    val packageType: Int,
    val refund: Int?,
    val afterService: Int
) {
    /**
     * The getter turns null or empty into "", so readers never see null.
     */
    var verifyTime: String? = null
        get() = if (TextUtils.isEmpty(field)) "" else field

    fun address(): String {
        // Only deliveryType "1" shows pickName; any other value shows houseLocation.
        return if (deliveryType == "1") pickName else houseLocation
    }

    fun hasTips(): Boolean {
        if (isFreeDelivery == 1) {
            // Tips appear only for free-delivery orders in state 23 or 1.
            if (state == 23 || state == 1) {
                return true
            }
        }
        return false
    }

    fun realStateStr(): String {
        var statusValue = ""
        if (afterService == 1) {
            // With afterService 1, refund 1 leaves the label empty so the order state decides it;
            // refund 2 means in progress, and any other value, null included, means succeeded.
            statusValue = if (refund == 1) {
                ""
            } else if (refund == 2) {
                "退款中"
            } else {
                "退款成功"
            }
        } else if (afterService == 2) {
            statusValue = "售后中"
        } else {
            // Any afterService other than 1 or 2 gets this label and skips the state lookup.
            statusValue = "售后完成"
        }
        // Only a regular order (no refund in progress) falls through to the order state
        if (TextUtils.isEmpty(statusValue)) {
            // Unlisted states, such as 1, leave the label empty.
            when (state) {
                10 -> statusValue = "待付款"
                20, 21 -> statusValue = "待发货"
                23 -> statusValue = "待自提"
                30 -> {
                    statusValue = if (isFreeDelivery != 1) "待收货" else "已发货"
                }
                99 -> statusValue = "交易完成"
            }
        }


        return statusValue
    }

    fun showLogistics(): Boolean {
        if (isFreeDelivery != 1) return false
        if (afterService != 1) {
            return true
        }else{
            // For example, refund 1 with state 30 shows logistics, but refund 2 does not.
            return refund == 1 && state >= 23
        }
    }

    data class ItemVo(
        val itemId: String,
        val itemName: String,
        val itemNum: Int,
        val itemAttribute: String?,
        val itemPhotoUrl: String,
        val itemPrice: String,
        val jdOrderId: String?

    )

    data class OrderDetailItemVoEntity(
        val groupName: String,
        val itemVos: List<ItemVo>
    ) {
        /**
         * Taken from the first item only; null when the list is empty.
         */
        val jdOrderId: String? = this.itemVos.firstOrNull()?.jdOrderId

        fun generateGoodsItem(): List<FreeDeliveryResponse.Item> = itemVos.map {
            FreeDeliveryResponse.Item(
                it.itemId,
                it.itemName,
            it.itemNum.toString(),
            it.itemAttribute,
            it.itemPhotoUrl,
            it.itemPrice,
            it.jdOrderId,
            null,
            null
            )
        }
    }
}
