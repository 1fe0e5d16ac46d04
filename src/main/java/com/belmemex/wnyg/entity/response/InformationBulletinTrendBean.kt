/*
 * One entry of a bulletin's trends list, with author details, attached files and a string type
 * code.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import com.belmemex.wnyg.entity.datasource.FileUrlAndSortBody

class InformationBulletinTrendBean(
    val createdAt: String?,
    val createdBy: String?,
    val createdName: String?,
    val createdPhoto: String?,
    val files: List<FileUrlAndSortBody>?,
    val remark: String?,
    val title: String?,
    val trendId: String?,
    val type: String?,
    val secondCategoryName: String?

) {
    /**
     * Uses the same code and null handling as the bulletin's isReject, but for a single trend
     * entry.
     */
    fun isReject(): Boolean {
        return TextUtils.equals(type, "5")
    }
}
