package com.pelmeza.basecore.utils

/** The helpers that callers reach under this package are the ext ones. */
typealias ActivityResultUtils = com.pelmeza.basecore.ext.ActivityResultUtils
