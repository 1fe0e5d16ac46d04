/*
 * Holds the community and house IDs sent to request a list of fee payment orders.
 */
package com.belmemex.wnyg.entity.request

/**
 * 获取缴费订单列表请求体
 */
class FeeGetPayOrderListBody {
    var PrecinctID: String? = null //小区id
    var HouseID: String? = null //房屋id
}
