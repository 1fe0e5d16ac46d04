/*
 * Shows a single-date picker as a screen that returns a result. A fragment launches it with a
 * title and an optional preselected date. initView opens the picker on today or on that date. A
 * pick sends the day back as text under key_choose_date with RESULT_OK, and dismissing the dialog
 * finishes without setting a result.
 */
package com.belmemex.wnyg.main.comm

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.ui.base.activity.BaseActivity
import com.huawei.hms.scankit.R
import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.entity.YearMonthDay
import com.pelmeza.basecore.ext.statusBar
import com.pelmeza.basecore.util.DateUtils2
import com.belmemex.wnyg.widget.picker2.DictionaryPicker
import java.util.Date

class ChooseDateActivity : BaseActivity() {
    companion object {
        const val KEY_CHOOSE_DATE = "key_choose_date"

        fun start(fragment: Fragment, title: String, chooseDate: String?) {
            val intent = Intent(fragment.requireContext(), ChooseDateActivity::class.java)
            intent.putExtra("key_title", title)

            if (chooseDate != null) {
                intent.putExtra("key_choose_date", chooseDate)
            }

            // The request code is fixed at 2, so the calling fragment must match 2 in its result
            // handling.
            fragment.startActivityForResult(intent, 2)
        }
    }

    override fun getLayoutId() = com.belmemex.wnyg.R.layout.activity_fun_left_drawer_view


    override fun initStatusBar() {
        statusBar(R.color.transparent).init()
    }

    override fun initView() {
        val title = intent?.getStringExtra("key_title") ?: ""
        val chooseDate = intent?.getStringExtra("key_choose_date")
        val currentYear = DateUtils2.getYear(Date())
        val currentMonth = DateUtils2.getMonth(Date())
        val currentDay = DateUtils2.getDay(Date())
        var ymdhmsNow = YMDHMSBean(currentYear, currentMonth, currentDay)
        // A missing, empty or unparsable date keeps today as the initial selection. Only a string
        // that DateUtils2 parses with DEFAULT_PATTERN moves it.
        if (!TextUtils.isEmpty(chooseDate)) {
            val tempDate = DateUtils2.parseDate(chooseDate, DateUtils2.DEFAULT_PATTERN)
            if (tempDate != null) {
                ymdhmsNow = YMDHMSBean(DateUtils2.getYear(tempDate), DateUtils2.getMonth(tempDate), DateUtils2.getDay(tempDate))
            }
        }
        // The selectable range runs from 50 years before to 50 years after the current year,
        // keeping today's month and day at both ends.
        DictionaryPicker.showDatePickerDialog(
            this,
            title,
            YearMonthDay(currentYear - 50, currentMonth, currentDay),
            YearMonthDay(currentYear + 50, currentMonth, currentDay),
            true,
            ymdhmsNow,
            { year, month, day ->
                val y = year.toInt()
                // The picker's parts are converted with toInt and rebuilt into a YMDHMSBean only
                // so getYearMonthDay can produce the returned text.
                val m = month.toInt()
                val d = day.toInt()
                val ymdhms = YMDHMSBean(y, m, d)
                returnResult(ymdhms.getYearMonthDay())
            },
            { finish() })


    }

    /**
     * The result goes under the same key the launcher used for the preselected date, so a caller
     * can pass the returned value straight back in.
     */
    private fun returnResult(ymd: String) {
        val intent = Intent()
        intent.putExtra("key_choose_date", ymd)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
