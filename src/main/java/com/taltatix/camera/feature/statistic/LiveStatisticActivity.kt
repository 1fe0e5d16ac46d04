/*
 * Shows live camera playback duration for a date range, optionally filtered to one device, as a
 * horizontal list of bars. The tab clicks, the range picker and the device picker each update
 * startStr, endStr or equipment and then call fetchHistogram, which passes those fields to the
 * view model. The result returns through the histogram LiveData to updateHistogram.
 * updateHistogram builds one zero-filled bucket per hour or per day from the same fields and fills
 * in the returned durations.
 */
package com.taltatix.camera.feature.statistic

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BindingActivity
import app.ui.helper.showToastMessage
import com.taltatix.baseui.widget.DateRangePicker
import com.taltatix.camera.CameraResIds
import com.taltatix.camera.LayoutIds
import com.taltatix.camera.databinding.ActivityLiveStatisticBinding
import com.taltatix.camera.entity.request.GetLiveCameraHistogramParam
import com.taltatix.camera.entity.response.CameraHistogramBeanWrapper
import com.taltatix.camera.entity.response.LiveEquipmentListBean
import com.taltatix.camera.feature.LiveEquipmentListActivity
import com.taltatix.camera.feature.statistic.histogram.HistogramAdapter
import com.pelmeza.basecore.ext.isResultOk
import com.pelmeza.basecore.util.DateUtils2
import com.pelmeza.basecore.util.DateFormatUtils
import com.xiaojinzi.component.anno.RouterAnno
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

@RouterAnno(path = "LiveStatisticActivity")
class LiveStatisticActivity : BindingActivity<ActivityLiveStatisticBinding>(), View.OnClickListener {

    /**
     * Zero-padded year-month-day, so strings in this format sort in date order;
     * onDateRangeSelected relies on that when it compares them as text.
     */
    private val timeFormat = "yyyy-MM-dd"

    /**
     * Start of the range as a timeFormat string, null until a tab or the picker sets it; read by
     * fetchHistogram, updateDateRangeText and updateHistogram.
     */
    private var startStr: String? = null

    private var endStr: String? = null

