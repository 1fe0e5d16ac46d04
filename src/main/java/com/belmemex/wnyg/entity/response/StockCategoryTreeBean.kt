/*
 * Adapts a stock category node to BaseTreeBean, so tree code can show and rename it and read its
 * level, value and children. categoryName is the display name and rename target, and categoryId is
 * the value. Children are kept as the concrete type and exposed through casts.
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.entity.BaseTreeBean

class StockCategoryTreeBean : BaseTreeBean() {

    val categoryCode: String? = null
    val categoryId: String? = null
    val categoryLevel: Int? = null
    var categoryName: String? = null
    val parentCategoryId: String? = null
    val parentCode: String? = null
    val remark: String? = null
    var children: MutableList<StockCategoryTreeBean>? = null

    override fun nameShow(): String {
        return categoryName ?: ""
    }

    override fun setNameValue(name: String) {
        categoryName = name
    }

    /**
     * Stores the given list instance itself, not a copy, so later changes to that list show in
     * this node.
     */
    override fun setTreeChildList(list: List<BaseTreeBean>?) {
        try {
            children = list as MutableList<StockCategoryTreeBean>?
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the same children instance through a cast, and null stays null.
     */
    override fun treeChildList(): MutableList<BaseTreeBean>? {
        return children as MutableList<BaseTreeBean>?
    }

    /**
     * A null categoryLevel is reported as level 0.
     */
    override fun getCustomLevel(): Int {
        return categoryLevel ?: 0
    }

    /**
     * A null categoryId gives an empty string.
     */
    override fun value(): String {
        return categoryId ?: ""
    }

}
