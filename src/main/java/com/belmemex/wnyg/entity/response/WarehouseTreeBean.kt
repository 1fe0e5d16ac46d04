/*
 * Adapts a warehouse node to BaseTreeBean, so generic tree code reads its id as the value, its
 * name as the display text and its children as the child list; a null id or name reads as an empty
 * string.
 */
package com.belmemex.wnyg.entity.response

import com.pelmeza.basecore.entity.BaseTreeBean

class WarehouseTreeBean(
    var children: MutableList<WarehouseTreeBean>?,
    val warehouseId: String?,
    var warehouseName: String?,
) : BaseTreeBean() {
    override fun value(): String {
        return warehouseId ?: ""
    }

    override fun nameShow(): String {
        return warehouseName ?: ""
    }

    override fun setNameValue(name: String) {
        warehouseName = name
    }

    override fun treeChildList(): MutableList<BaseTreeBean>? {
        return children as MutableList<BaseTreeBean>?
    }

    override fun setTreeChildList(bean: List<BaseTreeBean>?) {
        try {
            val inner = bean as MutableList<WarehouseTreeBean>?
            children = inner
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
