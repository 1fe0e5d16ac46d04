/*
 * Shows one day's attendance clock records. On start it selects today, writes the date into the
 * section title and asks the view model to load that day. Tapping the date area opens a picker
 * that ends at today, and a chosen date follows the same title-then-load path. Each response from
 * the view model's LiveData drives three things: the tip banner, the shift label and the record
 * list. selectedDate keeps the picker's starting position in step with the last choice. The
 * adapter used by loadRecordsForDate is assigned in initView, so initView has to have run before
 * initData.
 */
package com.belmemex.attendance.feature.record

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BindingActivity
import com.taltatix.baseui.widget.wheelpicker.DatePickerHelper
import com.taltatix.baseui.widget.wheelpicker.entity.DateEntity
import com.pelmeza.basecore.entity.YMDHMSBean
import com.pelmeza.basecore.util.DateFormatUtils
import com.pelmeza.basecore.util.DateUtils2
import com.belmemex.attendance.AttendanceIds
import com.belmemex.attendance.AttendanceLayouts
import com.belmemex.attendance.binding.ListLayoutBinding
import com.belmemex.attendance.entity.response.AttendanceRecordBean
import com.belmemex.attendance.feature.record.adapter.RecordAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Date

/**
 * 按日期查看考勤打卡记录。
 */
class AttendanceClockRecordActivity : BindingActivity<ListLayoutBinding>(), View.OnClickListener {
    /**
     * The view model is resolved through Koin on first access, without synchronization, so all
     * access is expected from the main thread. viewModel and requireViewModel both return this
     * single instance.
     */
    private val viewModelDelegate = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(null, AttendanceClockRecordViewModel::class, null)
    }

    /**
     * Assigned in initView. Reaching loadRecordsForDate before that assignment throws, because the
     * property is lateinit.
     */
    private lateinit var adapter: RecordAdapter
    /**
     * Holds the year, month and day of the date now shown, and sets the picker's initial
     * selection. It is null only until initData runs.
     */
    private var selectedDate: YMDHMSBean? = null

    private fun requireViewModel(): AttendanceClockRecordViewModel = viewModelDelegate.value

    override val viewModel: AttendanceClockRecordViewModel
        get() = requireViewModel()

    override fun getLayoutId(): Int = AttendanceLayouts.activity_attendance_clock_record

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        // The title and the query use this string in the yyyy-MM-dd pattern. selectedDate is built
        // separately, from the numeric year, month and day.
        val todayString = DateFormatUtils.formatCurrentDate("yyyy-MM-dd")
        selectedDate = YMDHMSBean(
            DateUtils2.getYear(Date()),
            DateUtils2.getMonth(Date()),
            DateUtils2.getDay(Date())
        )
        mDataBind.sectionTitleText.text = todayString
        loadRecordsForDate(todayString)
    }

    override fun initView() {
        mDataBind.listView.layoutManager = LinearLayoutManager(this)
        adapter = RecordAdapter(this)
        mDataBind.listView.adapter = adapter
    }

    override fun onClick(v: View) {
        // Only the date selection area reacts to clicks. Any other view id is ignored.
        if (v.id == AttendanceIds.date_select_layout) {
            showDatePicker()
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Every emission rebinds the whole screen, including the null that is published after a
        // failed request.
        requireViewModel().recordsLiveData.observe(this) { response ->
            bindRecords(response)
        }
    }

    private fun showDatePicker() {
        val datimeEntity = DatePickerHelper.toDatimeEntity(selectedDate).date
        DatePickerHelper.showDatePicker(
            this,
            "日期",
            DateEntity.yearOnFuture(-1),
            DateEntity.today(),
            datimeEntity
        ) { year, month, day ->
            onDateSelected(year, month, day)
        }
    }

    /**
     * The picker returns strings. If any part fails toInt, the exception is thrown before
     * selectedDate, the title or the query change, so the previous date stays shown.
     */
    private fun onDateSelected(year: String, month: String, day: String) {
        try {
            selectedDate = YMDHMSBean(year.toInt(), month.toInt(), day.toInt())
            // The picker's text is used as given, so the zero padding here follows the picker
            // rather than the yyyy-MM-dd pattern used in initData.
            val date = "$year-$month-$day"
            mDataBind.sectionTitleText.text = date
            loadRecordsForDate(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The adapter gets the date before the request is sent, so rows bound when the response
     * arrives see the new date. The result comes back asynchronously through recordsLiveData.
     */
    private fun loadRecordsForDate(date: String) {
        adapter.setSelectedDate(date)
        requireViewModel().getAttendanceRecords(date)
    }

    private fun bindRecords(response: AttendanceRecordBean?) {
        // The banner is shown only when bottomMsg is non-empty. A null response hides it.
        mDataBind.mLLTopTip.visibility = if (TextUtils.isEmpty(response?.bottomMsg)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        mDataBind.moreText.text = response?.bottomMsg
        val schedule = response?.schedule
        // A schedule with an empty or null scheduleId counts as no schedule and shows "无排班".
        if (schedule != null && !TextUtils.isEmpty(schedule.scheduleId)) {
            mDataBind.countText.text = schedule.shiftName
        } else {
            mDataBind.countText.text = "无排班"
        }
        // A null response and a null records field both take the empty-list path.
        val records = response?.records ?: emptyList()
        if (records.isNotEmpty()) {
            adapter.setList(records)
        } else {
            // The previous day's rows are cleared before the empty layout is set, so switching to
            // a day with no records leaves no stale entries.
            adapter.setList(ArrayList())
            adapter.setEmptyView(AttendanceLayouts.layout_attendance_empty)
        }
    }
}
