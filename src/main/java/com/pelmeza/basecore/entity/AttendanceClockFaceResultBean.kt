/*
 * Holds a nullable result flag, data, message and settable punchCardModel.
 */
package com.pelmeza.basecore.entity

class AttendanceClockFaceResultBean(
    val result: Boolean?,
    val data: String?,
    val message: String?
) {
    var punchCardModel: String? = null
}
