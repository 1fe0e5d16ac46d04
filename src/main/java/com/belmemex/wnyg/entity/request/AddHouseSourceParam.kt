package com.belmemex.wnyg.entity.request

import android.text.TextUtils
import app.ui.helper.isPhoneNumber
import java.io.Serializable

//en:Add functional room resources
class AddHouseSourceParam : Serializable {
    var purpose: String? = null


    //en:house source ID
    var id = ""

    //en:Owner gender
    var sex: String = ""

    //en:lease_open or sale_open, derived from category
    var type = ""
        get() {
            // Overwrites the stored value only when category is "出租" or "出售"; any other category
            // returns whatever was last set. The default category "sale_open" matches neither, so
            // type stays "" until set.
            if (category == "出租") {
                field = "lease_open"
            } else if (category == "出售") {
                field = "sale_open"
            }
            return field
        }
    var ownerName: String = ""

    //en:relationship with owner
    var relation: String = ""
    var mobile: String = ""
    var category: String = "sale_open"
    var leaseStatus: String = "暂缓"

    //en:Community ID
    var communityId: String = ""

    //en:community name
    var communityName: String = ""

    //en:price high
    var highPrice: String = ""

    //en:price low
    var lowPrice: String = ""

    //en:Rental Price Payment Method
    var leasePayWay: String = ""

    //en:high-rental price
    var leasePrice: String = ""

    //en:low price of rent
    var lowLeasePrice: String = ""
    var saleStatus: String = "暂缓"

    //en:unit price for sale, computed from the high price and the building area
    var saleUnitPrice: String = "0.0"
        get() {
            return String.format(
                "%.2f",
                if (TextUtils.isEmpty(highPrice) || TextUtils.isEmpty(agencyHouse.archSquare)) 0.0 else highPrice.toDouble() * 10000 / agencyHouse.archSquare.toDouble()
            )
        }
    var version: String = ""
    var payWay: String = ""

    //en:Room information
    var agencyHouse = AgencyHouse()

    var comeFrom: String? = null

    var summary: String? = null

    //en:house viewing time
    var seeHouseTime: String? = null

    var exceptedTime: String? = null

    /**
     * Separate from agencyHouse.archSquare, which the unit price and the first-step check read
     * instead.
     */
    var archSquare: String? = null

    var roomType: String? = null
    class AgencyHouse : Serializable {

        //en:building area
        var archSquare: String = ""

        //en:Building ID
        var ridgepoleId: String = ""

        //en:Building name
        var ridgepoleName: String = ""

        //en:unit name
        var unityName: String = ""

        //en:unit id
        var unityId: String = ""

        //en:Floor ID
        var floorId: String = ""

        //en:Floor number
        var floorName: String = ""

        //en:door name
        var doorName: String = ""

        //en:Door's id
        var doorId: String = ""

        //en:usage
        var communityType: String = ""

        //en:Community ID
        var communityId: String? = ""

        //en:community name
        var communityName: String? = ""
        var room = ""
        var hall = ""
        var toilet = ""

    }

    /**
     * Returns (passed, message). Checks run in order and the first failure's message is returned;
     * on success the message is "".
     */
    fun isFinishFirstStep(): Pair<Boolean, String> {

        if (TextUtils.isEmpty(roomType)) {
            return false to "请选择户型"
        }

        // Only the exact text "0" is rejected; "" or "00" pass this check.
        if (TextUtils.equals(agencyHouse.room, "0")) {
            return false to "室 必须大于 0"
        }

        if (TextUtils.isEmpty(agencyHouse.archSquare)) {
            return false to "请输入建筑面积"
        }

        // Non-numeric area text throws here rather than returning a message. Areas below 1 are
        // rejected.
        if (agencyHouse.archSquare.toDouble() < 1 || agencyHouse.archSquare.toDouble() > 100000) {
            return false to "建筑面积 只能在0～100000㎡之间"
        }


        if (TextUtils.isEmpty(agencyHouse.communityType)) {
            return false to "请选择用途"
        }

        return true to ""
    }

    /**
     * Returns "" when every check passes, otherwise the message of the first one that fails.
     */
    fun prefectBaseInfo(): String {
        if (TextUtils.isEmpty(communityId)) {
            return "请选择组团"
        }
        if (TextUtils.isEmpty(agencyHouse.doorId)) {
            return "请选择房间"
        }
        if (TextUtils.isEmpty(ownerName)) {
            return "请输入业主姓名"
        }

        if (!isPhoneNumber(mobile)) {
            return "输入的手机号不合法"
        }

        if (TextUtils.isEmpty(relation)) {
            return "请选择与本人关系"
        }

        return ""
    }

}
