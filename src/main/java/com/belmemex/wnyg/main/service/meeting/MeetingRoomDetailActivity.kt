/*
 * Shows one meeting room's details and its booking timeline for a chosen day, and lets the user
 * pick a date, a time section, a reminder and a theme before submitting a reservation. initView
 * reads the date from the intent; later, week-calendar clicks or the wheel date picker overwrite
 * currentDate and call initData, which asks the view model for that day's room detail again. The
 * roomDetail observer in subscribe builds a fresh timeChooseBean from the returned time units,
 * refreshes the room card and scroll view, then opens the time chooser and possibly a grab tip.
 * Submitting reads the bean's valid section and the reminder value kept in mTvNotifyTime's tag; a
 * successful result posts a refresh event and opens order history. currentDate is lateinit and
 * first assigned in initView, so loadRoomDetail would throw if it ran before initView.
 */
package com.belmemex.wnyg.main.service.meeting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.ImagePreviewExt
import com.belmemex.wnyg.utils.DateUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.MeetingRoomDetailBinding
import com.belmemex.wnyg.entity.local.MeetingRoomTimeChooseLocalBean
import com.belmemex.wnyg.entity.response.MeetingRoomBean
import com.pelmeza.basecore.entity.NameAndValueBean
import com.belmemex.wnyg.ext.ToastUtils
import app.ui.helper.loadImage
import com.belmemex.wnyg.extension.setDebouncedClickListener as onViewClick
import com.belmemex.wnyg.main.service.meeting.dialog.TimeChooseDialog
import com.belmemex.wnyg.main.service.meeting.record.MyMeetingRoomOrderHistoryActivity
import com.belmemex.wnyg.main.service.meeting.util.MeetingTimeUtil
import com.belmemex.wnyg.widget.CommTitleLayout
import com.taltatix.baseui.widget.dialog.ConfirmDialog3 as MessageDialog
import com.taltatix.baseui.widget.dialog.SelectDialog as PickerDialog
import com.taltatix.baseui.widget.wheelpicker.DatePicker
import com.taltatix.baseui.widget.wheelpicker.entity.DateEntity
import com.taltatix.baseui.widget.wheelpicker.formatter.DateFormatter
import com.necer.enumeration.CheckModel
import com.necer.enumeration.DateChangeBehavior

class MeetingRoomDetailActivity  : BindingActivity<MeetingRoomDetailBinding>() , View.OnClickListener{

    companion object {
        /**
         * Packs the room id, the day and the scan flag into extras under the keys that roomId,
         * isScanFlag and initView read back; the day is later parsed as yyyy-MM-dd, so callers
         * must pass that format.
         */
        fun start(
            act: Activity,
            roomId: String,
            date: String,
            isScan: Boolean
        ) {
            val intent = Intent(act, MeetingRoomDetailActivity::class.java)
            intent.putExtra("key_id", roomId)
            intent.putExtra("key_date", date)
            intent.putExtra("key_is_scan_flag", isScan)
            act.startActivity(intent)
        }
    }

    private val requireViewModel: MeetingRoomListViewModel by viewModels()
    /**
     * The day being viewed and booked, always held as yyyy-MM-dd; every reload and the submit
     * request use it.
     */
    private lateinit var currentDate: String
    /**
     * Assigned only in the roomDetail observer; the submit button checks isInitialized before
     * submitBooking reads roomId from it.
     */
    private lateinit var meetingRoomData: MeetingRoomBean
    /**
     * Null until the first room detail arrives; replaced on each detail load and again whenever
     * the time chooser confirms a selection.
     */
    private var timeChooseBean: MeetingRoomTimeChooseLocalBean? = null

    /**
     * Falls back to an empty string when the extra is missing, and that empty id is still sent to
     * the view model.
     */
    private val roomId: String by lazy { intent.getStringExtra("key_id") ?: "" }
    private val isScanFlag: Boolean by lazy { intent.getBooleanExtra("key_is_scan_flag", false) }

    /**
     * Initial selection for the wheel date picker: created as today on first open, then
     * overwritten with each picked date so reopening starts there.
     */
    private var datePickerData: DateEntity? = null

    /**
     * Lets the observer replace the calendar's 7-day default interval with the room's
     * preReserveDays range only on the first detail load.
     */
    private var dateRangeSet = false

    override val viewModel: MeetingRoomListViewModel get() = requireViewModel

