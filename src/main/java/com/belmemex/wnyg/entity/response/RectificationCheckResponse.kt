/*
 * Holds one rectification check item as a serializable record and turns its correctedStatus code
 * into two display values: a status label, and whether the deal layout is shown.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

import java.io.Serializable

class RectificationCheckResponse(
    val businessName: String,
    val checkUserName: String,
    val content: String,
    val createdAt: String,
    val planId: String,
    val planName: String,
    val projectId: String,
    val projectName: String,
    val responsibleUserName: String,
    val taskId: String,
    val taskItemId: String,
    val correctedStatus: String,
) : Serializable {
    /**
     * 逻辑：
     * 0：待整改
     * 1：待审核
     * 2：待复核
     * 3：待完善
     * 4：已完成
     * 5：已终止
     */
    fun correctedStatusDesc(): String {
        // Any code outside "0" to "5", including an empty one, gets the same label as "0".
        return when (correctedStatus) {
            "0" -> "待整改"
            "1" -> "待审核"
            "2" -> "待复核"
            "3" -> "待完善"
            "4" -> "已完成"
            "5" -> "已终止"
            else -> "待整改"
        }
    }

    fun showDealLayout(): Boolean {
        val check = correctedStatus
        // An empty status counts as showable. Otherwise only "1" or "2" returns true, so "0" or
        // "4" give false.
        if (TextUtils.isEmpty(check)) {
            return true
        }
        return if (TextUtils.equals("1", correctedStatus) || TextUtils.equals("2", correctedStatus)) {
            true
        } else {
            false
        }
    }
}
