package com.pelmeza.basecore.util

/** The savers that callers reach under this name are ImageSaver's. */
typealias BitmapSaveUtils = ImageSaver
