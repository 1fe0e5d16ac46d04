/*
 * Function object whose invocation simply forwards to the stored callback.
 */
package com.belmemex.attendance.feature

internal class ClockCallbackRelay(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() = callback()
}
