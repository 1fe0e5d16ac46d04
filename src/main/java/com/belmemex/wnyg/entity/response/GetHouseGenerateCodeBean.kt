/*
 * Holds a code, a full name and a serial number, each nullable.
 */
package com.belmemex.wnyg.entity.response

class GetHouseGenerateCodeBean(
    val code: String?,
    val fullName: String?,
    val serialNumber: String?
)
