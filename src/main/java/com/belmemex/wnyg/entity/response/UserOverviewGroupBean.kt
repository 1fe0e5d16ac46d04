/*
 * Groups count entries under a name and type key, with a mutable flag and map.
 */
package com.belmemex.wnyg.entity.response

/**
 * 用户概览组
 */
class UserOverviewGroupBean(
    val groupName: String,
    val typeKey: String,
    var childList: List<NameValueCountBean>? = null,
) {
    var isBooleanFlag = false
    var extraMap: MutableMap<String, String>? = null
}
