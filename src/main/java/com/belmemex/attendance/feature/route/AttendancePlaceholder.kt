/*
 * Holds one function that does nothing and returns Unit.
 */
package com.belmemex.attendance.feature.route

object AttendancePlaceholder {
    fun doNothing() = Unit
}
