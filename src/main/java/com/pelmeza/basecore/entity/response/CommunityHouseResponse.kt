/*
 * Serializable house entry with ids up to the community. Two mutable fields track whether it is in
 * input mode and hold the typed text.
 */
package com.pelmeza.basecore.entity.response

import java.io.Serializable

data class CommunityHouseResponse(
    val buildingId: String,
    val communityId: String,
    val communityName: String?,
    val defaultHouse: Boolean,
    val houseId: String,
    val name: String,
    val parentsName: String,
    val fullName: String,
    val projectId: String,
    val unitId: String
) : Serializable {
    var isUseOriginalTextItem = false//当前是否处于输入模式
    var inputText = ""

    //常规显示的名字，会变化
    fun showAddress(): String = fullName ?: ""

}
