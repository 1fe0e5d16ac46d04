package com.pelmeza.basecore.utils

/** The text reads that callers reach under this package are the ext ones. */
typealias EditTextUtils = com.pelmeza.basecore.ext.EditTextUtils
