/*
 * Late, early-leave and validity flags, plus a message for invalid results.
 */
package com.belmemex.wnyg.entity.response

class AttendanceStaffExceptionBean (
    val late: Boolean?,
    val leaveEarly:Boolean?,
    val valid: Boolean?,
    val inValidMessage: String?
)
