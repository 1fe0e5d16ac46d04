package com.belmemex.wnyg.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 服务范围表
 */
@Entity(tableName = "community")
data class Community(
    @PrimaryKey
    var communityId: String,
    var address: String?,
    var cityCode: String?,
    var cityName: String?,
    var communityName: String,
    var distance: Int?,//距离
    var namePinyin: String?,
    /**
     * 全拼
     */
    var namePinyinFull: String?,
    val organizationId: String="",//公司id
)
