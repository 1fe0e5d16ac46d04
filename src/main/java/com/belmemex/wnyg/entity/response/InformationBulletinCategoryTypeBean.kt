/*
 * Flat first/second category pairing from the server, plus a mutable isChoose flag that starts
 * false.
 */
package com.belmemex.wnyg.entity.response

class InformationBulletinCategoryTypeBean(
    val eventName: String?,
    val firstCategoryId: String?,
    val firstCategoryName: String?,
    val level: Int?,
    val remark: String?,
    val secondCategoryId: String?,
    val secondCategoryName: String?
) {
    var isChoose = false

}
