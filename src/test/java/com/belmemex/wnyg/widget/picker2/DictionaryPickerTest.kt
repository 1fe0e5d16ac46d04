/*
 * Opens DictionaryPicker's list picker on an activity, with a plain TextView as the field. The
 * test then finds the NumberPicker and the confirm button by walking the latest dialog's view
 * tree. The field's current text chooses the wheel's starting index; the wheel is then moved, and
 * after confirm both the field text and the index and item given to the listener are checked.
 */
package com.belmemex.wnyg.widget.picker2

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import com.pelmeza.basecore.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A list picker opens on the field's current text; the item confirmed is written back to the field and told to the listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DictionaryPickerTest {

    /**
     * Depth-first search that returns the first view of the type, and, when text is given, whose
     * text also equals it. The cast to TextView assumes text is only passed together with a
     * TextView type.
     */
    private fun <T : View> find(view: View, type: Class<T>, text: String? = null): T? {
        if (type.isInstance(view) && (text == null || (view as TextView).text == text)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, text)?.let { return it }
        return null
    }

    @Test
    fun theConfirmedItemFillsTheField() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = TextView(activity).apply { text = "硕士" }
        val picked = mutableListOf<Pair<Int, String>>()

        DictionaryPicker.showListPicker(activity, "学历", listOf("本科", "硕士", "博士"), field, field.text.toString()) { i, item ->
            picked += i to item
        }
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val wheel = find(root, NumberPicker::class.java)!!
        // The field's text is the second of the three items, so the wheel opens at index 1.
        assertEquals(1, wheel.value)
        // Setting value directly changes the selection without scrolling.
        wheel.value = 2
        find(root, TextView::class.java, activity.getString(com.belmemex.wnyg.R.string.confirm))!!.performClick()
        // Idling lets the confirm handler write back to the field before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("博士", field.text.toString())
        assertEquals(listOf(2 to "博士"), picked)
    }
}
