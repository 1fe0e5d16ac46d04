package com.belmemex.wnyg.entity.response

/**
 * 格式信息
 */
class BusinessOpportunityFormatBean(
    //业态id
    val formatId: String,
    //业态名称
    val formatName: String?,
    //父级业态id
    val parentId: String?,
    //级别
    val level: Int?
) {
}
