/*
 * Holds one stock-in form record whose fields all default to null. A few helper methods turn its
 * string codes into booleans or display labels. canEdit reads formStatus and compares it with the
 * status constants in the companion object. Because every field is nullable, each helper uses
 * TextUtils.equals, which returns false when a field is null rather than throwing.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils

class InStockListBean {
    /**
     * 第二表单id
     */
    val flowId: String? = null

    /**
     * materialType
     * 是否临时采购入库
     * 0：非临时
     */
    val materialType: String? = null

    /**
     * True only when materialType is exactly "1". Null, "0" or any other value gives false.
     */
    fun isCgInStock(): Boolean {
        return TextUtils.equals(materialType, "1")
    }

    val instockId: String? = null

    val organizationId: String? = null
    val organizationName: String? = null
    val createdDeptId: String? = null
    val createdDeptName: String? = null
    val createdAt: String? = null
    val createdStaffId: String? = null
    val createdStaffName: String? = null
    val warehouseId: String? = null
    val warehouseName: String? = null
    val instockAt: String? = null
    val checkerStaffId: String? = null
    val checker: String? = null
    val checkDeptId: String? = null
    val checkDeptName: String? = null
    val buyerStaffId: String? = null
    val buyer: String? = null
    val buyDeptId: String? = null
    val buyDeptName: String? = null
    val totalAmount: String? = null
    val instockCount: String? = null
    val formStatus: String? = null
    val rejectReason: String? = null
    val expenseStatus: String? = null
    val confirmPayAt: String? = null
    val projectId: String? = null
    val projectName: String? = null
    val projectManager: String? = null
    val projectVirtual: Boolean? = null
    val remark: String? = null
    val fileUrls: List<String>? = null

    /**
     * 审核人的内容
     */
    val projectAudited: Boolean? = null
    val officeAudited: Boolean? = null
    val officeNeed: Boolean? = null

    val instockName: String? = null
    val instockCategory: String? = null
    val instockCode: String? = null
    val applyName: String? = null
    val applyCreatedAt: String? = null
    val supplierName: String? = null

    //0 集团
    //1 战区及下辖
    var departmentType: String? = null
        /**
         * The setter is private, so code outside this class can read departmentType but cannot
         * assign it.
         */
        private set

    /**
     * Maps "0" and "1" to the labels given in the field's comment. Null or any other code yields
     * an empty string, so the caller always gets a non-null label.
     */
    fun departmentTypeName(): String {
        return if (TextUtils.equals("0", departmentType)) "集团" else if (TextUtils.equals(
                "1", departmentType)) "战区及下辖" else ""
    }

    /**
     * Unlike the other fields, this is a var, so callers can replace the material list after the
     * object is built.
     */
    var materials: List<InStockAssertBean>? = null
    val suppliers: List<StockSupplierBean>? = null

    /**
     * Allows editing only for STATUS_TEMP_SAVE ("0") or STATUS_AUDIT_REJECT ("4"). For example,
     * "2" (in approval) or a null formStatus returns false.
     */
    fun canEdit(): Boolean {

        return TextUtils.equals(formStatus, STATUS_TEMP_SAVE) || TextUtils.equals(formStatus,
            STATUS_AUDIT_REJECT)
    }

    val priceDiff: String? = null

    val cancelImgUrl: String? = null
    val cancelRemark: String? = null

    /**
     * 打印次数
     */
    val printCount: String? = null

    /**
     * 审核状态
     */
    companion object {


        //核价状态 暂存
        const val STATUS_TEMP_SAVE = "0"

        /**
         * 审批中
         */
        const val STATUS_AUDIT_ING = "2"

        /**
         * 审批通过
         */
        const val STATUS_AUDIT_DONE = "3"

        /**
         * 驳回
         */
        const val STATUS_AUDIT_REJECT = "4"

        /**
         * 作废：废弃此表单 ，单据将完全作废不能回溯
         */
        const val STATUS_AUDIT_CANCEL = "6"

        /**
         * 已付款
         */
        const val STATUS_AUDIT_PAY_ED = "7"

        /**
         * 开票
         */
        const val STATUS_AUDIT_KP = "8"

    }

}
