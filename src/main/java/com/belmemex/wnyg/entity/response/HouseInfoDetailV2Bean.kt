/*
 * Holds one house's detail record, mostly nullable strings, and turns some of them into display
 * text. Only houseId is non-null, and the trailing status and date fields default to null. The
 * NameShow properties are declared in the body, so they are assigned after construction and are
 * left out of equals, hashCode, toString and copy. Every helper returns empty text rather than
 * null.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

/**
 * format, fitmentStatus and houseStatus are var among otherwise val leading fields, so a caller
 * can change them in place without copy().
 */
data class HouseInfoDetailV2Bean(
        val houseId: String,
        val projectId: String?,
        val projectName: String?,
        val communityId: String?,
        val communityName: String?,
        val formatId: String?,
        val formatName: String?,
        val buildingId: String?,
        val buildingCode: String?,
        val buildingName: String?,
        val unitId: String?,
        val unitName: String?,
        val unitCode: String?,
        val floorId: String?,
        val floorName: String?,
        val name: String?,
        val code: String?,
        val serialNumber: String?,
        val fullName: String?,
        val parentsName: String?,
        val floor: String?,
        val areaCover: String?,
        val areaUsing: String?,
        val areaBilling: String?,
        val areaSharing: String?,
        val areaBasement: String?,
        val areaCross: String?,
        val areaGarden: String?,
        val areaGiving: String?,
        val houseModel: String?,
        val houseToward: String?,
        val fitmentType: String?,
        var format: String?,
        val usage: String?,
        val deliveryStatus: String?,
        var fitmentStatus: String?,
        var houseStatus: String?,
        val dealAt: String?,
        val userCheckInAt: String?,
        val propertySettledInAt: String?,
        val deliveryAt: String?,
        val secondHandHouse: Boolean?,
        val personCount: String?,
        val virtualProperty: Boolean?,
        val remark: String?,
        val enabled: Any?,
        val houseUserRealName: String?,
        val houseUsePhone: String?,
        val houseHistoryList: MutableList<HouseHistory>?,
        var saleStatus: String? = null,
        var realDeliveryAt: String? = null,
        var fitmentStartAt: String? = null,
        var fitmentFinishAt: String? = null,
        var checkInStatus:String? = null,
        var rentStatus:String? = null,
        var rentStartAt:String? = null,
        var rentFinishAt:String? = null,
        var mortgageStatus:String? = null,
        var mortgageAt:String? = null,
        var foreclosureStatus:String? = null,
        var foreclosureAt:String? = null
) {

    // Like every NameShow field, starts null and is never set inside this class.
    var formatNameShow: String? = null
    /** 装修类型 */
    var fitmentTypeNameShow: String? = null
    var usageNameShow: String? = null
    /** 户型结构 */
    var houseModelNameShow: String? = null
    var houseStatusNameShow: String? = null
    /** 朝向 */
    var houseTowardNameShow: String? = null
    /** 装修状态 */
    var fitmentStatusNameShow: String? = null

    fun fullHouseName(): String{
        // TextUtils.isEmpty treats null and "" alike. An empty fullName falls back to parentsName
        // and name joined by a space, so "Block 3" and "1201" give "Block 3 1201", and two nulls
        // give a single space.
        return if (!TextUtils.isEmpty(fullName)){
            fullName?:""
        }else{
            (parentsName?:"") + " " + (name ?:"")
        }
    }

    // Reads no field of this bean. Null or empty input gives "", otherwise "89.5" becomes
    // "89.5平方米".
    fun getAreaWithUnit(area: String?): String{
        return if (TextUtils.isEmpty(area)){
            ""
        }else{
            "${area}平方米"
        }
    }

    fun houseOwnerName(): String{
        return houseUserRealName?:""
    }

    fun secondHandHouseShow(): String{
        // A null flag counts as no, so 是 appears only for an explicit true.
        return if (secondHandHouse == true) "是" else "否"
    }

    fun virtualPropertyShow(): String{
        // Same null-as-no rule as secondHandHouseShow.
        return if (virtualProperty == true) "是" else "否"
    }


}
