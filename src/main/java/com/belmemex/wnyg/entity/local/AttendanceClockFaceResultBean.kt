/*
 * Holds a result flag, data string and message, all nullable.
 */
package com.belmemex.wnyg.entity.local

class AttendanceClockFaceResultBean(
    val result: Boolean?,
    val data: String?,
    val message: String?,
)
