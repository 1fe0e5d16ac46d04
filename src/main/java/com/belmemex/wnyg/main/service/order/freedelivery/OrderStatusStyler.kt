/*
 * Styles an order status label from its status text. Each known status sets a text color and a
 * level on the view's LevelListDrawable background, and pairs of statuses share a style. Unknown
 * text gets the same style as the first case.
 */
@file:JvmName("OrderStatusStyler")

package com.belmemex.wnyg.main.service.order.freedelivery

import android.graphics.drawable.LevelListDrawable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.just.agentweb.R

// 订单状态
fun applyStatusStyle(view: AppCompatTextView, status: String) {
    when (status) {
        "待发货" -> applyStyle(view, R.color.white, 0)
        "待自提" -> applyStyle(view, R.color.white, 2)
        "售后中" -> applyStyle(view, 2131099937, 4)
        "退款中" -> applyStyle(view, 2131099937, 4)
        "已发货" -> applyStyle(view, 2131099823, 1)
        "交易完成" -> applyStyle(view, R.color.white, 3)
        "售后完成" -> applyStyle(view, R.color.white, 5)
        "退款成功" -> applyStyle(view, R.color.white, 5)
        else -> applyStyle(view, R.color.white, 0)
    }
}

private fun applyStyle(view: AppCompatTextView, colorResId: Int, level: Int) {
    view.setTextColor(ContextCompat.getColor(view.context, colorResId))
    // The view's background must be a LevelListDrawable, otherwise this cast throws
    // ClassCastException.
    val background = view.background as LevelListDrawable
    background.level = level
}
