/*
 * Serializable tree node base with a selection flag and level; subclasses supply name, value and
 * children. The companion flattens a subtree depth-first into one shared list that the count
 * methods read right after building it.
 */
package com.pelmeza.basecore.entity

import java.io.Serializable

/**
 * 树形结构
 */
abstract class BaseTreeBean : Serializable {

    /**
     * 是否选择
     */
    var isChoose = false

    /**
     * 层级
     */
    var level: Int? = null

    /**
     * 名称显示
     */
    abstract fun nameShow(): String

    /**
     * 取值
     */
    abstract fun value(): String

    /**
     * 设置名称
     */
    abstract fun setNameValue(name: String)

    /**
     * 设置子数据
     */
    abstract fun setTreeChildList(list: List<BaseTreeBean>?)

    /**
     * 子数据集合
     */
    abstract fun treeChildList(): MutableList<BaseTreeBean>?

    /**
     * 搜索过滤
     */
    open fun filter(key: String) = nameShow().contains(key)

    /**
     * 获取自定义层级
     */
    open fun getCustomLevel() = level ?: 0

    companion object {

        /**
         * 当前部门数量
         */
        private val currentDepCount = mutableListOf<BaseTreeBean>()

        /**
         * 递归 + 不改变结构 计算子部门数量
         */
        private fun buildDepList(list: List<BaseTreeBean>?) {
            // Pre-order: a parent with two leaf children yields [parent, child1, child2].
            list?.forEach { item ->
                currentDepCount.add(item)
                if (!item.treeChildList().isNullOrEmpty()
                ) {
                    buildDepList(item.treeChildList()?.toMutableList())
                }
            }
        }

        /**
         * 打平层级结构
         */
        fun getAllList(list: List<BaseTreeBean>?): MutableList<BaseTreeBean> {
            // The same list object is cleared and returned on each call, so earlier results are
            // overwritten.
            currentDepCount.clear()
            buildDepList(list)
            return currentDepCount
        }
    }

    /**
     * 获取子项选择的数量
     */
    fun getChildChooseCount(): Int {
        // The flattened list includes this node, so its own isChoose is counted too.
        val childList = getAllList(mutableListOf(this))
        if (childList.isEmpty()) return 0
        var n = 0
        childList.forEach {
            if (it.isChoose) n++
        }
        return n
    }

    /**
     * 获取子项的数量
     */
    fun getChildDeptCount(): Int {
        // Counts this node plus all descendants, so the result is at least 1.
        val childList = getAllList(mutableListOf(this))
        if (childList.isEmpty()) return 0
        return childList.size
    }

    /**
     * 获取是否全选
     */
    fun isAllChoose(): Boolean {
        val childList = treeChildList()
        // Checks direct children only; a node without children reports false.
        if (childList.isNullOrEmpty()) return false

        childList.forEach {
            if (!it.isChoose) return false
        }
        return true
    }
}
