/*
 * Function object that runs the wrapped no-argument callback when invoked.
 */
package com.belmemex.attendance.feature

internal class ClockActionRelay(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() = callback()
}
