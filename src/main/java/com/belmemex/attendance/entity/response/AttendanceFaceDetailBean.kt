/*
 * Read-only staff face profile: departments, positions, identity and contact fields, whether a
 * face is entered, whether the staff member has left, and update details.
 */
package com.belmemex.attendance.entity.response

/**
 * Every property is a nullable val set only in the constructor, so callers must handle null for
 * each one, including both Boolean flags.
 */
class AttendanceFaceDetailBean(
        /**
         * 部门
         */
        val departments: String?,
        /**
         * 是否录过人脸
         */
        val faceEntered: Boolean?,
        /**
         * 人脸id
         */
        val faceId: String?,
        /**
         * 是否离职
         */
        val leaved: Boolean?,
        /**
         * 职位
         */
        val positions: String?,
        /**
         * 备注
         */
        val remark: String?,
        /**
         * 员工id
         */
        val staffId: String?,
        /**
         * 员工姓名
         */
        val staffName: String?,
        /**
         * 员工工号
         */
        val staffNumber: String?,
        /**
         * 更新时间
         */
        val updatedAt: String?,
        /**
         * 更新人
         */
        val updatedBy: String?,
        /**
         * 更新人
         */
        val updatedName: String?,
        /**
         * 工作电话
         */
        val workPhone: String?
)
