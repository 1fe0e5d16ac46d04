/*
 * Shows how long live cameras were played over a chosen date range, for all devices or for one
 * picked device. The today, week and month tabs, the custom range dialog, and picking or clearing
 * a device each rewrite startDate, endDate or selectedDevice, then call requestHistogram to query
 * the view model. Each value the view model posts to histogramData reaches updateHistogram through
 * subscribe. That method builds a gap-free row of buckets (hours for a single day, days
 * otherwise), fills in the returned durations and passes them to the horizontal adapter.
 * mTimeAdapter is created in initView, so results must not arrive before initView has run.
 */
package com.belmemex.wnyg.main.service.live.statistic

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.utils.KQDate
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.ActivityLiveStatisticBinding
import com.belmemex.wnyg.entity.request.GetLiveCameraHistogramParam
import com.belmemex.wnyg.entity.response.CameraHistogramBeanWrapper
import com.belmemex.wnyg.entity.response.LiveEquipmentListBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.live.LiveEquipmentListActivity
import com.belmemex.wnyg.main.service.live.statistic.adapter.LiveStatisticTimeAdapter
import com.belmemex.wnyg.utils.DateUtils
import com.belmemex.wnyg.widget.DateRangePickerDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

class LiveStatisticActivity : BaseActivity<ActivityLiveStatisticBinding>(), View.OnClickListener {

    // 显示在页面上的时间格式
    private val timeFormat = "yyyy-MM-dd"
    /**
     * Both dates are held in timeFormat and stay null until a tab sets them. When the two strings
     * are equal, updateHistogram draws hourly buckets instead of daily ones.
     */
    private var startDate: String? = null
    private var endDate: String? = null

    private val mViewModel: LiveStatisticViewModel by viewModel()

    // 选中的设备信息
    private var selectedDevice: LiveEquipmentListBean? = null

    /**
     * Created in initView and used by updateHistogram on every histogram update.
     */
    private lateinit var mTimeAdapter: LiveStatisticTimeAdapter

