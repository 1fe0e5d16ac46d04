/*
 * Models one purchase order or delivery order offered for stock-in, and is Serializable. Whether
 * deliveryId is empty decides which kind a record is, through isDelivery and isPurchase. The two
 * filter methods do keyword matching on the fields shown for each kind, and inStockStatusStr turns
 * the instockStatus code into a label. checkStatus is a mutable flag kept alongside the server
 * fields.
 */
package com.belmemex.wnyg.entity.response

import android.text.TextUtils
import java.io.Serializable

class InStockSupplierDeliveryOrderBean : Serializable {
    var applyCode: String? = null
    var applyId: String? = null
    var applyName: String? = null
    var createdAt: String? = null
    var deliveryAt: String? = null
    var deliveryCode: String? = null
    var deliveryId: String? = null
    var deliveryStatus: String? = null
    var departmentId: String? = null

    /**
     * instockStatus
     * 入库状态码
     * 10：未入库 	20：部分入库 	30：全部入库
     */
    var instockStatus: String? = null
    var materialCount: String? = null
    var materials: List<InStockAssertBean>? = null
    var orderCode: String? = null
    var orderId: String? = null
    var organizationId: String? = null
    var organizationName: String? = null
    var projectAddress: String? = null
    var projectId: String? = null
    var projectName: String? = null
    var receiverName: String? = null
    var receiverPhone: String? = null
    var staffName: String? = null
    var staffPhone: String? = null
    var status: String? = null
    var supplierId: String? = null
    var supplierName: String? = null
    var totalAmount: String? = null
    var totalAmountUpper: String? = null

    /**
     * 前端辅助类
     */
    var checkStatus = false
    /**
     * An empty or null key matches every record. Otherwise the record matches when applyName,
     * orderCode, receiverName or supplierName contains the key as a case-sensitive substring, and
     * null fields never match. For example, key "A1" with orderCode "PA12" returns true.
     */
    fun filterPurchase(key: String?): Boolean {
        return if (TextUtils.isEmpty(key)) true else applyName?.contains(key ?: "") == true || orderCode?.contains(
            key ?: "") == true || receiverName?.contains(key ?: "") == true || supplierName?.contains(key ?: "") == true
    }

    /**
     * Same rules as filterPurchase, except deliveryCode is searched instead of orderCode.
     */
    fun filterDelivery(key: String?): Boolean {
        return if (TextUtils.isEmpty(key)) true else applyName?.contains(key ?: "") == true || deliveryCode?.contains(
            key ?: "") == true || receiverName?.contains(key ?: "") == true || supplierName?.contains(key ?: "") == true
    }

    /**
     * Maps "10", "20" and "30" to their labels. Null, empty or any other code returns "".
     */
    fun inStockStatusStr(): String {
        if (TextUtils.isEmpty(instockStatus)) {
            return ""
        }

        return when (instockStatus) {
            "10" -> "未入库"
            "20" -> "部分入库"
            "30" -> "全部入库"
            else -> ""
        }

    }

    /**
     * True when deliveryId is non-empty. Exactly one of isDelivery and isPurchase is true for any
     * record.
     */
    val isDelivery: Boolean
        get() = !TextUtils.isEmpty(deliveryId)

    /**
     * A null or "" deliveryId counts as a purchase-order record.
     */
    val isPurchase: Boolean
        get() = TextUtils.isEmpty(deliveryId)

    /**
     * Prints every property, checkStatus included; the materials list appears through its own
     * toString.
     */
    override fun toString(): String {
        return "InStockSupplierDeliveryOrderBean(applyCode=$applyCode, applyId=$applyId, applyName=$applyName, createdAt=$createdAt, deliveryAt=$deliveryAt, deliveryCode=$deliveryCode, deliveryId=$deliveryId, deliveryStatus=$deliveryStatus, departmentId=$departmentId, instockStatus=$instockStatus, materialCount=$materialCount, materials=$materials, orderCode=$orderCode, orderId=$orderId, organizationId=$organizationId, organizationName=$organizationName, projectAddress=$projectAddress, projectId=$projectId, projectName=$projectName, receiverName=$receiverName, receiverPhone=$receiverPhone, staffName=$staffName, staffPhone=$staffPhone, status=$status, supplierId=$supplierId, supplierName=$supplierName, totalAmount=$totalAmount, totalAmountUpper=$totalAmountUpper, checkStatus=$checkStatus)"
    }
}
