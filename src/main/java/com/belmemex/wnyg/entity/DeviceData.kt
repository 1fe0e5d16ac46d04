/*
 * Holds one device's equipment id and name, address, id, name and type.
 */
package com.belmemex.wnyg.entity

data class DeviceData(
    val EQUIP_ID: String,
    val EQUIP_NAME: String,
    val address: String,
    val id: String,
    val name: String,
    val type: String
)
