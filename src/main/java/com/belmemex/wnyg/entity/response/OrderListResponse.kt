/*
 * Describes the JSON body of an order list reply as plain data classes that Gson fills by field
 * name. The outer response carries a status code, message and result flag, plus an optional Data
 * page. Data holds a page of Order records and the paging numbers, and each Order holds its
 * purchased Item lines. No class has logic or shared state. Fields typed Any take whatever JSON
 * value arrives, so Gson stores a map, list, string, boolean or, for numbers, a Double there by
 * default.
 */
package com.belmemex.wnyg.entity.response

import com.google.gson.annotations.SerializedName

/**
 * Data is nullable, so readers must null-check it before reaching any order or paging value.
 */
data class OrderListResponse(
    val code: String,
    val data: Data?,
    val message: String,
    val result: Boolean
) {
    /**
     * Both orderList and rows are lists of the same Order type, so a page under either JSON key
     * parses the same way. The count is read from either "totalNum" or "total": a body with
     * "total": 37 yields totalNum = 37, and Gson writes it back out under "totalNum".
     */
    data class Data(
        val orderList: List<Order>,
        val rows: List<Order>,
        val pageNum: Int,
        val pageSize: Int,
        @SerializedName(value = "totalNum", alternate = ["total"])
        val totalNum: Int
    ) {
        /**
         * Money values are split across types: paymentPrice and totalDiscount are Double while
         * totalPrice is a String, so arithmetic across them needs a conversion first. items holds
         * the order's lines as typed Item objects, while deliveryInfo stays a list of untyped
         * values.
         */
        data class Order(
            val afterSaleId: Any,
            val afterSaleState: Any,
            val afterService: Int,//是否支持售后 0 关闭，1开启
            val applyForDelay: Boolean,
            val buyerId: Int,
            val cityId: String,
            val countyId: String,
            val deleted: Int,//删除标记 1 11客户删除
            val deliverGoodsTime: Any,
            val deliveryInfo: List<Any>,//物流信息
            val deliveryType: Int,//配送类型
            val detailAddress: String,
            val email: Any,
            val evaluate: Int,//0否 1是
            val expiredTime: Long,//订单自动收货时间 （0表示不过期）
            val freight: Int,//运费
            val fullAddress: String,//完整地址
            val hasInsteadPay: Any,//是否为代收方（否）
            val invoice: Int,//发票抬头;0不开抬头;1普通发票;2专用发票
            val invoiceTitle: Any,//发票标题
            val items: List<Item>,
            val locked: Int,//0: 用户操作中，列表正常  1: 定时任务或券流水锁定列表改变了余额
            val logisticsCompany: Any, //物流公司
            val logisticsCompanyCode: Any,
            val logisticsNo: Any,
            val memo: Any,//订单备注
            val mobile: String,//收货人手机
            val name: String,
            val orderFinishTime: Long,//自动收货时间（0表示不自动收货）
            val orderId: Int,//订单ID
            val orderTime: Long,//订单交易时间
            val parentOrderId: Int,//订单父ID
            val payUserId: Int,
            val payUserName: String,
            val payUserRemark: Any,
            val paymentPrice: Double,//订单实付款
            val paymentTime: Long,//付款时间
            val paymentType: Int,//付款方式
            val phone: Any,
            val pickImg: Any,//提货人图片
            val pickName: String,//收货自提点
            val pickPhone: Any,
            val pickUpLimitTime: Any,//自提码截止使用时间,null表示不限,时间戳
            val pickUpStationAddress: Any,//自提码自提点地址
            val pickupStationId: Int,//自提点
            val platformPayDiscount: Any,
            val promotionGJ: Any,
            val promotionMJ: Any,
            val promotionXD: Any,
            val promotionYHQ: Any,
            val promotionZF: Any,
            val provinceId: String,
            val refund: Int,//0：无退款 1：有退款
            val refundId: Any,
            val refundState: Any,
            val sellerEvaluate: Int,//卖家已评价
            val sellerId: Int,
            val shopId: Int,
            val shopName: String,
            val shopType: Any,//1：自有 2：商家
            val state: Int,//订单状态 10：待付款 15：部分付款 20：待发货（已支付）21：部分发货22：已完成
            // 25：备货中26：待提货47：待揽件30：已发货（已收货）50 51：已完成42 41 已取消40待回寄
            val timeOfReceipt: Any,
            val totalDiscount: Double,//订单优惠总金额
            val totalPrice: String,//订单总额
            val totalRedEnvelopeDisCount: Any,//总红包优惠金额
            val tzUser: Any,//是否体验卡用户
            val updateTime: Long,//订单更新时间
            val userName: String,
            val yn: Int//购物车有效标识
        ) {
            // A purchased line within an order, where paymentPrice is a unit price per its note
            // and num is the count. For num = 3 at 12.5, the line's paid total is 37.5, which the
            // class itself never computes.
            data class Item(
                val activityId: Any,
                val activityType: Any,
                val afterSalePeriod: Int,//是否超过钱售后期0是正常1是超过宝贝售后期
                val areaId: Int,
                val groupBatchNo: Any,
                val ifValidityPeriod: Any,//是否在有效期内 1是0不是
                val itemId: Int,//商品ID
                val name: Any,
                val num: Int,//商品购买数量
                val paymentPrice: Double,//订单详情商品实付款单价
                val pictureUrl: String,//商品图片
                val primitivePrice: Double,
                val promotionDiscount: Double,//优惠
                val promotionId: Int,//促销Id
                val promotionType: Int,//促销类型
                val salePrice: Double,
                val skuId: Int,//商品规格ID
                val skuName: String//商品规格名称
            )
        }
    }
}
