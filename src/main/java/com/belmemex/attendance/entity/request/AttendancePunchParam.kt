/*
 * Mutable request body for a punch call that gathers card type, schedule and segment, face and
 * photo checks, location, Wi-Fi and remark, all nullable.
 */
package com.belmemex.attendance.entity.request

class AttendancePunchParam {
    /**
     * 周期打卡类型
     */
    var cardType: String? = null

    /**
     * 是否人脸识别
     */
    var checkAuthFace: Boolean? = null

    /**
     * 是否抓拍
     */
    var checkAuthPhoto: Boolean? = null

    /**
     *  打卡定位
     */
    var checkLocation: String? = null

    /**
     * 打卡模式
     */
    var checkModel: String? = null

    /**
     * Kept apart from checkModel, because reset clears checkModel but leaves this value in place.
     */
    var punchCardModel: String? = null

    /**
     * 人脸识别时的距离
     */
    var faceDistance: String? = null

    /**
     * 人脸url
     */
    var faceImgUrl: String? = null

    /**
     * 考勤组id
     */
    var groupId: String? = null

    /**
     * 纬度
     */
    var latitude: Double? = null

    /**
     * 本地图片url
     */
    var localPicUrl: String? = null

    /**
     * 打卡定位距离
     */
    var locationDistance: String? = null

    /**
     * 经度
     */
    var longitude: Double? = null

    /**
     * 照片
     */
    var photoImgUrl: String? = null

    /**
     * 备注
     */
    var remark: String? = null

    /**
     * 排班ID
     */
    var scheduleId: String? = null

    /**
     * 时间段结束时间
     */
    var segment: String? = null

    /**
     * mac地址
     */
    var wifMac: String? = null

    /**
     * WiFi名称
     */
    var wifi: String? = null

    /**
     * Clears only the per-punch fields, so groupId, checkLocation, punchCardModel, faceImgUrl,
     * locationDistance, latitude, longitude, wifi and wifMac keep their values across a reset.
     */
    fun reset() {
        cardType = null
        checkAuthFace = null
        checkAuthPhoto = null
        scheduleId = null
        segment = null
        checkModel = null
        photoImgUrl = null
        remark = null
        localPicUrl = null
        faceDistance = null
    }
}
