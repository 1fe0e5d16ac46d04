package com.pelmeza.basecore.util

/** The bean copy that callers reach under these names is the utils one. */
typealias BeanCopyUtils = com.pelmeza.basecore.utils.BeanCopyUtils
typealias BeanUtils = com.pelmeza.basecore.utils.BeanCopyUtils
typealias BeanUtil = com.pelmeza.basecore.utils.BeanCopyUtils

/** Copies the fields this bean shares with target into target. */
infix fun Any.copy(target: Any?) = com.pelmeza.basecore.utils.BeanCopyUtils.copyProperties(this, target)
