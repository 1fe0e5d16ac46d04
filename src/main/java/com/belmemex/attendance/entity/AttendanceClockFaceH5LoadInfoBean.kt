/*
 * Holds a face-check failure count and a failure time, both null until set.
 */
package com.belmemex.attendance.entity

class AttendanceClockFaceH5LoadInfoBean {
        /**
         * 人脸失败次数
         */
        var h5FaceFailedCount: Int? = null

        /**
         * 失败时间
         */
        var h5FaceFailedTime: Long? = null
    }
