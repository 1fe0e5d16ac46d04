/*
 * Describes one menu or permission node with its code, level, parent id, nullable child nodes and
 * a mutable addFlag.
 */
package com.belmemex.wnyg.entity.response

class UserAuthMenuBean(
    val menuId: String?,
    val name: String,
    val code: String?,
    val type: String?,
    val level:Int?,
    val parentId:String?,
    val children: MutableList<UserAuthMenuBean>?
) {

    var addFlag: Boolean = false


}
