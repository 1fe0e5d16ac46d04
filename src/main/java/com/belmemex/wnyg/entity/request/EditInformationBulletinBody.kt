/*
 * Holds a bulletin event being edited and checks it with checkSubmit before it is sent.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils
import com.belmemex.wnyg.entity.datasource.FileUrlAndSortBody

class EditInformationBulletinBody {
    /**
     * 项目id
     */
    var projectId: String? = null

    /**
     * 一级分类
     */
    var firstCategoryId: String? = null

    /**
     * 二级分类
     */
    var secondCategoryId: String? = null

    /**
     * 事件名称
     */
    var eventName: String? = null

    /**
     * 上报人id、name
     */
    var reportStaffId: String? = null
    var reportStaffName: String? = null

    /**
     * 上报电话
     */
    var reportStaffPhone: String? = null

    /**
     * 事件内容/备注
     */
    var remark: String? = null

    /**
     * 事件附件
     */
    var files: MutableList<FileUrlAndSortBody>? = null

    /**
     * Checks run in order and stop at the first missing field, returning false with a prompt
     * message. True with an empty message means every required field is filled. TextUtils.isEmpty
     * treats null and "" alike.
     */
    fun checkSubmit(): Pair<Boolean, String> {
        if (TextUtils.isEmpty(projectId)) {
            return false to "请选择项目"
        }
        // Either category alone passes, so a second category without a first one is accepted.
        if (TextUtils.isEmpty(firstCategoryId) && TextUtils.isEmpty(secondCategoryId)) {
            return false to "请选择事件分类"
        }
        if (TextUtils.isEmpty(eventName)) {
            return false to "请输入事件名称"
        }
        if (TextUtils.isEmpty(remark)) {
            return false to "请输入事件内容"
        }
        return true to ""
    }
}
