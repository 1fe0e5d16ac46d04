/*
 * Holds one stock count record with its plan, warehouse, department, staff, time and attachment
 * list.
 */
package com.belmemex.wnyg.entity.response

class StockInventoryRecordBean(
    val attachments: MutableList<String>?,
    val departmentName: String?,
    val inventoryTime: String?,
    val planName: String?,
    val staffName: String?,
    val taskStockId: String?,
    val warehouseName: String?
)
