/*
 * Holds one stock movement record: time, source and target warehouse names, the staff involved and
 * the type.
 */
package com.belmemex.wnyg.entity.response

class StockChangeRecordBean(
    val createdAt: String?,
    val intoWarehouseName: String?,
    val outWarehouseName: String?,
    val staffName: String?,
    val stockStaffName: String?,
    val type: String?
)
