package com.belmemex.wnyg.entity.response

import java.io.Serializable

/**
 * 供应商和配送单表单字段
 */

class InStockSupplierDeliveryOrderFrom(
    val deliveryForms: List<InStockSupplierDeliveryOrderBean>? = null,
    val orderForms: List<InStockSupplierDeliveryOrderBean>? = null
) : Serializable
