/*
 * Read-only parking-slot record with owner, area, vehicles and validity end, plus a helper that
 * shortens the end value for display.
 */
package com.belmemex.wnyg.entity.car.response

import android.text.TextUtils

class CarPortListBean(
    val areaName: String?,
    val carVos: List<CarPortCarInfoBean>?,
    //车位有效期 格式yyyy-mm-dd
    val endValidDate: String?,
    val label: String?, //应该是车辆标签--车库
    val ownerId: String?,
    val ownerName: String?,
    val ownerPhone: String?,
    //停车位置
    val ownerAddress: String?,
    val slotId: String?,
    //停车位编号
    val slotNo: String?,
    //1-有产权  2-无时长限制
    val slotProperty: String?,
    ) {

    /**
     * Keeps the first 10 characters when endValidDate is longer, so a 19-character value becomes
     * 10. Otherwise it returns the value unchanged, or an empty string when null.
     */
    fun validDateStr():String{
        var result:String=""
        try { if (!TextUtils.isEmpty(endValidDate)){
            if (endValidDate?.length ?:0 > 10){
                result = endValidDate?.substring(0,10) ?:""
                return result
            }
        }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return endValidDate ?:result
    }

}
