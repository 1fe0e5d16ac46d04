/*
 * Serializable save body for one stock count, whose filterSubmit decides whether it may be
 * submitted and supplies the message to show when it may not.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils
import java.io.Serializable

class InventoryTaskSaveBody: Serializable {
    /**
     * 部门id
     */
    var departmentId: String? = null
    /**
     * 部门名称
     */
    var departmentName: String? = null
    var imageUrls: List<String>? = null
    /**
     * 选择本地相册、拍摄图片
     */
    var localImgs: List<String>? = null
    /**
     * 所在地点
     */
    var location: String? = null
    /**
     * 盘点单价
     */
    var priceAfter: String? = null
    /**
     * 盘点实际库存
     */
    var realStockAfter: String? = null
    /**
     * 盘点人
     */
    var staffId: String? = null
    /**
     * 盘点人名称
     */
    var staffName: String? = null
    /**
     * 库存id
     */
    var stockId: String? = null
    /**
     * 盘点任务id
     */
    var taskStockId: String? = null

    /**
     * Returns a pair of ok and message. A realStockAfter of exactly "0" passes even with no
     * photos. Otherwise localImgs needs at least one entry, and imageUrls is never checked.
     * Example: "00" with no localImgs fails.
     */
    fun filterSubmit(): Pair<Boolean, String> {
        if (TextUtils.equals(realStockAfter, "0")) return Pair(true, "")
        //没有拍照的照片
        if (localImgs.isNullOrEmpty()) return Pair(false, "请拍摄资产图片")
        return Pair(true, "")
    }
}
