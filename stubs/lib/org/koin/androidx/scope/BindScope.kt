// Stand-in for koin-android 2.x's LifecycleOwner.bindScope (the served koin-android 3.1.2 no longer has it):
// closes the scope when the owner's lifecycle reaches the given event.
package org.koin.androidx.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.scope.Scope

fun LifecycleOwner.bindScope(scope: Scope, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) {
    lifecycle.addObserver(LifecycleEventObserver { _, e ->
        if (e == event) scope.close()
    })
}
