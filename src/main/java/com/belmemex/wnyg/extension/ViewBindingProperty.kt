/*
 * Read-only property delegate type whose value is a ViewBinding subtype.
 */
package com.belmemex.wnyg.extension

import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty

interface ViewBindingProperty<in R, out V : ViewBinding> : ReadOnlyProperty<R, V>
