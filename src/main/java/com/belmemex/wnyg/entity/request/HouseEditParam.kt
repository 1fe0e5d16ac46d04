/*
 * Edit form for one house in which code is the only required constructor property and every other
 * detail is a mutable nullable string or flag filled in after creation. transfer2Code rewrites
 * several fields in place, changing display names into dictionary values, and returns the same
 * object for chaining. Equality and hashing depend only on code, so two edits of the same house
 * compare equal whatever their other fields hold.
 */
package com.belmemex.wnyg.entity.request

import com.pelmeza.basecore.entity.response.AppDictionary
import com.belmemex.wnyg.main.communication.contacts.house.options.HouseFilterOptions

/**
 * As a data class, copy and the componentN functions see only code; properties declared in the
 * body are not carried by copy.
 */
data class HouseEditParam(
    var code: String,
) {
    var areaBasement: String? = null
    var areaBilling: String? = null
    var areaCover: String? = null // 套内面积
    var areaCross: String? = null
    var areaGarden: String? = null
    var areaGiving: String? = null // 赠送面积
    var areaSharing: String? = null // 公摊面积
    var areaUsing: String? = null // 使用面积（套内面积+配套面积
    var buildingId: String? = null
    var communityId: String? = null

    var dealAt: String? = null // 房屋交易日期
    var deliveryAt: String? = null // 房屋交付时间
    var deliveryStatus: String? = null // 房屋交付状态

    var fitmentStatus: String? = null // 房屋硬装状态
    var fitmentType: String? = null // 房屋装修类型
    var floor: String? = null // 楼层信息（多少/总几
    var floorId: String? = null

    var format: String? = null // 房屋格式

    var formatId: String? = null
    var fullName: String? = null // 带栋座单元层的房屋名称
    var houseModel: String? = null // 房型

    var houseStatus: String? = null // 房屋状态

    var houseToward: String? = null // 房屋朝向
    var name: String? = null // 房屋名称
    var parentsName: String? = null
    var personCount: String? = null // 人数
    var projectId: String? = null
    var propertySettledInAt: String? = null // 物业入伙日期

    var remark: String? = null // 房屋备注信息
    var saleStatus: String? = null // 房屋销售状态
    /**
     * Unlike virtualProperty, this flag is non-null and starts as false.
     */
    var secondHandHouse = false
    var serialNumber: String? = null
    var unitId: String? = null
    var usage: String? = null // 用途

    var userCheckInAt: String? = null // 业主入住日期
    var virtualProperty: Boolean? = null // 虚拟房产

    // 按揭状态
    var mortgageStatus: String? = null

    // 出租状态
    var rentStatus: String? = null

    // 止供状态
    var foreclosureStatus: String? = null

    // 起租日期
    var rentStartAt: String? = null

    // 退租日期
    var rentFinishAt: String? = null

    // 抵押日期
    var mortgageAt: String? = null

    // 止供日期
    var foreclosureAt: String? = null

    // 入住状态
    var checkInStatus: String? = null

    // 装修起始日期
    var fitmentStartAt: String? = null

    var realDeliveryAt: String? = null

    // 装修完成日期
    var fitmentFinishAt: String? = null

    /**
     * Prints fields only through virtualProperty, so mortgageStatus, rentStatus and the later
     * status and date fields do not appear.
     */
    override fun toString(): String {
        return "HouseEditParam(code='$code', areaBasement=$areaBasement, areaBilling=$areaBilling, areaCover=$areaCover, areaCross=$areaCross, areaGarden=$areaGarden, areaGiving=$areaGiving, areaSharing=$areaSharing, areaUsing=$areaUsing, buildingId=$buildingId, communityId=$communityId, dealAt=$dealAt, deliveryAt=$deliveryAt, deliveryStatus=$deliveryStatus, fitmentStatus=$fitmentStatus, fitmentType=$fitmentType, floor=$floor, floorId=$floorId, format=$format, formatId=$formatId, fullName=$fullName, houseModel=$houseModel, houseStatus=$houseStatus, houseToward=$houseToward, name=$name, parentsName=$parentsName, personCount=$personCount, projectId=$projectId, propertySettledInAt=$propertySettledInAt, remark=$remark, secondHandHouse=$secondHandHouse, serialNumber=$serialNumber, unitId=$unitId, usage=$usage, userCheckInAt=$userCheckInAt, virtualProperty=$virtualProperty)"
    }

    /**
     * Each field is replaced by the value of the first item whose name equals its current text, so
     * format "X" with an item named "X" and valued "1" becomes "1". With no match, or a null
     * dictionary, the field becomes null. A second call treats values as names, which yields null
     * unless some item name equals a value.
     */
    fun transfer2Code(dictionary: AppDictionary?): HouseEditParam {
        this.format =
            dictionary?.HOUSE_FORMAT?.items?.find { it.name == this.format }?.value
        this.fitmentStatus =
            dictionary?.FITMENT_STATUS?.items?.find { it.name == this.fitmentStatus }?.value
        this.houseStatus =
            dictionary?.HOUSE_STATUS?.items?.find { it.name == this.houseStatus }?.value
        this.houseToward =
            dictionary?.HOUSE_TOWARD?.items?.find { it.name == this.houseToward }?.value
        this.usage = dictionary?.HOUSE_USAGE?.items?.find { it.name == this.usage }?.value
        // These two look up fixed option lists in HouseFilterOptions rather than the dictionary,
        // so they still convert when dictionary is null.
        this.fitmentType =
            HouseFilterOptions.decorationTypes.find { it.name == this.fitmentType }?.value
        this.houseModel =
            HouseFilterOptions.roomTypes.find { it.name == this.houseModel }?.value
        return this
    }

    /**
     * Only code is compared and all other fields are ignored, which keeps this consistent with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HouseEditParam) return false

        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        return code.hashCode()
    }

}
