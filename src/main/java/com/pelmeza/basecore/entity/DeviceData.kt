/*
 * Immutable record of a device's ids, names, address and type.
 */
package com.pelmeza.basecore.entity

data class DeviceData(
    val EQUIP_ID: String,
    val EQUIP_NAME: String,
    val address: String,
    val id: String,
    val name: String,
    val type: String
)
