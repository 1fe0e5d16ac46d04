/*
 * Carries an order id and a remark for a correction task operation.
 */
package com.belmemex.wnyg.entity.request

class QualityCorrectTaskOperateParam {

    var orderId: String? = null

    /**
     * 备注
     */
    var remark: String? = null
}
