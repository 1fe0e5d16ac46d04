/*
 * Models a delivery order and turns its numeric status codes into display text. The header getter
 * merges afterService, refund and state into one status label, and customer reuses that label.
 * showLogistics follows the same afterService-then-refund order to decide whether logistics should
 * show. The nested Item is Parcelable and writes and reads its nine strings in one fixed order.
 */
package com.belmemex.wnyg.entity.response

import android.os.Parcel
import android.os.Parcelable

data class FreeDeliveryResponse(
    val orderId: String,   //订单编号
    val name: String,   //业主姓名
    val mobile: String,  //业主电话
    val orderTime: String,  //下单时间
    val refund: Int?,   //退款状态
    val state: Int,  //订单状态
    val yn: Int?,
    val afterService: Int?,   //售后状态
    val deliveryType: Int?,  //0、自提1、物流配送
    val isFreeDelivery: Int?,  //是否免费配送  0、付费1、免费
    val packageType: Int,  //产品类型1电商2积分3垫资
    val items: List<Item>
){

    /**
     * Recomputed on each access. An afterService value other than 1 wins first, then a refund
     * value other than 1, and only then state. Example: afterService=1, refund=1, state=30 and
     * isFreeDelivery=1 give "已发货" (shipped); with isFreeDelivery 0 or null they give "待收货"
     * (awaiting receipt).
     */
    val header get() = FreeDeliveryHeader(
        orderTime,
        if (afterService==1) {
            if (refund==1){
                when(state){
                    10 -> "待付款"
                    20,21 -> "待发货"
                    23 -> "待自提"
                    30 -> if (isFreeDelivery==1) "已发货" else "待收货"
                    // Any state not listed gives an empty label.
                    99 -> "交易完成"
                    else -> ""
                }
            }else {
                // Any refund value other than 2, null included, reads as refund succeeded.
                when(refund){
                    2 -> "退款中"
                    else -> "退款成功"
                }
            }
        }else when (afterService){
            2 -> "售后中"
            else -> "售后完成"
        }
    )

    /**
     * Builds a new header on each call, so the label follows the current fields.
     */
    val customer get() = Customer(name, mobile, header.state)

    /**
     * Returns true only for free delivery. Then any afterService other than 1, null included,
     * gives true. With afterService 1, it needs refund 1 and state at least 23, so state 23 or 30
     * gives true and 20 gives false.
     */
    fun showLogistics(): Boolean{
        if (isFreeDelivery!=1){
            return false
        }
        if (afterService==1){
            if (refund==1){
                return state>=23
            }else{
                return false
            }
        }else{
            return true
        }
    }

    data class FreeDeliveryHeader(
        val orderTime: String,
        val state: String
    )

    data class Customer(
        val name: String,
        val mobile: String,
        val orderState: String?
    )

    data class Item(
        val itemId: String,   //产品编号拼接jdOrderId
        val itemName: String,   //产品名称
        val itemNum: String,   //产品数量
        val itemAttribute: String?,  //属性规格
        val itemPhotoUrl: String?,  //商品信息url
        val itemPrice: String,
        val jdOrderId: String?,  //子订单
        val name: String?,  //售后退货 受理人姓名
        val mobile: String?
    ) : Parcelable {

        /**
         * Reads in the same order writeToParcel writes. A null required string becomes "".
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * A null name or mobile becomes "", and orderState is always null.
         */
        val customer get() =  Customer(name?:"", mobile?:"", null)

        /**
         * This order must match the parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(itemId)
            parcel.writeString(itemName)
            parcel.writeString(itemNum)
            parcel.writeString(itemAttribute)
            parcel.writeString(itemPhotoUrl)
            parcel.writeString(itemPrice)
            parcel.writeString(jdOrderId)
            parcel.writeString(name)
            parcel.writeString(mobile)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up this object by the name CREATOR.
         */
        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(parcel)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}
