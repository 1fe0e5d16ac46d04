/*
 * Form model for adding a cost record to a business opportunity; checkSubmit validates the
 * required fields before submission.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

import com.belmemex.wnyg.entity.datasource.CostType
import com.belmemex.wnyg.entity.datasource.FileNameAndUrlBody

class AddBusinessOpportunityCostBody {
    //反显的进展id
    var progressId: String? = null

    //合同id
    var contactId: String? = null

    //商机机会id
    var opportunityId: String? = null

    //费用名称
    var costName: String? = null

    //费用类型
    var costType: CostType? = null

    //费用金额
    var costAmount: String? = null

    //费用描述
    var remark: String? = null

    //费用发生时间
    var costAt: String? = null

    //费用文件本地
    var localFiles: List<String>? = null

    var costFiles: List<FileNameAndUrlBody>? = null

    /**
     * Checks the fields in a fixed order and stops at the first gap, returning false with the
     * prompt to show; otherwise it returns true with an empty message. TextUtils.isEmpty fails
     * only null or "", so a costName of "  " passes. The ids and both file lists are not checked,
     * so a cost with no attachments passes.
     */
    fun checkSubmit(): Pair<Boolean, String> {
        if (TextUtils.isEmpty(costName)) {
            return Pair(false, "请输入费用名称")
        }
        if (costType == null) {
            return Pair(false, "请选择费用类型")
        }
        if (TextUtils.isEmpty(costAmount)) {
            return Pair(false, "请输入费用金额")
        }
        if (TextUtils.isEmpty(remark)) {
            return Pair(false, "请输入费用描述")
        }
        if (TextUtils.isEmpty(costAt)) {
            return Pair(false, "请选择费用发生时间")
        }
        return Pair(true, "")
    }
}
