/*
 * Function object that calls the clock activity's callRestartFace when invoked.
 */
package com.belmemex.attendance.feature

internal class ClockReloadAction(
    private val activity: AttendanceClockActivity
) : () -> Unit {
    override fun invoke() {
        activity.callRestartFace()
    }
}
