/*
 * Chooses the logistics screen from a type flag and reports a missing id as a short toast instead
 * of crashing.
 */
package com.belmemex.wnyg.main.service.order.logistics

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils

object LogisticsNavigator {
    fun openLogistics(context: Activity, type: Int, orderId: String?, jdOrderId: String?) {
        try {
            // Type 1 needs jdOrderId and opens LogisticsActivity, and any other type needs orderId
            // and opens LogisticsInfoActivity. A null id throws, and the catch below turns that
            // into a toast showing the exception message.
            if (type == 1) {
                jdOrderId ?: throw IllegalArgumentException("jdOrderId is null")
                LogisticsActivity.start(context, jdOrderId)
            } else {
                orderId ?: throw IllegalArgumentException("orderId is null")
                LogisticsInfoActivity.start(context, orderId)
            }
        } catch (e: IllegalArgumentException) {
            ToastUtils.showShort(e.message)
        }
    }
}
