package com.pelmeza.basecore.ui

/** The helpers that callers reach under this package are the ext ones. */
typealias ActivityResultUtils = com.pelmeza.basecore.ext.ActivityResultUtils
