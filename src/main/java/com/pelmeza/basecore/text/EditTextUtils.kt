package com.pelmeza.basecore.text

/** The text reads that callers reach under this package are the ext ones. */
typealias EditTextUtils = com.pelmeza.basecore.ext.EditTextUtils
