package com.belmemex.wnyg.extension

import c.v.a

import kotlin.properties.ReadOnlyProperty

/**
 * Variance lets a delegate for a binding subtype serve where a supertype is expected.
 */
interface ViewBindingProperty<in R, out V : a> : ReadOnlyProperty<R, V>
