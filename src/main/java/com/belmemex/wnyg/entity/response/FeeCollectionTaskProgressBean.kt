/*
 * Records one collection progress entry with its files, staff contact and sync target house. The
 * body-declared isDownloading flag starts false and can be set for each entry.
 */
package com.belmemex.wnyg.entity.response

class FeeCollectionTaskProgressBean(
    val fileVos: List<FeeCollectionTaskProgressFileBean>?,
    val collectionPhone : String?,
    val collectionStaffName : String?,
    val content : String?,
    val createdAt : String?,
    val houseName : String?,
    val itemName : String?,
    val itemValue : String?,
    val levelName : String?,
    val progressId : String?,
    val remark : String?,
    val sync : Boolean,
    val syncHouseId: String,
    val syncHouseName: String,
    val taskId: String
) {

    var isDownloading = false
}
