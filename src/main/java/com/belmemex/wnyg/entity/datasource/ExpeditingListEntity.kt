/*
 * Read-only row that pairs a house and a fee item with a numeric fee.
 */
package com.belmemex.wnyg.entity.datasource

class ExpeditingListEntity(
    val houseCode: String?,
    val houseName: String?,
    val itemName: String?,
    val itemCode:String?,
    val fee: Double,
) {}
