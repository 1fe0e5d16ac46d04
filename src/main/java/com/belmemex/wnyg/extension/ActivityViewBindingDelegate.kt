package com.belmemex.wnyg.extension

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/** Binds the activity's content view on first read and keeps the binding. */
class ActivityViewBindingDelegate<T : ViewBinding>(private val bind: (Activity) -> T) : ViewBindingProperty<Activity, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        binding ?: bind(thisRef).also { binding = it }
}

/** The root of the layout set with setContentView. */
fun Activity.findRootView(): View = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
