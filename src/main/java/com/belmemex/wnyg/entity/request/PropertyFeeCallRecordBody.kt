/*
 * Holds a query string plus start and end times for a fee reminder record request.
 */
package com.belmemex.wnyg.entity.request

/**
 * Description: 物业费催费记录请求
 **/
class PropertyFeeCallRecordBody {

    var query: String? = null

    /**
     * 开始时间
     */
    var startAt: String? = null

    /**
     * 结束时间
     */
    var endAt: String? = null

}
