/*
 * Holds the fields of a stock-in form and validates them for two flows. checkNextStepParam covers
 * the flow with a date, supplier and buyer, and checkOtherNextStepParam covers a named stock-in
 * without them. Both return a pass flag paired with the first prompt to show. Both require
 * departmentType, a warehouse, a creating department, a checker with a checking department, a
 * remark and at least one local picture.
 */
package com.belmemex.wnyg.entity.request

import android.text.TextUtils

import com.belmemex.wnyg.entity.response.InStockAssertBean

class AddInStockParam {
    /**
     * 部门类型 0=集团,1=战区及下辖
     */
    var departmentType: String? = null
    var instockAt: String? = null
    var supplierId: String? = null
    var createdDeptId: String? = null
    var createdDeptName: String? = null
    var buyer: String? = null
    var buyerStaffId: String? = null
    var buyDeptId: String? = null
    var checker: String? = null
    var checkerStaffId: String? = null
    var checkDeptId: String? = null
    var warehouseId: String? = null
    var remark: String? = null
    var fileUrls: List<String>? = null

    var labor: Boolean? = null//是否含人工费
    var laborCost: String? = null
    var totalAmount: String? = null//入库总金额
    var createdStaffId: String? = null//制单人id
    var createdStaffName: String? = null

    var instockCount: String? = null//入库数量

    /**
     * Local picture paths: both check methods test this list, not fileUrls.
     */
    var localPicList: List<String>? = null

    var instockName: String? = null//入库名称
    var materials: List<InStockAssertBean>? = null//资产列表
    var materialType: String? = null//物资类型

    /**
     * Maps departmentType "0" and "1" to their display labels. Null or any other code gives an
     * empty string, so the result is never null despite the nullable type.
     */
    fun departmentTypeName(): String? {
        if (TextUtils.equals(departmentType, "0")) {
            return "集团"
        } else if (TextUtils.equals(departmentType, "1")) {
            return "战区及下辖"
        }
        return ""
    }

    /**
     * Checks in order and returns at the first failure, so the prompt names only the earliest
     * missing field. For example, with departmentType and instockAt set but supplierId empty, it
     * returns false with the supplier prompt. Only the buyer and checker names are checked, not
     * their staff ids. Labor, amounts, counts and materials are never checked.
     */
    fun checkNextStepParam(): Pair<Boolean, String> {
        if (TextUtils.isEmpty(departmentType)) {
            return Pair(false, "请选择部门类型")
        }
        if (TextUtils.isEmpty(instockAt)) {
            return Pair(false, "请选择入库日期")
        }
        if (TextUtils.isEmpty(supplierId)) {
            return Pair(false, "请选择供应商名称")
        }
        if (TextUtils.isEmpty(createdDeptId)) {
            return Pair(false, "请选择制单部门")
        }
        if (TextUtils.isEmpty(buyer)) {
            return Pair(false, "请选择采购人")
        }
        if (TextUtils.isEmpty(buyDeptId)) {
            return Pair(false, "请选择采购部门")
        }
        if (TextUtils.isEmpty(checker)) {
            return Pair(false, "请选择验收人")
        }
        if (TextUtils.isEmpty(checkDeptId)) {
            return Pair(false, "请选择验收部门")
        }
        if (TextUtils.isEmpty(warehouseId)) {
            return Pair(false, "请选择仓库")
        }
        if (TextUtils.isEmpty(remark)) {
            return Pair(false, "请输入备注信息")
        }
        // isNullOrEmpty rejects a null list and an empty one alike.
        if (localPicList.isNullOrEmpty()) {
            return Pair(false, "请上传图片")
        }
        return Pair(true, "")
    }

    /**
     * Unlike checkNextStepParam, this requires instockName and skips instockAt, supplierId, buyer
     * and buyDeptId. It also checks the warehouse before the creating department, which decides
     * the prompt when both are empty.
     */
    fun checkOtherNextStepParam(): Pair<Boolean, String> {
        if (TextUtils.isEmpty(departmentType)) {
            return Pair(false, "请选择部门类型")
        }
        if (TextUtils.isEmpty(instockName)) {
            return Pair(false, "请输入入库单名称")
        }
        if (TextUtils.isEmpty(warehouseId)) {
            return Pair(false, "请选择仓库")
        }
        if (TextUtils.isEmpty(createdDeptId)) {
            return Pair(false, "请选择制单部门")
        }
        if (TextUtils.isEmpty(checker)) {
            return Pair(false, "请选择验收人")
        }
        if (TextUtils.isEmpty(checkDeptId)) {
            return Pair(false, "请选择验收部门")
        }
        if (TextUtils.isEmpty(remark)) {
            return Pair(false, "请输入备注信息")
        }
        if (localPicList.isNullOrEmpty()) {
            return Pair(false, "请上传图片")
        }
        return Pair(true, "")
    }
}
