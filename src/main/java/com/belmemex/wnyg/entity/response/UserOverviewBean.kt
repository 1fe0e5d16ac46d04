package com.belmemex.wnyg.entity.response

/**
 * 用户概览
 */
class UserOverviewBean(
    val customerTypeVo: List<NameValueCountBean>?,
    val customerVo: List<NameValueCountBean>?,
    val redListTypeVo: List<NameValueCountBean>?,
    val blackListTypeVo: List<NameValueCountBean>?,
    val ageRangeVo: List<NameValueCountBean>?,
    val soonCustomerVo: List<NameValueCountBean>?,
    val errorCustomerVo: List<NameValueCountBean>?,
    val customerCompleteRateVo: List<NameValueCountBean>?

)
