/*
 * Models one stocked-in material line, with its pricing, supplier, strategy and UI fields, and
 * turns its raw string fields into validation results, a numeric total and display labels. The
 * validation methods take the row's zero-based index and return (false, prompt) for the first
 * missing field, or (true, "") when none is missing. The *Value helpers put "0" in place of empty
 * numbers, so getTotalPrice can build BigDecimals from price, count and freight. The *Str methods
 * map stored codes for nature, property and tax rate to fixed labels, and give "" for anything not
 * listed.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.pelmeza.basecore.entity.YMDHMSBean
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

class InStockAssertBean : Serializable {

    var id: String? = null                   //第三列表id
    var materialId: String? = null           //物资id
    var materialCode: String? = null         //物资编码
    var materialName: String? = null         //物资名称
    var materialProperty: String? = null     //物资产权
    var categoryId: String? = null           //物资所属类别Id
    var fourthCategoryId: String? = null     //物资类别Group
    var nature: String? = null               //物资性质
    var categoryName: String? = null         //物资类别名称
    var specification: String? = null        //规格
    var unit: String? = null                 //单位
    var price: String? = null                //入库单价
    var count: String? = null               //入库数量
    var priceDesc: String? = null            //入库单价描述
    var countDesc: String? = null            //入库数量描述
    var subjectId: String? = null            //入库科目id
    var subjectName: String? = null          //入库科目名称
    var taxRate: String? = null              //税率
    var freightAmount: String? = null        //运费
    var brand: String? = null                //品牌
    var model: String? = null                //型号
    var remark: String? = null               //备注
    var orderId: String? = null
    var orderCode: String? = null
    var applyId: String? = null
    var applyCode: String? = null
    var applyName: String? = null
    var type: String? = null                 //业务类型
    var instockId: String? = null
    var instockCode: String? = null
    var supplierId: String? = null           //供应商ID
    var supplierName: String? = null         //供应商名称
    var projectName: String? = null          //项目名称
    var projectManager: String? = null       //项目经理
    var buyer: String? = null                //采购员
    var expirationAt: String? = null         //保质期
    var instockAt: String? = null            //入库时间
    var checker: String? = null              //复验人
    var createdStaffName: String? = null     //创建人
    var instockCategory: String? = null      //入库类别

    var detailId: String? = null             //入库详情id
    var erpInstanceId: String? = null        //策略id
    var priceIndicationGroup: String? = null //策略--组标示
    var deliveryId: String? = null           //策略--交付标识

    var labor: String? = null                //工时
    var laborCost: String? = null            //人工费

    //UI逻辑
    var maxCount: String = "0"
    /**
     * Only localPicList is checked when a material is added; imgUrlList is not read by the
     * validation here.
     */
    var localPicList: List<String>? = null
    var imgUrlList: List<String>? = null
    var checkStatus: Boolean = false
    var selectExpirateDate: YMDHMSBean? = null

    /**
     * The checks run in a fixed order, pictures first, and the first empty field decides the
     * prompt. The row number shown is index+1, so index 0 appears as row 1. A value made only of
     * spaces passes, because TextUtils.isEmpty checks only null or zero length.
     */
    fun checkAddOtherInStockMaterialResult(index: Int): Pair<Boolean, String> {
        if (localPicList.isNullOrEmpty()) {
            return Pair(false, "请上传第${index + 1}条数据 物资图片")
        }
        if (TextUtils.isEmpty(materialName)) {
            return Pair(false, "请输入第${index + 1}条数据 物资名称")
        }
        if (TextUtils.isEmpty(materialProperty)) {
            return Pair(false, "请选择第${index + 1}条数据 物资产权")
        }
        if (TextUtils.isEmpty(categoryName)) {
            return Pair(false, "请选择第${index + 1}条数据 所属类别")
        }
        if (TextUtils.isEmpty(specification)) {
            return Pair(false, "请输入第${index + 1}条数据 规格")
        }
        if (TextUtils.isEmpty(unit)) {
            return Pair(false, "请输入第${index + 1}条数据 单位")
        }
        if (TextUtils.isEmpty(price)) {
            return Pair(false, "请输入第${index + 1}条数据 参考价格")
        }
        if (TextUtils.isEmpty(count)) {
            return Pair(false, "请输入第${index + 1}条数据 入库数量")
        }
        if (TextUtils.isEmpty(remark)) {
            return Pair(false, "请输入第${index + 1}条数据 入库说明")
        }
        return Pair(true, "")
    }

    /**
     * Price only has to be non-empty, but count must also parse to a float greater than zero.
     * Example: count "0" returns the quantity prompt, while "2.5" passes. A non-numeric count
     * makes toFloat throw NumberFormatException instead of returning a pair.
     */
    fun checkPurchaseMaterialResult(index: Int): Pair<Boolean, String> {
        if (TextUtils.isEmpty(price)) {
            return Pair(false, "请输入第${index + 1}条数据 单价")
        } else if (TextUtils.isEmpty(count) || (count?.toFloat() ?: 0f) <= 0) {
            return Pair(false, "请输入第${index + 1}条数据 入库数量")
        }
        return Pair(true, "")
    }

    /**
     * TextUtils.isEmpty already covers null, so the non-empty branch always holds a value. The
     * result is "0" or the raw count, ready for BigDecimal.
     */
    fun countValue(): String {
        return if (TextUtils.isEmpty(count)) {
            "0"
        } else {
            count ?: "0"
        }
    }

    fun priceValue(): String {
        return if (TextUtils.isEmpty(price)) {
            "0"
        } else {
            price ?: "0"
        }
    }

    /**
     * Freight is optional, so an empty value adds zero to the total instead of failing.
     */
    fun freightAmountValue(): String {
        return if (TextUtils.isEmpty(freightAmount)) {
            "0"
        } else {
            freightAmount ?: "0"
        }
    }

    /**
     * Computes price times count plus freight, rounded half-up to three decimals. Example: price
     * "2.5", count "3" and freight "1.0005" give 7.5 + 1.0005 = 8.5005, which becomes "8.501". A
     * non-numeric field makes the BigDecimal constructor throw NumberFormatException.
     */
    fun getTotalPrice(): String {
        return BigDecimal(priceValue())
            .multiply(BigDecimal(countValue()))
            .add(BigDecimal(freightAmountValue()))
            .setScale(3, RoundingMode.HALF_UP).toString()
    }

    /**
     * Only codes "1" and "2" have labels; null or any other value gives an empty string.
     */
    fun natureStr(): String {
        return when {
            TextUtils.equals(nature, "1") -> "物料"
            TextUtils.equals(nature, "2") -> "固定资产"
            else -> ""
        }
    }

    /**
     * Codes "0" through "4" map to property labels. Null, empty or unknown codes all give "".
     */
    fun materialPropertyStr(): String {
        return if (TextUtils.isEmpty(materialProperty)) {
            ""
        } else {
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
     * Only the listed rates ("0", "1", "3", "6", "9" and "13") are shown with a percent sign.
     * Example: "13" gives "13%", while "5" gives "".
     */
    fun taxRateStr(): String {
        return if (TextUtils.isEmpty(taxRate)) {
            ""
        } else {
            when (taxRate) {
                "1" -> "1%"
                "3" -> "3%"
                "6" -> "6%"
                "9" -> "9%"
                "13" -> "13%"
                "0" -> "0%"
                else -> ""
            }
        }
    }
}
