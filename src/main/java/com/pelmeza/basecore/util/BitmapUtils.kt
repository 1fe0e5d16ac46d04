package com.pelmeza.basecore.util

/** The bitmap helpers that callers reach under these names are ImageUtils'. */
typealias BitmapUtils = ImageUtils
typealias ImageCompressUtils = ImageUtils
