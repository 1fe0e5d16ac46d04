package com.pelmeza.basecore.utils

/** The amount and text formatting that callers reach under this name is StringFormatter's. */
typealias MoneyUtils = com.pelmeza.basecore.util.StringFormatter
