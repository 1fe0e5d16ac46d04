/*
 * Callback that EventBus.dispatch invokes with each matching event.
 */
package com.pelmeza.basecore.event

interface EventObserver {
    fun post(data: Any)
}
