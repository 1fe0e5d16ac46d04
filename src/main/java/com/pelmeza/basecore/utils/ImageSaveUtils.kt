package com.pelmeza.basecore.utils

/** The savers that callers reach under this name are ImageSaver's. */
typealias ImageSaveUtils = com.pelmeza.basecore.util.ImageSaver
