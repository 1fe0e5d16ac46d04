/*
 * Carries the parameters of an attendance punch, from card type and schedule segment to photo,
 * face image and location, and can be cleared for reuse by reset.
 */
package com.belmemex.wnyg.entity.request

class AttendancePunchParam {
    /**
     * 打卡类型
     */
    var cardType: String? = null
    /**
     * 是否人脸
     */
    var checkAuthFace:Boolean? = null
    /**
     * 是否抓拍
     */
    var checkAuthPhoto:Boolean? = null
    /**
     * 排班id
     */
    var scheduleId: String? = null

    /**
     * 表示顺序的第几个班次的值
     */
    var segment: String? = null

    /**
     * 打卡方式
     */
    var checkModel:String? = null
    /**
     * 拍照url
     */
    var photoImgUrl:String? = null
    /**
     * 备注
     */
    var remark:String? = null
    /**
     * 本地图片路径
     */
    var localPicUrl:String? = null
    /**
     * 经纬度
     */
    var checkLocation:String? = null

    /**
     * Sets nine fields back to null; checkLocation and faceImgUrl keep their values, so a reused
     * instance still carries the last location and face image URL.
     */
    fun reset(){
        cardType = null
        checkAuthFace = null
        checkAuthPhoto = null
        scheduleId = null
        segment = null
        checkModel = null
        photoImgUrl = null
        remark = null
        localPicUrl = null
    }

    /**
     * 人脸图片url
     */
    var faceImgUrl:String? = null
}
