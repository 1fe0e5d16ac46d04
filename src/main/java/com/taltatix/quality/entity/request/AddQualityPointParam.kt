/*
 * Holds the fields for one quality point to be created, and checks before sending that a name and
 * an address were entered, returning a prompt for the first one missing.
 */
package com.taltatix.quality.entity.request

import android.text.TextUtils

class AddQualityPointParam {
    var mPointId: String? = null
    var address: String? = null
    var buildingId: String? = null
    var enabled: Boolean? = null
    var extra: String? = null
    var floorId: String? = null
    var formatId: String? = null
    var pointName: String? = null
    var remark: String? = null
    var unitId: String? = null

    override fun toString(): String {
        return "AddQualityPointParam(address=$address, buildingId=$buildingId, enabled=$enabled, extra=$extra, floorId=$floorId, formatId=$formatId, pointName=$pointName, remark=$remark, unitId=$unitId)"
    }


    /**
     * Checks the name before the address, so a point missing both gets only the name prompt. A
     * passing check returns true with an empty message.
     */
    fun checkParam(): Pair<Boolean, String> {

        if (TextUtils.isEmpty(pointName)) {
            return Pair(false, "请填写点位名称")
        }

        if (TextUtils.isEmpty(address)) {
            return Pair(false, "请选择点位地址")
        }


        return Pair(true, "")

    }


}
