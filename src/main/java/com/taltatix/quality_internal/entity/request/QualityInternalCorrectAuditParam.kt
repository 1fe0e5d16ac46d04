/*
 * Request body with an order id and a remark, both nullable.
 */
package com.taltatix.quality_internal.entity.request

class QualityInternalCorrectAuditParam {
    var orderId: String? = null
    var remark: String? = null
}
