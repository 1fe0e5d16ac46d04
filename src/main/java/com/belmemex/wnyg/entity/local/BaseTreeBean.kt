/*
 * Base for selectable tree nodes. Subclasses supply the display name, value and child list; the
 * base keeps the choice flag and level. The companion flattens a subtree depth-first into one
 * shared static list, which the counting methods then measure. Each getAllList call clears and
 * refills that same list, so a caller must finish with the result before the next call.
 */
package com.belmemex.wnyg.entity.local

import java.io.Serializable

abstract class BaseTreeBean : Serializable{
    /**
     * 是否选中
     */
    var isChoose = false

    var level: Int? = null


    /**--------------------所有树的组件递归通用方法start----------------------*/

    abstract fun nameShow(): String

    /**
     * 处理父级根据条件选择后，设置名称用于展示的内容
     */
    abstract fun setNameValue(name: String)

    abstract fun value(): String

    abstract fun treeChildList(): List<BaseTreeBean>?

    abstract fun setTreeChildList(list: List<BaseTreeBean>?)

    /**
     * 结果是否符合关键字
     */
    open fun filter(key: String): Boolean {
        return nameShow().contains(key)
    }

    /**
     * A null level counts as 0.
     */
    open fun getCustomLevel() = level ?: 0


    /**
     * 是否所有子项目都被选中了，没有子项目就是false
     */
    fun isAllChoose(): Boolean {
        val childList = treeChildList()
        // A leaf, whose child list is null or empty, never counts as all chosen.
        if (childList.isNullOrEmpty()) {
            return false
        }
        childList.forEach {
            if (!it.isChoose) {
                return false
            }
        }
        return true

    }

    companion object {
        private var currentDepCount = mutableListOf<BaseTreeBean>()
        private fun buildDepList(list: List<BaseTreeBean>?) {
            // Each node is added before its children. For example, A with children B and C, where
            // B has child D, gives [A, B, D, C].
            list?.forEach { dep ->
                currentDepCount.add(dep)
                val childCount = dep.treeChildList()
                if (!childCount.isNullOrEmpty()) {
                    buildDepList(dep.treeChildList()?.toMutableList())
                }
            }
        }

        fun getAllList(list: List<BaseTreeBean>?): MutableList<BaseTreeBean> {
            currentDepCount.clear()
            buildDepList(list)
            return currentDepCount
        }
    }

    /**
     * 获取本级和所有子集共几条
     */

    fun getChildDeptCount(): Int {
        // The node itself is included, so a leaf gives 1 and a node with two leaf children gives
        // 3.
        val list = getAllList(mutableListOf(this))
        if (list.isEmpty()) {
            return 0
        }
        return list.size
    }

    fun getChildChooseCount(): Int {
        val list = getAllList(mutableListOf(this))
        if (list.isEmpty()) {
            return 0
        }
        var count = 0
        // This node's own isChoose flag is counted along with its descendants' flags.
        list.forEach {
            if (it.isChoose) {
                count++
            }
        }
        return count
    }

}
