/*
 * Immutable record of one order or delivery used when copying into a stock-in form, with every
 * field nullable.
 */
package com.belmemex.wnyg.entity.response

class InStockOrderDetailForCopyBean(
     val applyName: String?,
     val deliveryCode: String?,
     val orderId: String?,
     val orderCode: String?,
     val deliveryAt: String?,
     val createdAt: String?,
     val receiverName: String?,
     val projectName: String?,
     val supplierName: String?,
    /**
     * instockStatus
     * 入库状态码
     * 10：未入库 	20：部分入库 	30：全部入库
     */
     val instockStatus: String?
)
