package com.pelmeza.basecore.utils

/** The bitmap helpers that callers reach under these names are ImageUtils'. */
typealias BitmapUtils = com.pelmeza.basecore.util.ImageUtils
typealias ViewBitmapUtils = com.pelmeza.basecore.util.ImageUtils
