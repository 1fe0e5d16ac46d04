/*
 * Wraps a no-argument callback so invoking this object calls it.
 */
package com.belmemex.attendance.feature

internal class ClockCallbackForwarder(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() = callback()
}
