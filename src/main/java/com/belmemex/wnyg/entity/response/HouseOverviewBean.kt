/*
 * Groups house statistics into nine nullable lists of NameValueCountBean, one list per category,
 * each described by the Chinese comment beside it.
 */
package com.belmemex.wnyg.entity.response

/**
 * Any list may be null, so readers must tell a missing category apart from an empty one.
 */
class HouseOverviewBean(
    val houseFormatVo: List<NameValueCountBean>?,// 格式
    val houseStatusVo: List<NameValueCountBean>?,// 状态
    val houseTypeVo: List<NameValueCountBean>?,// 类型
    val virtualHouseVo: List<NameValueCountBean>?,// 虚拟房
    val fitmentStatusVo: List<NameValueCountBean>?,// 装修
    val fitmentTypeVo: List<NameValueCountBean>?,// 装修类型
    val secondHandVo: List<NameValueCountBean>?,// 二手房
    val errorHouseVo: List<NameValueCountBean>?,// 错房
    val houseCompleteRateVo: List<NameValueCountBean>?,// 房源完整率
    )
