/*
 * Holds a repair report's fixed details in immutable constructor properties, with media URLs and
 * files as mutable fields that start null.
 */
package com.belmemex.wnyg.entity.request

import java.io.File

data class RepairRequest(
    val address: String,
    val cellId: String,
    val communityCode: String,
    val companyCode: String,
    val entryCompanycode: String,
    val equipmentId: String?,
    val houseCode: String,
    val name: String,
    val reason: String,
    val tel: String,
    val typeId: String,
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore these media fields.
     */
    var picUrls: List<String>? = null

    var voiceUrl: String? = null

    var pictureFiles: List<File>? = null
    var voiceFile: File? = null
}
