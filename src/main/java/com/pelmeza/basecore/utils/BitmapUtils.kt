package com.pelmeza.basecore.utils

/** The bitmap helpers that callers reach under these names are util.BitmapUtils. */
typealias BitmapUtils = com.pelmeza.basecore.util.BitmapUtils
typealias ViewBitmapUtils = com.pelmeza.basecore.util.BitmapUtils
