/*
 * Immutable supplier entry, with every value nullable.
 */
package com.belmemex.wnyg.entity.response

class InStockSupplierBean(
     val supplierId: String?,
     val supplierName: String?,
     val supplierNameNew: String?
)
