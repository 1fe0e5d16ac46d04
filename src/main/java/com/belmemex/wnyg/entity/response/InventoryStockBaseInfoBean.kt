/*
 * Carries one inventory stock record as nullable fields, mostly strings, and adds three read-only
 * helpers that turn absent or coded values into text for display.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

class InventoryStockBaseInfoBean(
    val assetsCode: String?,
    val assetsStatus: String?,
    val availableStock: String?,
    val brand: String?,
    val categoryId: String?,
    val categoryName: String?,
    val createdAt: String?,
    val departmentId: String?,
    val departmentName: String?,
    val enabled: Boolean?,
    val imgUrlList: List<String>?,
    val location: String?,
    val lockStock: String?,
    val materialCode: String?,
    val materialId: String?,
    val materialName: String?,
    val model: String?,
    //单价
    val price: String?,
    val purchased: Boolean?,
    val realStock: String?,
    val specification: String?,
    val staffId: String?,
    val staffName: String?,
    val stockId: String?,
    val stockLimit: String?,
    val stockUpper: String?,
    val subjectId: String?,
    val subjectName: String?,
    val totalAmount: String?,
    val unit: String?,
    val warehouseId: String?,
    val warehouseName: String?,
    val materialProperty: String?,
    val remark: String?
){
    /**
     * Falls back to the literal "0.0" only when price is null; an empty string is returned
     * unchanged.
     */
    fun inPrice(): String {
        return price ?: "0.0"
    }
    fun materialPropertyDesc() : String {
        // Null and empty both give an empty string; otherwise codes "0" through "4" map to fixed
        // labels, and any other value, such as "5", also gives an empty string.
        return if (TextUtils.isEmpty(materialProperty)){
            ""
        }else{
            when (materialProperty) {
                "0" -> "采购物资"
                "1" -> "甲方赠与"
                "2" -> "物业赠与"
                "3" -> "业主所有"
                "4" -> "其他"
                else -> ""
            }
        }
    }
    /**
     * Returns realStock, or "0" when it is null; lockStock and availableStock play no part here.
     */
    fun stockCount(): String {
        return realStock ?: "0"
    }
}
