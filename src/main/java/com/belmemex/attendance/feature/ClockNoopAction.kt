/*
 * Shared single function object whose invocation does nothing at all.
 */
package com.belmemex.attendance.feature

internal object ClockNoopAction : () -> Unit {
    override fun invoke() = Unit
}
