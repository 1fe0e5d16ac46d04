package com.pelmeza.basecore.util

/** The bean copy that callers reach under these names is the utils one. */
typealias BeanCopyUtils = com.pelmeza.basecore.utils.BeanCopyUtils
typealias BeanUtils = com.pelmeza.basecore.utils.BeanCopyUtils
typealias BeanUtil = com.pelmeza.basecore.utils.BeanCopyUtils
