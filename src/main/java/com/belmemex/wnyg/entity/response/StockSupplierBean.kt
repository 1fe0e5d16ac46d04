/*
 * Holds a supplier's id and name, both read-only and null by default.
 */
package com.belmemex.wnyg.entity.response

class StockSupplierBean {
    val supplierId: String? = null
    val supplierName: String? = null
}
