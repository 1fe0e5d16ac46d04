package com.pelmeza.basecore.ext

import android.content.Context
import android.content.Intent

/** Opens the screen of the given class. */
fun Context.startActivity(cls: Class<*>) = startActivity(Intent(this, cls))
