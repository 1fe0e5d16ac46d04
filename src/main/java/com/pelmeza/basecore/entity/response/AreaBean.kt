/*
 * Region with code, parent code, name and level, plus a mutable selected flag.
 */
package com.pelmeza.basecore.entity.response

/**
 * Describe: 区域
 */
class AreaBean(
    val areaCode :String?,
    var level:Int,
    val name:String?,
    val parentCode:String?
) {
    var selected = false
}
