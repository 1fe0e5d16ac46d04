/*
 * Filters for listing material stock. The local fields hold the criteria that isEmpty and reset
 * work on, while categoryIds and materialName are private.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class AssertListRequest {

    /**品类 */
    private var categoryIds: List<String>? = null

    /**工单id*/
    var taskId: String? = null

    /**库存状态*/
    var status: String? = null

    /**物资名称*/
    private var materialName: String? = null


    /**品类 */
    var localCategoryIds: List<String>? = null


    /**本地搜索的名称*/
    var localMaterialName: String? = null


    /**
     * This only considers the local category list and status, so a set taskId or localMaterialName
     * alone still counts as empty.
     */
    fun isEmpty(): Boolean {
        return localCategoryIds.isNullOrEmpty() && TextUtils.isEmpty(status)
    }


    /**
     * This also clears the private categoryIds and localMaterialName, but leaves taskId and
     * materialName as they were.
     */
    fun reset() {
        categoryIds = null
        status = null
        localCategoryIds = null
        localMaterialName = null
    }


}
