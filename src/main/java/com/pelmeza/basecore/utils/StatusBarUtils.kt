package com.pelmeza.basecore.utils

/** The status bar set-ups that callers reach under this name are the ext ones. */
typealias StatusBarUtils = com.pelmeza.basecore.ext.ActivityResultUtils
