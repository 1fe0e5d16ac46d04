// Stand-in for Fondesa's RecyclerViewDivider (com.fondesa.recyclerviewdivider): the Context.dividerBuilder() entry point.
@file:JvmName("DividerBuilderExtensions")

package com.fondesa.recyclerviewdivider

import android.content.Context

fun Context.dividerBuilder(): DividerBuilder = DividerBuilder(this)
