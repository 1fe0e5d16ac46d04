/*
 * Carries an order id and a remark for an action on a correction task.
 */
package com.taltatix.quality.entity.request

class QualityCorrectTaskOperateParam {
    var orderId: String? = null
    var remark: String? = null
}
