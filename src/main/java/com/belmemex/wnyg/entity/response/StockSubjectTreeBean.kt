/*
 * Adapts a stock subject node to BaseTreeBean. subjectName is the display name and rename target,
 * subjectId is the value, and children is the subtree. subjectLevel is a String and is not used by
 * these overrides.
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.entity.BaseTreeBean

class StockSubjectTreeBean : BaseTreeBean() {

    val subjectId: String? = null
    val enabled: String? = null
    val parentCode: String? = null
    val parentSubjectId: String? = null
    val remark: String? = null
    val subjectCode: String? = null
    val subjectFullName: String? = null
    val subjectLevel: String? = null
    var subjectName: String? = null
    var children: MutableList<StockSubjectTreeBean>? = null

    override fun nameShow(): String {
        return subjectName ?: ""
    }

    override fun setNameValue(name: String) {
        subjectName = name
    }

    /**
     * Stores the given list instance itself, not a copy, so later changes to that list show in
     * this node.
     */
    override fun setTreeChildList(list: List<BaseTreeBean>?) {
        try {
            children = list as MutableList<StockSubjectTreeBean>?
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
     * A null subjectId gives an empty string.
     */
    override fun value(): String {
        return subjectId ?: ""
    }


}
