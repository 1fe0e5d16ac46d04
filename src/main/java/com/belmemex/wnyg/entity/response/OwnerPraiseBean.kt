/*
 * Carries one owner praise record and formats its community name, title-plus-content text and
 * creation time for display, using empty strings where values are missing.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

import com.pelmeza.basecore.util.DateUtil

/**
 * @description 业主表扬Bean
 */
data class OwnerPraiseBean(val attachmentList: List<ImageVideo>?, val auditRemark: String?,
        val auditStatus: String?, val communityId: String?, val communityName: String?,
        val content: String?, val createdAt: String?, val createdBy: String?, val createdName: String?,
        val createdPhone: String?, val id: String?, val imageVideoList: List<ImageVideo>?,
        val projectId: String?, val projectName: String?, val publish: Boolean?, val sourceFrom: String?,
        val title: String?, val voiceName: String?, val voiceValue: String?) {

    /**
     * 小区名称显示
     */
    fun communityNameShow(): String {
        return communityName ?: ""
    }

    /**
     * 内容显示
     */
    fun contentShow(): String {
        // For title "Clean lobby" and null content the result is "Clean lobby：", with a full-width
        // colon and nothing after it.
        return if (TextUtils.isEmpty(title)) {
            //标题为空
            content ?: ""
        } else {
            //标题不为空
            "${title}：${content ?: ""}"
        }
    }

    /**
     * 创建时间显示
     */
    fun createTimeShow(): String {
        return if (TextUtils.isEmpty(createdAt)) "" else try {
            // Converts createdAt from DateUtil.FORMAT_SERVER to DateUtil.FORMAT_YMDHMS; any
            // exception is printed and an empty string is shown instead.
            DateUtil.switchFormat(createdAt, DateUtil.FORMAT_SERVER, DateUtil.FORMAT_YMDHMS)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
