package com.pelmeza.basecore.utils

/** The media members that callers reach under this name are CacheDirUtils'. */
typealias MediaUtils = com.pelmeza.basecore.util.CacheDirUtils
