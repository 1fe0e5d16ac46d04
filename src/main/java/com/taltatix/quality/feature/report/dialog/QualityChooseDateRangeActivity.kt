/*
 * Opens a DateRangePicker right away and returns the confirmed range to the caller as "yyyy-MM-dd"
 * strings. createIntent passes the current range in as optional extras. initView parses them,
 * creates and shows the picker, and then attaches a dismiss listener that finishes the activity.
 * Confirming sets the result and dismisses, so every dismissal ends the screen. Cancelling leaves
 * no result, so the caller gets RESULT_CANCELED.
 */
package com.taltatix.quality.feature.report.dialog

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.taltatix.quality.LayoutIds
import com.pelmeza.basecore.util.DateFormatUtils
import app.ui.base.activity.BaseActivity
import com.bigkoo.pickerview.listener.OnDismissListener
import java.util.Calendar
import java.util.Date

class QualityChooseDateRangeActivity : BaseActivity() {

    private var dateRangePicker: DateRangePicker? = null

    override fun getLayoutId(): Int = LayoutIds.activityChooseDateRange

    override fun initView() {
        val startDateStr = intent?.getStringExtra(KEY_START_DATE).orEmpty()
        val endDateStr = intent?.getStringExtra(KEY_END_DATE).orEmpty()
        // If the extra is absent or cannot be parsed into a Calendar, the picker starts from the
        // current date.
        val startDate =
            DateFormatUtils.str2Calendar(startDateStr, "yyyy-MM-dd") ?: Calendar.getInstance()
        val endDate =
            DateFormatUtils.str2Calendar(endDateStr, "yyyy-MM-dd") ?: Calendar.getInstance()
        dateRangePicker = DateRangePicker(
            this,
            startDate,
            endDate,
            object : DateRangePicker.RangeSelectListener {
                override fun onRangeSelected(startDate: Date, endDate: Date) {
                    returnDateRange(startDate, endDate, "yyyy-MM-dd")
                    // Dismissing triggers the dismiss listener below, which finishes the activity
                    // with the result already set.
                    dateRangePicker?.dismiss()
                }
            })
        dateRangePicker?.show()
        // This must come after show(), because pickerView does not exist before it and the
        // listener would be dropped.
        dateRangePicker?.setTimeSelectListener(OnDismissListener {
            finish()
        })

    }

    private fun returnDateRange(startDate: Date, endDate: Date, timeFormat: String) {
        val startDateStr = DateFormatUtils.date2Str(startDate, timeFormat)
        val endDateStr = DateFormatUtils.date2Str(endDate, timeFormat)
        val result = Intent().apply {
            putExtra(KEY_START_DATE, startDateStr)
            putExtra(KEY_END_DATE, endDateStr)
        }
        setResult(Activity.RESULT_OK, result)
    }

    companion object {
        private const val KEY_START_DATE = "key_start_date"
        private const val KEY_END_DATE = "key_end_date"

        /**
         * Null dates are left out of the intent, and initView then reads them as empty strings.
         */
        fun createIntent(fragment: Fragment, startDate: String?, endDate: String?): Intent {
            val intent = Intent(fragment.requireContext(), QualityChooseDateRangeActivity::class.java)
            startDate?.let {
                intent.putExtra(KEY_START_DATE, startDate)
            }
            endDate?.let {
                intent.putExtra(KEY_END_DATE, endDate)
            }
            return intent
        }
    }
}
