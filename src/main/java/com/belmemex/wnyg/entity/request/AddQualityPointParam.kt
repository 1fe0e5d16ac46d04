/*
 * Mutable request holder for one quality point. checkParam does a light validation of the two
 * required text fields, and toString prints every field except mPointId.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

class AddQualityPointParam {


    /**点位地址*/
    var address: String? = null

    /**楼栋ID*/
    var buildingId: String? = null

    /**是否启用*/
    var enabled: Boolean? = null

    /**额外参数*/
    var extra: String? = null

    /**楼层ID*/
    var floorId: String? = null

    /**模板Id*/
    var formatId: String? = null

    var mPointId: String? = null

    /**点位名称*/
    var pointName: String? = null

    /**备注*/
    var remark: String? = null


    /**房屋id*/
    var unitId: String? = null


    /**
     * 这里就简单判断一下就好了
     * */
    fun checkParam(): Pair<Boolean, String> {
        // The checks run in order and stop at the first failure, so a point missing both name and
        // address reports only the name message. Success returns true with an empty message.
        if (TextUtils.isEmpty(pointName))
            return Pair(false, "请填写点位名称")
        if (TextUtils.isEmpty(address))
            return Pair(false, "请选择点位地址")
        return Pair(true, "")
    }

    override fun toString(): String {
        return "AddQualityPointParam(address=$address, buildingId=$buildingId, enabled=$enabled, extra=$extra, floorId=$floorId, formatId=$formatId, pointName=$pointName, remark=$remark, unitId=$unitId)"
    }


}
