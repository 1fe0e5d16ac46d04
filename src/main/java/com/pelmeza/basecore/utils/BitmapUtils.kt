package com.pelmeza.basecore.utils

/** The bitmap helpers that callers reach under these names are ImageUtils'. */
typealias ViewBitmapUtils = com.pelmeza.basecore.util.ImageUtils