    override fun getLayoutId(): Int = R.layout.meeting_room_detail

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Resets the form for a newly chosen day: the reminder goes back to its default text with
        // tag "15", both time texts are cleared, and the old bean's selection is reset until the
        // observer builds a new one.
        loadRoomDetail()
        mDataBind.mTvNotifyTime.text = "开始前15分钟"
        // The tag, not the text, carries the reminder value: showUserPicker compares entries
        // against it and submitBooking sends it.
        mDataBind.mTvNotifyTime.tag = "15"
        mDataBind.mTvMeetingTime.text = ""
        mDataBind.mTvChooseTime.text = ""
        timeChooseBean?.resetChoose()
    }

    private fun loadRoomDetail() {
        requireViewModel.getMeetingRoomDetail(roomId, currentDate)
    }

    /**
     * 更新日期显示
     */
    @SuppressLint("SetTextI18n")
    private fun updateDateText() {
        // Renders currentDate through MeetingTimeUtil into the header date view; it is called
        // after every change to currentDate.
        val dateText = MeetingTimeUtil.formatDateShow(currentDate)
        mDataBind.mTvDate.setText(dateText)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Defaults to today as yyyy-MM-dd when no date extra is passed; this must run before
        // anything reads currentDate.
        currentDate = intent.getStringExtra("key_date") ?: DateUtils.formatNow("yyyy-MM-dd")
        updateDateText()

        mDataBind.mTitleBar.tvRight.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.meeting_secondary_text
            )
        )
        mDataBind.mTitleBar.setRightClickListener(object : CommTitleLayout.RightClickListener {
            override fun onRightClick(view: View) {
                goActivity(MyMeetingRoomOrderHistoryActivity::class.java, false)
            }
        })

        mDataBind.meetingRoomLayout.mCoverIv.onViewClick {
            // Taps before the detail has loaded are ignored; null image URLs become empty strings
            // and the preview opens on the first image.
            val roomDetail = requireViewModel.roomDetail().value ?: return@onViewClick
            if (!roomDetail.files.isNullOrEmpty()) {
                ImagePreviewExt.previewImages(
                    this@MeetingRoomDetailActivity,
                    roomDetail.files.map { it.imageUrl ?: "" }, 0)
            }
        }

        mDataBind.mWeekCalendar.let { calendar ->
            val dateStr = DateUtils.convertFormat(currentDate, "MM月dd日", "yyyy-MM-dd")
            // Converts currentDate from yyyy-MM-dd to the month-day form shown in brackets next to
            // the calendar.
            mDataBind.mTvCalendarDate.text = "（${dateStr}）"

            // 设置自定义绘制器
            val painter = MeetingCalendarPainter(this, calendar)
            calendar.setCalendarPainter(painter)

            // 设置选择模式
            calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED)

            // The jump to the opening day is posted so it runs on a later pass of the UI loop
            // instead of inside initView.
            calendar.post {
                // 跳转到指定日期
                calendar.jumpDate(currentDate)
            }

            // 设置日期范围限制：从今天到7天后
            val maxDate =
                DateUtils.getDayOffsetDateStr("yyyy-MM-dd", 7, java.util.Date())
            // Provisional range of today to 7 days ahead; the first roomDetail result narrows or
            // widens it to the room's preReserveDays.
            calendar.setDateInterval(
                DateUtils.formatNow("yyyy-MM-dd"),  // 最小日期 今天
                maxDate                                // 最大日期 7天后
            )

            // 设置日期选择监听
            calendar.setOnCalendarChangedListener { _, _, _, localDate, dateChangeBehavior ->
                if (dateChangeBehavior == DateChangeBehavior.CLICK) {
                    // Only changes reported with CLICK behaviour reload data; any other change
                    // behaviour is ignored, and a click with no date returns without reloading.
                    if (localDate != null) {
                        currentDate = localDate.toString("yyyy-MM-dd")
                        updateDateText()
                    } else {
                        return@setOnCalendarChangedListener
                    }

                    mDataBind.mTvCalendarDate.text = "（" + localDate.toString("MM月dd日") + "）"
                    // 获取新日期的时间轴数据
                    initData()
                }
            }
        }


        // The first tap only starts loading the reminder list; the notifyTimeList observer then
        // opens the picker once the data arrives, and later taps open it directly.
        mDataBind.mLLMeetingNotify.onViewClick {
            if (requireViewModel.notifyTimeList().value != null) {
                showUserPicker()
            } else {
                requireViewModel.loadNotifyTimeList()
            }
        }

        // When the scroll view reports a start and end, both are cut from HH:mm:ss to HH:mm and
        // timed on currentDate; for example 09:00:00 to 10:30:00 becomes 09:00-10:30 with a
        // 90-minute difference passed to formatTimeDiff. If either is empty, the line is cleared.
        mDataBind.mOrderScrollView.onDurationChangeListener = (object :
            MeetingOrderScrollView.OnDurationChangeListener {
            override fun onDurationChanged(startTime: String?, endTime: String?) {
                if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                    // 移除秒级别显示，统一改为HH:mm格式
                    val start = DateUtils.convertFormat(startTime ?: "", "HH:mm", "HH:mm:ss")
                    val end = DateUtils.convertFormat(endTime ?: "", "HH:mm", "HH:mm:ss")
                    val duration = DateUtils.formatTimeDiff(
                        DateUtils.getTimeDiff(
                            "$currentDate $start",
                            "$currentDate $end",
                            "yyyy-MM-dd HH:mm"
                        )
                    )
                    mDataBind.mTvMeetingTime.text = "会议时间:    $currentDate $start-$end $duration"
                } else {
                    mDataBind.mTvMeetingTime.text = ""
                }
            }
        })
        // Checks run in order: a theme, then a valid time section, then loaded room data; the
        // first failure stops the submit.
        mDataBind.mTvSubmit.setOnClickListener {
            if (TextUtils.isEmpty(mDataBind.mEtMeetingTheme.text.toString())) {
                ToastUtils.showToast("请输入会议主题")
                return@setOnClickListener
            } else if (timeChooseBean?.getValidSection() == null) {
                ToastUtils.showToast("请选择会议开始时间")
                return@setOnClickListener
            }
            if (!this::meetingRoomData.isInitialized) {
                return@setOnClickListener
            }

            // 检查所选时段内是否有人在会议室
            val firstPosition = timeChooseBean?.firstPosition ?: -1
            val lastPosition = timeChooseBean?.lastPosition ?: -1
            var hasSomeoneInRoom = false
            timeChooseBean?.timeList?.forEachIndexed { index, timeUnit ->
                if (index in firstPosition..lastPosition && 2 == timeUnit.reserveStatusValue()) {
                    hasSomeoneInRoom = true
                }
            }

            // When any chosen unit has reserveStatusValue 2, the dialog's confirm button submits
            // with isGrab true and cancel submits nothing; otherwise the booking goes straight
            // through with isGrab false.
            if (hasSomeoneInRoom) {
                // 有人在会议室，显示拦截弹窗
                val dialog = MessageDialog(
                    title = "是否抢占会议室",
                    content = "若有人在会议室，请勿抢占",
                    cancelText = "暂不",
                    confirmText = "立即抢占",
                    onClickListener = {
                        submitBooking(true)
                    }
                )
                dialog.show(supportFragmentManager)
            } else {
                // 无人在会议室，直接提交
                submitBooking(false)
            }
        }
    }

    override fun onClick(v: View) {
        // Routes clicks by view id to the date picker or the time chooser, since the activity
        // itself is the OnClickListener.
        when (v.id) {
            R.id.tv_date -> showDatePicker()
            R.id.ll_time_choose -> showTimeChooser()
        }
    }

    private fun showTimeChooser() {
        // Does nothing before the first detail load. On confirm, the returned bean replaces the
        // field, and the duration text is built from its valid section's start and end, or cleared
        // when getDurationShow yields nothing.
        timeChooseBean?.let { bean ->
            TimeChooseDialog(bean, object : TimeChooseDialog.TimeChooseListener {
                @SuppressLint("SetTextI18n")
                override fun onTimeChosen(chooseBean: MeetingRoomTimeChooseLocalBean) {
                    timeChooseBean = chooseBean
                    val startTime = chooseBean.getValidSection()?.first
                    val endTime = chooseBean.getValidSection()?.second
                    val durationShow = chooseBean.getDurationShow(startTime, endTime, true)
                    if (!TextUtils.isEmpty(durationShow)) {
                        mDataBind.mTvChooseTime.text = durationShow
                    } else {
                        mDataBind.mTvChooseTime.text = ""
                    }


                }
            })
                .show(supportFragmentManager)
        }
    }

    /**
     * 提交预订
     */
    private fun submitBooking(isGrab: Boolean) {
        val theme = mDataBind.mEtMeetingTheme.text.toString()
        // Without a valid section nothing is sent. A null reminder tag is sent as "-1" and a null
        // room id as an empty string.
        val section = timeChooseBean?.getValidSection()
        section?.let { (first, last) ->
            val tag = mDataBind.mTvNotifyTime.tag as String?
            requireViewModel.submitReserve(
                meetingRoomData.roomId ?: "",
                theme,
                currentDate,
                first,
                last,
                tag ?: "-1",
                isGrab
            )
        }

    }

    /**
     * 当前时间所在的时段已被他人预定且不可直接抢占时，提示多久后可抢占
     */
    private fun showGrabTipIfNeeded() {
        // Shows a tip only when detail and bean exist, the room supports grabbing, and the current
        // time maps to a non-negative unit index.
        requireViewModel.roomDetail().value ?: return
        val chooseBean = timeChooseBean ?: return
        if (!chooseBean.supportGrab()) return

        val startPosition = chooseBean.calculateCurrentTimePosition()
        if (startPosition >= 0) {
            try {
                // 当前时间所在的时间单元
                val currentTimeUnit = chooseBean.timeList[startPosition]
                // The booked range is found starting from the current unit, and its first index is
                // taken as the unit whose booker and end time appear in the tip.
                val range = MeetingTimeUtil.findBookedRange(startPosition, chooseBean.timeList)
                val bookTime = range.first
                val bookTimeUnit = chooseBean.timeList[bookTime]
                // Stops unless the current unit cannot be grabbed and has reserveStatusValue 2.
                if (currentTimeUnit.grabValue() || currentTimeUnit.reserveStatusValue() != 2) {
                    return
                }
                val dateFormat = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss")
                // 预订时间结束时间
                val endTimeStr = "${chooseBean.bookDateDayShow()} ${bookTimeUnit.endTime}"
                // The difference between now and the booking's end on the booked day is divided by
                // 60000 to turn milliseconds into whole minutes; for example 1,500,000 ms gives
                // 25.
                val endTime = DateUtils.getTimeDiff(dateFormat, endTimeStr, "yyyy-MM-dd HH:mm:ss") / 60000
                val name = (bookTimeUnit.applyUserName ?: "其他人") + "已预定当前时段"
                val content = "若无人在会议室，${endTime}分钟后可抢占"

                val dialog = MessageDialog(
                    title = name,
                    content = content,
                    cancelText = "我知道了",
                    confirmText = "预约其他时段",
                )
                dialog.show(supportFragmentManager)

            } catch (e: Exception) {
                // Index or parsing failures anywhere in the block are only printed, so no tip is
                // shown.
                e.printStackTrace()
            }
        }
    }

    /**
     * 显示日期选择器
     */
    @SuppressLint("SetTextI18n")
    private fun showDatePicker() {
        // First open seeds the wheel with today's year, month and day.
        if (datePickerData == null) {
            datePickerData = DateEntity().apply {
                this.setYear(DateUtils.year(java.util.Date()))
                this.setMonth(
                    DateUtils.getMonth(
                        java.util.Date()
                    )
                )
                this.setDay(
                    DateUtils.getDay(
                        java.util.Date()
                    )
                )
            }
        }
        // Needs loaded detail: the selectable range runs from today to preReserveDays ahead,
        // starting at datePickerData.
        val roomDetail = requireViewModel.roomDetail().value ?: return
        val maxPreReserveDays = roomDetail.preReserveDays // 最大可预定天数
        val picker = DatePicker(this).apply {
            wheelLayout.apply {
                // 设置日期模式
                setDateMode(0)
                setDateFormatter(DateFormatter())
                setDateRange(
                    DateEntity.today(),
                    DateEntity.dayOnFuture(maxPreReserveDays),
                    datePickerData
                )
                setCurtainEnabled(true)
                setIndicatorEnabled(true)
                setIndicatorSize(resources.displayMetrics.density * 2)
                setTextColor(Color.BLACK)
                setTextSize(SizeUtils.sp2px(14f).toFloat())
                setSelectedTextColor(Color.BLACK)
            }
        }
            .apply {
                // The picked values are stored back into datePickerData, the month and day are
                // formatted by DateFormatter to rebuild currentDate, and then the header and day's
                // data are refreshed.
                setOnPickedListener { year, month, day ->
                    val wheelDateFormatter = DateFormatter()
                    val formattedMonth = wheelDateFormatter.formatMonth(month.toInt())
                    val formattedDay = wheelDateFormatter.formatDay(day.toInt())
                    datePickerData?.setYear(year.toInt())
                    datePickerData?.setMonth(month.toInt())
                    datePickerData?.setDay(day.toInt())
                    currentDate = "${year}-${formattedMonth}-${formattedDay}"
                    updateDateText()
                    initData()
                }
            }
        // 设置重置时不触发联动
        picker.wheelLayout.setResetWhenLinkage(false)
        picker.show()
    }

    private fun showUserPicker() {
        // Marks as checked only the entry whose value equals the current tag; an empty list opens
        // no dialog, and choosing an entry copies its name to the text and its value to the tag.
        val userRoomData = requireViewModel.notifyTimeList().value ?: return
        userRoomData.forEach { user ->
            val isChecked: Boolean = user.value == mDataBind.mTvNotifyTime.tag
            user.checkState = isChecked
        }
        if (userRoomData.isNotEmpty()) {
            PickerDialog(
                userRoomData,
                object : PickerDialog.SelectListener {
                    override fun onSelect(user: NameAndValueBean) {
                        mDataBind.mTvNotifyTime.text = user.name
                        mDataBind.mTvNotifyTime.tag = user.value
                    }
                },
                false
            ).show(supportFragmentManager)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showRoomInfo(bean: MeetingRoomBean) {
        mDataBind.apply {
            // Only audit == true counts as needing approval; null and false both give the plain
            // submit label and hide the audit flag.
            mTvSubmit.text = if (bean.audit == true) "提交审批" else "提交"
            meetingRoomLayout.mTvRoomName.text = bean.roomName // 会议室名称
            meetingRoomLayout.mTvNeedAuditFlag.visibility =
                (if (bean.audit == true) View.VISIBLE else View.GONE) // 是否需要审核
            meetingRoomLayout.mTvAddress.text = bean.address // 会议室地点
            // Builds the capacity and advance-booking line from maxCapacity and preReserveDays.
            meetingRoomLayout.mTvRoomDesc.text = "坐席" + bean.maxCapacity + "人, 可提前" + bean.preReserveDays + "天预定" // 可容纳人数 可提前几天预定
            val url = bean.meetingRoomLogo()
            loadImage(this@MeetingRoomDetailActivity, url, meetingRoomLayout.mCoverIv)
            meetingRoomLayout.mFlexboxEquipments.setTags(bean.equipments.map { it.name ?: "" })
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Each detail result builds a new bean, so a selection made for a previous day never
        // carries over; the scan flag and grab support are copied in here.
        requireViewModel.roomDetail().observe(this) { roomDetail ->
            meetingRoomData = roomDetail
            timeChooseBean = MeetingRoomTimeChooseLocalBean().apply {
                this.timeList = roomDetail.timeUnitVos.toMutableList()
                maxReserve = roomDetail.maxReserve
                resetChoose()
                this.bookDateDay = roomDetail.bookDateDay
                this.scanFlag = isScanFlag
                grab = roomDetail.supportGrab()
            }
            // The grab hint under the form follows the new bean's grab flag.
            mDataBind.mTvGrabTipDesc.visibility =
                if (timeChooseBean?.grab == true) View.VISIBLE else View.GONE // 显示抢占提示

            showRoomInfo(roomDetail)

            // 初始化日历日期范围（只设置一次）
            if (!dateRangeSet) {
                // 设置日期范围限制：今天到可预定天数
                val maxDate =
                    DateUtils.getDayOffsetDateStr("yyyy-MM-dd", roomDetail.preReserveDays, java.util.Date())
                mDataBind.mWeekCalendar.setDateInterval(
                    DateUtils.formatNow("yyyy-MM-dd"),  // 最小日期 今天
                    maxDate                                // 最大日期 可预定天数后
                )
                dateRangeSet = true
            }

            // The scroll view gets the reserve limit, time units and status entries, each tied to
            // bookDateDay.
            mDataBind.mOrderScrollView.maxReserve = roomDetail.maxReserve
            mDataBind.mOrderScrollView.updateTimeList(roomDetail.timeUnitVos, roomDetail.bookDateDay)
            mDataBind.mOrderScrollView.updateStatus(roomDetail.statusEntityList, roomDetail.bookDateDay)
            // Every detail load opens the time chooser automatically and may then show the grab
            // tip as well.
            showTimeChooser()
            showGrabTipIfNeeded()
        }
        // On success, an empty string is posted on the meeting-list refresh channel before order
        // history opens.
        requireViewModel.submitResult().observe(
            this
        ) {
            // 会议预约成功
            // 通知列表页刷新
            LiveEventBus.get("channel_refresh_meeting_list", String::class.java)
                .post("")
            goActivity(MyMeetingRoomOrderHistoryActivity::class.java, true)
        }
        requireViewModel.notifyTimeList().observe(this) {
            showUserPicker()
        }

        // This listener is registered on the same channel name but with a Boolean type, and it
        // reloads the room detail for currentDate whenever such a value is received.
        LiveEventBus.get("channel_refresh_meeting_list", Boolean::class.javaObjectType)
            .observe(this) {
                loadRoomDetail()
            }

    }
}
