/*
 * Shows a message's long-press actions as a row of white text entries in a focusable PopupWindow.
 * The builder collects the entries and a listener, and show measures the row to place it centred
 * above the given point.
 */
package com.pelmeza.im_uikit.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A message's long-press menu: its entries in a row, centred on x with its bottom at y (window coordinates).
 */
object MessageActionPopup {

    interface PopupMenuListener {
        fun onMenuItemClick(title: String, position: Int)
        fun dismiss()
    }

    class MessageActionPopupBuilder(private val context: Context, private val parent: View, private val x: Int, private val y: Int) {
        private val items = mutableListOf<PopupMenuItem>()
        private var listener: PopupMenuListener? = null

        fun addItem(item: PopupMenuItem) = apply { items.add(item) }

        fun setMenuListener(listener: PopupMenuListener) = apply { this.listener = listener }

        fun show(): PopupWindow {
            val row = LinearLayout(context)
            row.setBackgroundColor(Color.DKGRAY)
            val popup = PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            items.forEachIndexed { i, item ->
                row.addView(TextView(context).apply {
                    text = item.title
                    setTextColor(Color.WHITE)
                    setPadding(30, 20, 30, 20)
                    // Dismissing first runs the dismiss listener, so listener.dismiss is called
                    // before onMenuItemClick, which gets the entry's index in the order the
                    // entries were added.
                    setOnClickListener {
                        popup.dismiss()
                        listener?.onMenuItemClick(item.title, i)
                    }
                })
            }
            popup.setOnDismissListener { listener?.dismiss() }
            // Measured without bounds so the size is known before showing: x 500 and width 300
            // give left 350; y 800 and height 100 give top 700.
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            popup.showAtLocation(parent, Gravity.NO_GRAVITY, x - row.measuredWidth / 2, y - row.measuredHeight)
            return popup
        }
    }
}