    /**
     * Device returned by the device picker; null means no device filter, so fetchHistogram sends a
     * null deviceId.
     */
    private var equipment: LiveEquipmentListBean? = null
    private val statisticViewModel by viewModel<LiveStatisticViewModel>()
    private lateinit var timeAdapter: HistogramAdapter

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        mDataBind.rvHistogram.layoutManager = linearLayoutManager
        timeAdapter = HistogramAdapter()
        mDataBind.rvHistogram.adapter = timeAdapter
        listOf(mDataBind.tvToday, mDataBind.tvLastWeek, mDataBind.tvLastMonth, mDataBind.tvCustomRange,
            mDataBind.tvDeviceName, mDataBind.mIvDel).forEach { it.setOnClickListener(this) }
        // Selecting today on open sets both ends of the range to today and already issues a
        // request.
        onTodayClick()
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onDeviceResult(it)
    }
    override fun initData() {
        super.initData()
        fetchHistogram()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.liveStatistic
    }

    /**
     * Hands the base class the same instance that this activity observes and calls.
     */
    override val viewModel: LiveStatisticViewModel
        get() = statisticViewModel

    override fun onClick(v: View) {
        when (v.id) {
            CameraResIds.today -> {
                onTodayClick()
            }

            CameraResIds.lastMonth -> {
                onLastMonthClick()
            }

            CameraResIds.lastWeek -> {
                onLastWeekClick()
            }

            CameraResIds.customRange -> {
                showDateRangePicker()
            }

            CameraResIds.device -> {
                launcher.launch(LiveEquipmentListActivity.createIntent(this, "2"))
            }

            CameraResIds.clearDevice -> {
                // Acts only when a device is set: it restores the all-devices label, hides the
                // clear icon and fetches again without a device filter.
                if(equipment != null) {
                    equipment = null
                    mDataBind.tvDeviceName.text = "全部"
                    mDataBind.mIvDel.visibility = View.GONE
                    fetchHistogram()
                }
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        // The observer ignores the emitted value and rereads histogram.value, so a null from a
        // failed request makes updateHistogram do nothing and the previous bars stay.
        statisticViewModel.histogram.observe(this) {
            updateHistogram()
        }
    }

    private fun onLastMonthClick() {
        updateTabSelection(CameraResIds.lastMonth)
        // The range runs from one month before today up to today.
        startStr = DateUtils2.getOffsetMonthDateStr(timeFormat, -1, Date())
        endStr = DateFormatUtils.format(timeFormat)
        updateDateRangeText()
        // Bold is applied after updateTabSelection because that call resets every tab to normal
        // weight.
        mDataBind.tvLastMonth.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        fetchHistogram()
    }

    private fun onTodayClick() {
        updateTabSelection(CameraResIds.today)
        startStr = DateFormatUtils.format(timeFormat)
        endStr = DateFormatUtils.format(timeFormat)
        updateDateRangeText()
        mDataBind.tvToday.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        fetchHistogram()
    }

    private fun onLastWeekClick() {
        updateTabSelection(CameraResIds.lastWeek)
        startStr = DateUtils2.getOffsetWeekDateStr(timeFormat, -1, Date())
        endStr = DateFormatUtils.format(timeFormat)
        updateDateRangeText()
        mDataBind.tvLastWeek.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        fetchHistogram()
    }

    private fun onDateRangeSelected(start: Date, end: Date) {
        // This is a text comparison, not a day count: a positive value means the start string
        // sorts after today's, so a future start is rejected with a toast and the range is left
        // unchanged.
        val daysDiff = DateFormatUtils.date2Str(start, timeFormat).compareTo(DateFormatUtils.format(timeFormat))
        if (daysDiff > 0) {
            showToastMessage("开始日期不能大于当前日期")
        } else {
            startStr = DateFormatUtils.date2Str(start, timeFormat)
            endStr = DateFormatUtils.date2Str(end, timeFormat)
            updateDateRangeText()
            fetchHistogram()
        }
    }

    private fun showDateRangePicker() {
        // The custom tab is marked before the picker opens, so it stays selected even if no range
        // is picked.
        updateTabSelection(CameraResIds.customRange)
        mDataBind.tvCustomRange.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // The picker opens on the current range; an unset or unparsable string falls back to the
        // current time.
        val picker = DateRangePicker(this, DateFormatUtils.str2Calendar(startStr ?: "", timeFormat) ?: Calendar.getInstance(),
            DateFormatUtils.str2Calendar(endStr ?: "", timeFormat) ?: Calendar.getInstance(),
            booleanArrayOf(true, true, true, false, false, false),
            timeFormat, object : DateRangePicker.DateRangeListener {
                override fun onRangeSelected(startDate: Date, endDate: Date) = onDateRangeSelected(startDate, endDate)
            })
        picker.show()
    }

    /**
     * Marks only the tab whose id matches and resets all four tabs to normal weight; callers bold
     * the chosen tab afterwards.
     */
    private fun updateTabSelection(selectedTabId: Int) {
        mDataBind.tvToday.isSelected = mDataBind.tvToday.id == selectedTabId
        mDataBind.tvLastMonth.isSelected = mDataBind.tvLastMonth.id == selectedTabId
        mDataBind.tvLastWeek.isSelected = mDataBind.tvLastWeek.id == selectedTabId
        mDataBind.tvCustomRange.isSelected = mDataBind.tvCustomRange.id == selectedTabId

        mDataBind.tvToday.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        mDataBind.tvLastMonth.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        mDataBind.tvLastWeek.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        mDataBind.tvCustomRange.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    @SuppressLint("SetTextI18n")
    private fun updateDateRangeText() {
        mDataBind.tvDateRange.text = "$startStr 至 $endStr"
    }

    private fun fetchHistogram() {
        // Built from the current fields on every call, so each request carries the latest range
        // and device.
        val param = GetLiveCameraHistogramParam().apply {
            this.startAt = startStr
            this.endAt = endStr
            this.deviceId = equipment?.deviceId
        }
        statisticViewModel.getCameraHistogram(param)
    }

    private fun onDeviceResult(result: ActivityResult){
        // The label and the request change only when the result is OK and holds a non-null
        // key_bean; an extra holding null still clears equipment but leaves the screen as it was.
        if (isResultOk(result)) {
            result.data?.apply {
                if (this.hasExtra("key_bean")) {
                    val bean = this.getSerializableExtra("key_bean") as LiveEquipmentListBean?
                    equipment = bean
                    bean?.run {
                        mDataBind.tvDeviceName.text = this.deviceName
                        mDataBind.mIvDel.visibility = View.VISIBLE
                        fetchHistogram()
                    }
                }
            }
        }
    }

    private fun updateHistogram() {
        val data = statisticViewModel.histogram.value
        if (data != null) {
            // totalDuration is shown as received, with 0 when it is missing.
            mDataBind.tvTotalDuration.text = data.totalDuration ?: "0"
            val data1 = data.statisticVos ?: arrayListOf()
            val currentDateStr = DateFormatUtils.format(timeFormat)

            val beanList = mutableListOf<CameraHistogramBeanWrapper.CameraHistogramBean>()
            // Equal ends mean a single day, which is laid out as hourly buckets labelled 1 to end;
            // any other range gets one bucket per day.
            if(TextUtils.equals(startStr,endStr)) { // 同一天
                val now = Calendar.getInstance()
                // A past day gets all 24 hours, while today stops at the current hour: at 14:30
                // the buckets run from 1 to 14. Just after midnight the hour is 0, so 1..0 is
                // empty and no buckets are built.
                var end = 24
                if(TextUtils.equals(currentDateStr,startStr)) {
                    end = now.get(Calendar.HOUR_OF_DAY)
                }
                (1..end).forEach {
                    beanList.add(CameraHistogramBeanWrapper.CameraHistogramBean(0L, null, it.toString()).apply { timeType = "1" })
                }
                // Each bucket starts at 0L and takes the duration of any returned entry with the
                // same playHour text; if several entries match, the last one wins.
                beanList.forEach { bean ->
                    data1.forEach {
                        if(TextUtils.equals(bean.playHour,it.playHour)) {
                            bean.playDuration = it.playDuration
                        }
                    }
                }
            }else {
                // Buckets cover start through end inclusive: a daysDiff of 6 gives 7 daily
                // buckets, each dated start plus its index. A negative value leaves the list
                // empty.
                val daysDiff = DateUtils2.getDaysBetween(startStr, endStr, timeFormat)

                if (daysDiff >= 0) {
                    (0..daysDiff).forEach {
                        val dateStr = DateUtils2.getOffsetDayDateStr(timeFormat, it, DateFormatUtils.str2Date(startStr, timeFormat))
                        beanList.add(CameraHistogramBeanWrapper.CameraHistogramBean(0L, dateStr, null).apply {
                            // timeType depends only on the last-month tab, so the last-week and
                            // custom ranges both get 3.
                            if (mDataBind.tvLastMonth.isSelected) {
                                timeType = "2"
                            }else {
                                timeType = "3"
                            }
                        })
                    }
                }
                // Days with no returned entry keep 0L; matching uses the exact playDate text, so
                // returned dates must use the same format.
                beanList.forEach { bean ->
                    data1.forEach {
                        if(TextUtils.equals(bean.playDate,it.playDate)) {
                            bean.playDuration = it.playDuration
                        }
                    }
                }
            }
            // The largest bucket duration is passed to the adapter, with null durations counted as
            // 0, and 0 when the list is empty.
            val max = beanList.maxOfOrNull { it.playDuration ?: 0L }
            timeAdapter.maxDuration = max ?: 0L
            timeAdapter.setList(beanList)
            // Scrolls to the last bucket, which is the latest hour or day.
            mDataBind.rvHistogram.scrollToPosition(timeAdapter.data.size - 1)
        }
    }
}
