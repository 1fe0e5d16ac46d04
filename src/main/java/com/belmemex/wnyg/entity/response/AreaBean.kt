package com.belmemex.wnyg.entity.response

/**
 * level is a plain Int, so it reads as 0 when absent.
 */
class AreaBean(
    val areaCode: String?,//区域编码
    var level: Int,
    val name: String?,//区域名称
    val parentCode: String?//上级区域
) {
    //选中/展开
    var selected = false
}
