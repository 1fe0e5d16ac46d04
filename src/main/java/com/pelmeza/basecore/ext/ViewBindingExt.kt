package com.pelmeza.basecore.ext

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Binds the activity's content view (set from its layout id) on first access.
 */
fun <T : ViewBinding> Activity.viewBindingActivity(bind: (View) -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
}
