/*
 * Response model for fee collection management statistics, holding a house tree, per-level task
 * summaries and overall totals as strings. getHouseList flattens the house tree down to its third
 * level.
 */
package com.belmemex.wnyg.entity.response

import java.util.ArrayList

class FeeCollectionManageStaticBean(
    val houses: List<FeeCollectionTaskHouseBean>?,
    val taskLevels: List<FeeCollectionManageStaticTaskLevelBean>?,
    val totalOweAmount: String?,
    val totalTaskCount: String?
) {

    // 收集每个房屋下两层之后的子节点
    fun getHouseList(): MutableList<FeeCollectionTaskHouseBean> {
        // A new list is built on each call, so callers can change it without altering houses.
        val items: MutableList<FeeCollectionTaskHouseBean> = ArrayList()
        houses?.let {
            if (houses.isNotEmpty()) {
                for (child in houses) {
                    val children = child.children

                    if (children != null) {
                        for (subChild in children) {
                            // Only grandchildren are collected. For house A with child B1 holding
                            // C1 and C2, and child B2 with null children, the result is [C1, C2].
                            // Null lists at any level add nothing, and a null houses gives an
                            // empty list.
                            val subChildren: List<FeeCollectionTaskHouseBean> =
                                subChild.children ?: ArrayList()
                            items.addAll(subChildren)
                        }
                    }
                }
            }
        }
        return items
    }
}
