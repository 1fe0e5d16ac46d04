/*
 * A three-wheel picker whose options come from source. The second wheel depends on the first
 * wheel's position, and the third depends on both. Changing the first wheel rebuilds the second
 * and third; changing the second rebuilds the third. Labels are read only when the view is built,
 * so setLabel must come first.
 */
package com.belmemex.wnyg.widget.picker2

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import cn.qqtheme.framework.picker.WheelPicker

/**
 * 三级联动选择（室、厅、卫），选项由 [source] 按前一级的选中项提供
 */
class PickerDialog(activity: Activity, private val source: RoomCountSource) : WheelPicker(activity) {

    interface RoomCountSource {
        fun isCustomInputAllowed(): Boolean
        fun getRoomAddOptions(): List<String>
        fun getHallAddOptions(roomCount: Int): List<String>
        fun getToiletAddOptions(roomCount: Int, hallCount: Int): List<String>
    }

    private var labels = arrayOf("", "", "")
    private var onSelect: ((String, String, String) -> Unit)? = null
    private val wheels = arrayOfNulls<NumberPicker>(3)
    private val options = arrayOf(listOf<String>(), listOf(), listOf())

    fun setLabel(first: String, second: String, third: String) {
        labels = arrayOf(first, second, third)
    }

    fun setOnSelectListener(listener: (room: String, hall: String, toilet: String) -> Unit) {
        onSelect = listener
    }

    private fun refill(level: Int) {
        // The wheel's value, which is its selected position, is what source receives as the count.
        val room = wheels[0]?.value ?: 0
        options[level] = when (level) {
            0 -> source.getRoomAddOptions()
            1 -> source.getHallAddOptions(room)
            else -> source.getToiletAddOptions(room, wheels[1]?.value ?: 0)
        }
        // The new wheel replaces the old one in wheels; the caller must take the old view out of
        // the layout.
        val wheel = wheel(options[level].toTypedArray(), 0)
        wheels[level] = wheel
    }

    override fun makeCenterView(): View {
        val layout = LinearLayout(activity).apply { gravity = Gravity.CENTER }
        for (level in 0..2) {
            refill(level)
            layout.addView(wheels[level], wheelParams())
            layout.addView(TextView(activity).apply { text = labels[level]; setTextColor(textColor) })
        }
        // The second wheel must be rebuilt first, because the third wheel's options read the new
        // second wheel.
        wheels[0]?.setOnValueChangedListener { _, _, _ -> replace(layout, 1); replace(layout, 2) }
        wheels[1]?.setOnValueChangedListener { _, _, _ -> replace(layout, 2) }
        return layout
    }

    private fun replace(layout: LinearLayout, level: Int) {
        val index = layout.indexOfChild(wheels[level])
        layout.removeViewAt(index)
        refill(level)
        layout.addView(wheels[level], index, wheelParams())
        // The rebuilt second wheel has no listener, so one is attached again.
        if (level == 1) wheels[1]?.setOnValueChangedListener { _, _, _ -> replace(layout, 2) }
    }

    override fun onSubmit() {
        // A position past the options, or an empty list of options, gives an empty string.
        val picked = (0..2).map { options[it].getOrNull(wheels[it]?.value ?: 0).orEmpty() }
        onSelect?.invoke(picked[0], picked[1], picked[2])
    }
}
