package com.pelmeza.basecore.utils

/** The date members that callers reach under this name are DateFormatUtils'. */
typealias TimeUtils = com.pelmeza.basecore.util.DateFormatUtils
