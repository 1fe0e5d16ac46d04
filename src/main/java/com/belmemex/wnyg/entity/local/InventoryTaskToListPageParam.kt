/*
 * Serializable arguments for the inventory list page. canEdit defaults to false, so adding
 * inventory counts is off unless the caller enables it.
 */
package com.belmemex.wnyg.entity.local

import java.io.Serializable

class InventoryTaskToListPageParam : Serializable {
    var taskId: String? = null

    /**
     * 计划名称
     */
    var planName: String? = null

    /**
     * 仓库名称
     */
    var wareHouseName: String? = null

    // 是否可以新增盘点
    var canEdit = false

}
