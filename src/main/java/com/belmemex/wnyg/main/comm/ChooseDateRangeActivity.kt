/*
 * Hosts a DateRangePicker seeded from the key_start_date and key_end_date extras in yyyy-MM-dd
 * form. A selected range is written back under those same keys with RESULT_OK. Dismissing the
 * dialog finishes the activity.
 */
package com.belmemex.wnyg.main.comm

import android.app.Activity
import android.content.Intent
import app.ui.base.activity.BaseActivity
import com.taltatix.baseui.widget.DateRangePicker
import com.pelmeza.basecore.util.DateFormatUtils
import com.belmemex.wnyg.R
import java.util.Calendar
import java.util.Date

class ChooseDateRangeActivity : BaseActivity() {
    companion object {
    }

    override fun getLayoutId() = R.layout.activity_fun_left_drawer_view


    override fun initView() {
        val startDateText = intent?.getStringExtra("key_start_date")
        val endDateText = intent?.getStringExtra("key_end_date")

        // The picker gets six field flags, and only the first three are enabled.
        val typeArray = booleanArrayOf(true, true, true, false, false, false)
        // When str2Calendar yields null, for example for a missing extra passed as an empty
        // string, the bound falls back to the current time from Calendar.getInstance().
        var startDate = DateFormatUtils.str2Calendar(startDateText ?: "", "yyyy-MM-dd") ?: Calendar.getInstance()
        var endDate = DateFormatUtils.str2Calendar(endDateText ?: "", "yyyy-MM-dd") ?: Calendar.getInstance()
        val rangePicker = DateRangePicker(
            this,
            startDate,
            endDate,
            typeArray,
            "yyyy-MM-dd",
            object : DateRangePicker.DateRangeListener {
                override fun onRangeSelected(startDate: Date, endDate: Date) = saveRange(startDate, endDate, "yyyy-MM-dd")
            })

        rangePicker.show()
        rangePicker.setDialogConfig { finish() }
    }

    /**
     * flag is the format pattern, so both dates come back in the same yyyy-MM-dd pattern they were
     * read with.
     */
    private fun saveRange(start: Date, end: Date, flag: String) {
        val dateFormatUtils = DateFormatUtils
        val startText = dateFormatUtils.formatDate(start, flag)
        val endText = dateFormatUtils.formatDate(end, flag)
        val intent = Intent()
        intent.putExtra("key_start_date", startText)
        intent.putExtra("key_end_date", endText)
        setResult(Activity.RESULT_OK, intent)
    }
}
