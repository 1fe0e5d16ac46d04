/*
 * Holds one stock line of an inventory-count task, plus two client-side fields, and derives
 * display values from it. The finished flag decides which values are shown: once the line has been
 * counted, quantity and unit price come from the "after" fields, otherwise from the "before"
 * fields. Whether the price may be edited depends on materialType, which chooses one of two
 * permission flags. The property code is mapped to a label for display.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.entity.request.InventoryTaskSaveBody
import java.io.Serializable

class InventoryTaskStockBean(
    val amountAfter: String?,
    val amountBefore: String?,
    val attachments: List<FileBean>?,
    val auditStatus: String?,
    val brand: String?,
    val categoryId: String?,
    val departmentId: String?,
    val departmentName: String?,
    val differenceAmount: String?,
    val differenceCount: String?,
    val differenceReason: String?,
    val finished: Boolean?,
    val firstCategoryId: String?,
    val flows: List<InventoryFlowBean>?,
    val flowsDesc: String?,
    val imgUrlList: List<String>?,
    val inventoryTime: String?,
    val materialCode: String?,
    val assetsCode: String?,
    val categoryName: String?,
    val materialId: String?,
    val materialName: String?,
    val materialProperty: String?,
    val model: String?,//盘点资产型号
    val number: String?,
    val organizationId: String?,
    val priceAfter: String?,//资产单价调整后
    val priceBefore: String?,//资产单价调整前
    val profitLossStatusDesc: String?,
    val projectId: String?,
    val projectName: String?,
    var realStockAfter: String?,
    val realStockBefore: String?,
    val secondCategoryId: String?,
    val specification: String?,//盘点资产型号规格
    val staffId: String?,
    val staffName: String?,
    val stockId: String?,
    val subjectId: String?,
    val subjectName: String?,
    val taskId: String?,
    val taskStockId: String?,
    val thirdCategoryId: String?,
    val type: String?,
    val unit: String?,
    val warehouseId: String?,
    val warehouseName: String?,
    val createdAt: String?,
    val stockDepartmentId: String?,
    val stockDepartmentName: String?,
    val stockStaffId: String?,
    val stockStaffName: String?,
    val location: String?,
    val remark: String?,
    val amountModifyNormal: Boolean?, // 是否可修改物料价格
    val amountModifyOther: Boolean?, // 是否可修改其它物料价格
    val materialType: String?, // 物料类型
) : Serializable {


    // Not a constructor parameter, so it starts false and keeps that value until assigned.
    var canEdit = false
    // Cached save body for this line; it stays null until assigned.
    var localCacheData: InventoryTaskSaveBody? = null

    /**
     * 是否可修改物料价格
     */
    fun isSupportEditPrice(): Boolean {
        // 判断是资产还是其它物料
        if (TextUtils.equals(materialType, "1")) {
            // A null flag from the response is treated as not editable.
            return amountModifyNormal ?: false
        } else {
            // Any materialType other than "1", including null or empty, uses the other-material
            // permission.
            return amountModifyOther ?: false
        }
    }


    /**
     * 是否盘点过
     */
    fun hasInventory(): Boolean {
        // A null finished value counts as not yet counted.
        return finished == true
    }

    /**
     * 账面数量
     */
    fun stockCount(): String {
        // Example: if finished is true and realStockAfter is null, this returns "0" and
        // realStockBefore is never read.
        return if (hasInventory()) {
            realStockAfter ?: "0"
        } else {
            realStockBefore ?: "0"
        }
    }

    /**
     * 单价
     */
    fun inPrice(): String {
        return if (hasInventory()) {
            // Unlike stockCount, a missing price falls back to an empty string, not "0".
            priceAfter ?: ""//盘点后的单价
        } else {
            priceBefore ?: ""
        }
    }

    /**
     * 资产属性
     * 0采购物资 1甲方赠与 2 物业赠与 3业主所有 4 其他
     */
    fun materialPropertyDesc(): String {
        var desc = ""

        // A null or empty code skips the mapping and returns "".
        if (!TextUtils.isEmpty(materialProperty)) {
            // A code outside 0–4 matches no branch, so desc stays empty.
            when (materialProperty) {
                "0" -> {
                    desc = "采购物资"
                }

                "1" -> {
                    desc = "甲方赠与"
                }

                "2" -> {
                    desc = "物业赠与"
                }

                "3" -> {
                    desc = "业主所有"
                }

                "4" -> {
                    desc = "其他"
                }
            }
        }

        return desc
    }
}
