/*
 * Describes one node of a permission menu tree, nested through children, plus flags for add
 * buttons and external links that are set after construction.
 */
package com.pelmeza.basecore.entity.response

class UserAuthMenuBean(
    val menuId: String?,
    val name: String,
    val code: String?,
    val type: String?,
    val level: Int?,
    val parentId: String?,
    val children: MutableList<UserAuthMenuBean>?
) {
    /**
     * 是否是添加按钮，默认为false
     */
    var addFlag: Boolean = false

    /**
     * 是否是外链
     */
    var externalLink :Boolean? = null
    /**
     * 当是外链时，对应的外链url
     */
    var externalLinkUrl :String? = null
}
