/*
 * Category tree node whose children are the same type, so it can nest at any depth; besides the
 * server fields it carries mutable selection state, with childChoosePosition starting at -1 before
 * any child is chosen.
 */
package com.belmemex.wnyg.entity.response

import java.io.Serializable

class InformationBulletinCategoryBean(
    val categoryId: String?,
    val categoryName: String?,
    val children: List<InformationBulletinCategoryBean>?,
    val level: Int?,
    val remark: String?
) : Serializable {
    /**
     * 是否选中
     */
    var isChoose = false

    /**
     * 子项目选中的position
     */
    var childChoosePosition = -1
}