    /**
     * Only acts when the picker returns OK with a "key_bean" extra. The current date range is
     * kept, so picking a device only narrows the same query.
     */
    private val deviceLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (ActivityResultUtils.isResultOk(result)) {
            val intent = result.data
            if (intent != null && intent.hasExtra("key_bean")) {
                val newDevice = intent.getSerializableExtra("key_bean") as LiveEquipmentListBean?
                selectedDevice = newDevice
                if (newDevice != null) {
                    mDataBind.mDeviceNameTv.text = newDevice.deviceName
                    mDataBind.mIvDel.visibility = View.VISIBLE
                    requestHistogram()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        requestHistogram()
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mDataBind.mTimeRecycler.apply {
            // Horizontal layout lets many buckets scroll sideways; updateHistogram scrolls to the
            // newest one.
            layoutManager = LinearLayoutManager(this@LiveStatisticActivity, RecyclerView.HORIZONTAL, false)
            mTimeAdapter = LiveStatisticTimeAdapter()
            adapter = mTimeAdapter
        }
        selectToday()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 清空设备
            R.id.mIvDel -> {
                // Does nothing when no device is selected, so tapping delete while "全部" is shown
                // sends no extra request.
                selectedDevice?.let {
                    selectedDevice = null
                    mDataBind.mDeviceNameTv.text = "全部"
                    mDataBind.mIvDel.visibility = View.GONE
                    requestHistogram()
                }
            }
            // 选择设备
            R.id.mDeviceNameTv -> {
                deviceLauncher.launch(LiveEquipmentListActivity.createIntent(this, "2"))
            }
            // 选择今日
            R.id.mTodayTv -> {
                selectToday()
            }
            // 选择周
            R.id.mWeekTv -> {
                selectWeek()
            }
            // 选择月
            R.id.mMonthTv -> {
                selectMonth()
            }
            // 选择日期
            R.id.mDateTv -> {
                showDateRangePicker()
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.histogramData.observe(this, Observer<CameraHistogramBeanWrapper> {
            updateHistogram()
        })
    }

    private fun showDateRangePicker() {
        // The custom tab is highlighted as soon as the dialog opens, before the user confirms a
        // range.
        setTabSelected(R.id.mDateTv)
        mDataBind.mDateTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        val toggle = booleanArrayOf(true, true, true, false, false, false)
        // If a date is null or cannot be parsed, the picker starts at the current time.
        val calendar1 = KQDate.str2Calendar(startDate ?: "", timeFormat) ?: Calendar.getInstance()
        val calendar2 = KQDate.str2Calendar(endDate ?: "", timeFormat) ?: Calendar.getInstance()
        DateRangePickerDialog(this, calendar1, calendar2, toggle, timeFormat) { startDate, endDate ->
            val sda = DateUtils.date2Str(startDate, timeFormat)
            val currentDate = DateUtils.getCurDateStr(timeFormat)
            // A plain string comparison works here because zero-padded year-month-day strings sort
            // in the same order as the days they name. Only the start date is checked.
            if (sda > currentDate) {
                ToastUtils.showToast("开始日期不能大于当前日期")
                return@DateRangePickerDialog
            }
            // The lambda parameters shadow the fields, so `this.` is needed to write the
            // activity's dates.
            this.startDate = DateUtils.date2Str(startDate, timeFormat)
            this.endDate = DateUtils.date2Str(endDate, timeFormat)
            updateDateRangeText()
            requestHistogram()
        }.showPicker()
    }

    @SuppressLint("SetTextI18n")
    private fun updateDateRangeText() {
        mDataBind.mDateRangeTv.text = "$startDate 至 $endDate"
    }

    private fun requestHistogram() {
        mViewModel.getCameraHistogram(
            GetLiveCameraHistogramParam().apply {
                this.startAt = this@LiveStatisticActivity.startDate
                this.endAt = this@LiveStatisticActivity.endDate
                this.deviceId = this@LiveStatisticActivity.selectedDevice?.deviceId
            }
        )
    }

    private fun updateHistogram() {
        // A null value is ignored and the current chart is left as it is.
        mViewModel.histogramData.value?.let { wrapper ->
            mDataBind.mDurationTv.text = wrapper.totalDuration ?: "0"

            // If the response has no list, every bucket keeps its zero duration.
            val statisticVos = wrapper.statisticVos ?: arrayListOf()
            // 今天
            val currentDate = DateUtils.getCurDateStr(timeFormat)
            // 最终结果列表
            val resultList = arrayListOf<CameraHistogramBeanWrapper.CameraHistogramBean>()
            // 是否选择同一天
            val isSameDay = TextUtils.equals(startDate, endDate)
            // For a single day there is one bucket per hour from 1 up to the current hour when the
            // day is today, or up to 24 otherwise. For example, at 14:xx today this gives the
            // labels "1" to "14". Just after midnight the hour is 0, the range is empty and the
            // chart is cleared.
            if (isSameDay) {
                // 同一天按小时展示，当天只展示到当前小时
                val hour = if (TextUtils.equals(currentDate, startDate)) {
                    // 今天
                    Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                } else {
                    24
                }
                (1..hour).forEach {
                    resultList.add(CameraHistogramBeanWrapper.CameraHistogramBean(0L, null, it.toString()).apply {
                        this.timeType = "1"
                    })
                }
                // Buckets are matched to response rows by exact string equality on playHour, so a
                // returned hour must be written like the labels above to be shown. If several rows
                // share an hour, the last one wins.
                resultList.forEach { item ->
                    statisticVos.forEach { sItem ->
                        if (TextUtils.equals(item.playHour, sItem.playHour)) {
                            item.playDuration = sItem.playDuration
                        }
                    }
                }
            } else {
                // The range 0..offset includes both ends, so an offset of 7 gives 8 daily buckets
                // starting at startDate.
                val offset = DateUtils.getDaysBetween(startDate, endDate, timeFormat)
                (0..offset).forEach {
                    // This shadows the outer currentDate and holds the label of the day for this
                    // bucket.
                    val currentDate = DateUtils.getDayOffsetDateStr(timeFormat, it, DateUtils.str2Date(startDate, timeFormat))
                    resultList.add(CameraHistogramBeanWrapper.CameraHistogramBean(0L, currentDate, null).apply {
                        // Daily buckets get timeType "2" on the month tab and "3" on the week or
                        // custom tab. Hourly buckets use "1".
                        if (mDataBind.mMonthTv.isSelected) {
                            timeType = "2"
                        } else {
                            timeType = "3"
                        }
                    })
                }
                resultList.forEach { item ->
                    statisticVos.forEach { sItem ->
                        if (TextUtils.equals(item.playDate, sItem.playDate)) {
                            item.playDuration = sItem.playDuration
                        }
                    }
                }
            }

            // 最大时长
            val maxDuration = resultList.maxOfOrNull { it.playDuration ?: 0L } ?: 0L
            // The maximum is handed to the adapter before the list, and with no data it is 0.
            // After the list is set, the chart scrolls to the last bucket. An empty list scrolls
            // to position -1.
            mTimeAdapter.setMaxDuration(maxDuration)
            // 更新数据
            mTimeAdapter.u0(resultList)
            // 滑动到最后
            mDataBind.mTimeRecycler.scrollToPosition(mTimeAdapter.data.size - 1)
        }
    }

    private fun selectToday() {
        // setTabSelected resets every tab to normal weight, so the bold set below must come after
        // this call.
        setTabSelected(R.id.mTodayTv)
        startDate = DateUtils.getCurDateStr(timeFormat)
        endDate = DateUtils.getCurDateStr(timeFormat)
        updateDateRangeText()
        mDataBind.mTodayTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        requestHistogram()
    }

    private fun selectWeek() {
        setTabSelected(R.id.mWeekTv)
        // The start is one week before today (offset -1 in week units) and the end is today.
        startDate = DateUtils.getWeekOffsetDateStr(timeFormat, -1, Date())
        endDate = DateUtils.getCurDateStr(timeFormat)
        updateDateRangeText()
        mDataBind.mWeekTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        requestHistogram()
    }

    private fun selectMonth() {
        setTabSelected(R.id.mMonthTv)
        // The start is one month before today and the end is today. Because the range spans more
        // than one day, the chart shows daily buckets.
        startDate = DateUtils.getMonthOffsetDateStr(timeFormat, -1, Date())
        endDate = DateUtils.getCurDateStr(timeFormat)
        updateDateRangeText()
        mDataBind.mMonthTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        requestHistogram()
    }

    /**
     * Exactly one of the four tabs ends up selected, the one whose id matches, and all four are
     * reset to normal weight. Callers make the chosen tab bold afterwards.
     */
    private fun setTabSelected(id: Int) {
        mDataBind.mTodayTv.isSelected = mDataBind.mTodayTv.id == id
        mDataBind.mMonthTv.isSelected = mDataBind.mMonthTv.id == id
        mDataBind.mWeekTv.isSelected = mDataBind.mWeekTv.id == id
        mDataBind.mDateTv.isSelected = mDataBind.mDateTv.id == id
        mDataBind.mTodayTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        mDataBind.mMonthTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        mDataBind.mWeekTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        mDataBind.mDateTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    override fun getLayoutId(): Int = R.layout.activity_live_statistic

    override fun getViewModel(): LiveStatisticViewModel = mViewModel
}
