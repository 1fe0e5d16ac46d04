/*
 * Shows a day's meeting-room slots as two horizontal rows: a time axis and a row of
 * reservation-status cells that scroll together. A drag or fling on either row is mirrored onto
 * the other, and posted callbacks align or reset both rows after new data arrives. In selectable
 * mode, taps on free cells grow or shrink one contiguous range, capped at maxReserve hours.
 * selectedStart and selectedEnd hold that range and are shared by the tap handler, the cap check
 * and getValidSection. Each change is reported to onDurationChangeListener as start and end
 * strings. Callers supply data through updateTimeList and updateStatus, and the two lists must
 * line up index for index.
 */
package com.belmemex.wnyg.main.service.meeting

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.utils.DateUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.local.ReserveStatusEntity
import com.belmemex.wnyg.entity.response.MeetingRoomBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.meeting.adapter.StatusAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.Calendar

/**
 * @Desc 会议室预定
 */
class MeetingOrderScrollView : FrameLayout {
    /**
     * Called only from onTimeItemClick, which exists only in linked mode, and always receives
     * true.
     */
    interface OnRecyclerViewItemClickListener {
        fun onItemClick(isClick: Boolean)
    }

    /**
     * Receives the startTime of the first selected slot and the endTime of the last one, or two
     * nulls when the selection is emptied.
     */
    interface OnDurationChangeListener {
        fun onDurationChanged(startTime: String?, endTime: String?)
    }

    // Public listeners
    var onRecyclerViewItemClickListener: OnRecyclerViewItemClickListener? = null
    var onDurationChangeListener: OnDurationChangeListener? = null

    // UI Components
    private lateinit var timeRecyclerView: RecyclerView
    /**
     * Holds a StatusAdapter when linkedScroll is true and a SelectableStatusAdapter otherwise; the
     * choice is fixed once initViews runs.
     */
    private lateinit var statusRecyclerView: RecyclerView
    private lateinit var timeAdapter: TimeAdapter
    private lateinit var statusAdapter: BaseQuickAdapter<ReserveStatusEntity, BaseViewHolder>
    private var linkedStatusAdapter: StatusAdapter?=null


    // Data
    private var timeList = listOf<MeetingRoomBean.TimeUnitVo>()

    // Configurable properties
    private var linkedScroll = true
    /**
     * Replaced by the styled attribute in the constructor; it is applied to every time label in
     * TimeAdapter.convert.
     */
    private var textColor = ContextCompat.getColor(context, R.color.black_33)
    /**
     * Pixel width of one time cell, used in syncScrollPosition to turn an item index into a pixel
     * offset; it equals TimeAdapter's 35dp itemWidth.
     */
    private var timeUnitWidth = SizeUtils.dp2px(35f)
    private var timeUnitMinutes = 15 // 15分钟一个时间单元
    /**
     * Used as a modulus in TimeAdapter.convert, so it must not be zero. With 2, labels appear at
     * positions 0, 2, 4 and on the last item.
     */
    private var labelInterval = 2   // 展示时间间隔
    /**
     * selectedStart and selectedEnd are inclusive indices into the status list, and
     * getValidSection also uses them on timeList. Both are -1 when nothing is selected, and
     * updateStatus resets both.
     */
    private var selectedStart = -1
    private var selectedEnd = -1
    /**
     * Counted in hours. exceedsMaxReserve compares slots×15 minutes against maxReserve×60, so the
     * default of 1 allows at most 4 slots.
     */
    var maxReserve = 1  // 最大预定
    private var showEndLabel = false

    /**
     * Attributes must be read before initViews, because initViews picks the status adapter type
     * and click wiring from linkedScroll.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val contentView = LayoutInflater.from(context).inflate(R.layout.work_view_double_scroll, this, true)

        // Load custom attributes
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.MeetingOrderScrollView)
        // These indices are positions in the MeetingOrderScrollView styleable array, so they must
        // match the order of its declared attributes.
        linkedScroll = ta.getBoolean(0, true)
        textColor = ta.getColor(4, ContextCompat.getColor(context, R.color.black_33))
        timeUnitMinutes = ta.getInt(3, 15)
        labelInterval = ta.getInt(1, 2)
        showEndLabel = ta.getBoolean(2, false)
        ta.recycle()

        // Initialize views and setup
        initViews(contentView)
    }

    /**
     * Posting waits until the next layout pass has placed the time items, so findViewByPosition in
     * syncScrollPosition can return a view and not fall back to a left edge of 0.
     */
    private fun syncScrollPositionLater() {
        post { syncScrollPosition() }
    }

    // 同步滚动位置
    private fun syncScrollPosition() {
        // The first visible time index and that item's left edge (zero or negative when partly
        // scrolled off) describe the axis's exact scroll position.
        val timeLayoutManager = timeRecyclerView.layoutManager as LinearLayoutManager
        val scrollOffset = timeLayoutManager.findFirstVisibleItemPosition()
        val firstLeft = timeLayoutManager.findViewByPosition(scrollOffset)?.left ?: 0

        if (linkedScroll) {
            // In linked mode the status row is one wide item, so it is offset in pixels. If the
            // first visible time index is 8, it scrolls to item 0 at -8×timeUnitWidth plus that item's left edge.
            val offset = scrollOffset * timeUnitWidth - firstLeft
            val statusLayoutManager = statusRecyclerView.layoutManager as LinearLayoutManager
            statusLayoutManager.scrollToPositionWithOffset(0, -offset)
        } else {
            // In selectable mode there is one status cell per time cell, so the same index and
            // left edge line the rows up directly.
            val statusLayoutManager = statusRecyclerView.layoutManager as LinearLayoutManager
            statusLayoutManager.scrollToPositionWithOffset(scrollOffset, firstLeft)
        }
    }

    /**
     * Maps the clock to a slot index: 10:37 gives hour 10 and quarter 37/15 = 2. Among the units
     * whose hour is 10, the one with startTime "10:30" (30/15 = 2) matches. timeList must not be
     * empty, because first() and last() throw on an empty list; updateTimeList guards this.
     */
    private fun scrollToCurrentTime() {
        val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val time = Calendar.getInstance().get(Calendar.MINUTE) / 15

        val lastTimeUnit = timeList.last()
        val maxHour = lastTimeUnit.hour

        val firstTimeUnit = timeList.first()
        val minHour = firstTimeUnit.hour

        val index: Int
        index = if (hourOfDay > maxHour) {
            timeList.size - 1
        } else if (hourOfDay < minHour) {
            0
        } else {
            val currentHourTimeUnits = ArrayList<MeetingRoomBean.TimeUnitVo>()
            timeList.forEach {
                if (it.hour == hourOfDay) {
                    currentHourTimeUnits.add(it)
                }
            }
            // A startTime without a ":" part, or with a non-numeric minute, lands in the catch and
            // yields -1, so the axis is not moved.
            try {
                val find = currentHourTimeUnits.find {
                    val formatStartTime = it.startTime
                    val hourAndMinuteArray = formatStartTime.split(":")
                    val minute = hourAndMinuteArray[1]
                    val timePosition = if (TextUtils.equals(minute, "00")) {
                        0
                    } else {
                        Integer.parseInt(minute) / 15
                    }
                    time == timePosition
                }
                if (find != null) {
                    timeList.indexOf(find)
                } else {
                    -1
                }
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
        }
        // Only the time axis is moved here; the status row is aligned afterwards by the posted
        // syncScrollPosition from updateStatus.
        if (index >= 0) {
            val timeLayoutManager = timeRecyclerView.layoutManager as LinearLayoutManager
            timeLayoutManager.scrollToPositionWithOffset(index, 0)
        }
    }

    private fun setupHorizontalLayout(recyclerView: RecyclerView) {
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
    }

    private fun initViews(contentView: View) {
        timeRecyclerView = contentView.findViewById(R.id.recyclerView1)
        statusRecyclerView = contentView.findViewById(R.id.recyclerView2)

        // 设置时间轴
        setupHorizontalLayout(timeRecyclerView)
        // Both rows start empty and get their data from updateTimeList and updateStatus.
        timeAdapter = TimeAdapter(emptyList())
        timeRecyclerView.adapter = timeAdapter

        // 设置状态栏
        setupHorizontalLayout(statusRecyclerView)
        if (linkedScroll) {
            linkedStatusAdapter = StatusAdapter(emptyList())
            statusAdapter = linkedStatusAdapter ?: StatusAdapter(emptyList())
        } else {
            statusAdapter = SelectableStatusAdapter(emptyList())
        }
        statusRecyclerView.adapter = statusAdapter

        // 设置双向滚动同步
        timeRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    statusRecyclerView.scrollBy(dx, dy)
                }
            }
        })

        statusRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    timeRecyclerView.scrollBy(dx, dy)
                }
            }
        })
        // Selectable mode sends status taps to the range logic. Linked mode sends them to
        // onLinkedStatusItemClick and reports time-axis taps to the listener.
        if (!linkedScroll) {
            statusAdapter.setOnItemClickListener { adapter, view, position ->
                onStatusItemClick(adapter, view, position)
            }
        } else {
            statusAdapter.setOnItemClickListener { adapter, view, position ->
                onLinkedStatusItemClick(adapter, view, position)
            }
            timeAdapter.setOnItemClickListener { adapter, view, position ->
                onTimeItemClick(adapter, view, position)
            }
        }
    }

    /**
     * Acts only for a SelectableStatusAdapter. Free cells go to selectStatusItem, the other listed
     * statuses only show a toast, and any unlisted status does nothing.
     */
    private fun onStatusItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            is SelectableStatusAdapter -> {
                val data = adapter.data[position]
                when (data.reserveStatus) {
                    ReserveStatusEntity.RESERVE_STATUS_ORDER_PRE -> {
                        selectStatusItem(adapter, position)
                    }

                    ReserveStatusEntity.RESERVE_STATUS_ORDER_MY_PRE -> {
                        ToastUtils.show("我预定的")
                    }

                    ReserveStatusEntity.RESERVE_STATUS_ORDER_FORBID -> {
                        ToastUtils.show("不可用")
                    }

                    ReserveStatusEntity.RESERVE_STATUS_ORDER_HAD -> {
                        ToastUtils.show("已被${data.applyUserName?: ""}预定")
                    }
                }
            }
        }
    }
    private fun onLinkedStatusItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    // TimeAdapter - 时间轴适配器
    inner class TimeAdapter(timeUnits: List<MeetingRoomBean.TimeUnitVo>) : BaseQuickAdapter<MeetingRoomBean.TimeUnitVo, BaseViewHolder>(
        R.layout.work_meeting_item_time,
        timeUnits.toMutableList()
    ) {
        // 缓存标准宽度
        private val itemWidth = SizeUtils.dp2px(35f)

        /**
         * Compares against itemCount at bind time, so when items are appended, the bound view of
         * the previous last item keeps its end styling until it is rebound.
         */
        private fun isLastItem(holder: BaseViewHolder): Boolean {
            return holder.adapterPosition == itemCount - 1
        }

        /**
         * The last cell is right-aligned and shows endTimeStr, so the axis closes on the final
         * boundary. All other cells are left-aligned and show their start time.
         */
        override fun convert(holder: BaseViewHolder, item: MeetingRoomBean.TimeUnitVo) {
            // 设置宽度
            holder.itemView.layoutParams.width = itemWidth

            val tvTime = holder.getView<AppCompatTextView>(R.id.time)
            // 设置文本对齐方式
            tvTime.gravity = if (isLastItem(holder)) Gravity.END else Gravity.START

            // 更新线条位置
            val view = holder.getView<View>(R.id.view)
            val params = view.layoutParams as LinearLayout.LayoutParams
            params.gravity = if (isLastItem(holder)) Gravity.END else Gravity.START
            view.layoutParams = params

            // 设置时间文本显示策略
            holder.setVisible(
                R.id.time,
                holder.adapterPosition % labelInterval == 0 || isLastItem(holder)
            )
            // 设置时间文本内容
            holder.setText(
                R.id.time,
                if (isLastItem(holder)) item.endTimeStr else item.startTimeStr
            )
            // 设置文字颜色
            holder.setTextColor(R.id.time, textColor)

            // 设置线条显示
            holder.setVisible(
                R.id.view,
                showEndLabel && (holder.adapterPosition % labelInterval == 0 || isLastItem(holder))
            )
        }

    }

    /**
     * Ignores which time cell was tapped and always reports true.
     */
    private fun onTimeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onRecyclerViewItemClickListener?.onItemClick(true)
    }

    /**
     * Selection state machine. A first tap selects one cell, and tapping that lone cell again
     * clears it. Tapping a range edge drops that one cell. Tapping inside the range cuts it off
     * just before the tap. Tapping outside the range extends it when the cells in between are free
     * and the cap allows.
     */
    private fun selectStatusItem(adapter: SelectableStatusAdapter, position: Int) {
        if (selectedStart == -1) {
            selectedStart = position
            selectedEnd = position
            adapter.data[position].apply {
                checked = true
                adapter.notifyItemChanged(position)
            }
            notifySectionChanged()
        } else if (position == selectedStart && position == selectedEnd) {
            selectedStart = -1
            selectedEnd = -1
            adapter.data[position].apply {
                checked = false
                adapter.notifyItemChanged(position)
            }
            notifySectionChanged()
        } else if (position in selectedStart..selectedEnd) {
            if (position == selectedStart && position < selectedEnd) {
                selectedStart = position + 1
                adapter.data[position].apply {
                    checked = false
                    adapter.notifyItemChanged(position)
                }
                notifySectionChanged()
            } else if (position == selectedEnd && position > selectedStart) {
                selectedEnd = position - 1
                adapter.data[position].apply {
                    checked = false
                    adapter.notifyItemChanged(position)
                }
                notifySectionChanged()
            } else {
                // For a range of 3..7, tapping 5 unchecks cells 5, 6 and 7, refreshes 3 items
                // starting at 5, and leaves 3..4.
                adapter.data.forEachIndexed { index, item ->
                    if (index in position..selectedEnd) {
                        item.checked = false
                    }
                }
                adapter.notifyItemRangeChanged(
                    position.toInt(),
                    (selectedEnd - position + 1).toInt()
                )
                selectedEnd = position - 1
                notifySectionChanged()
            }
        } else if (position < selectedStart) {
            // subList's end is exclusive, so this checks cells from position through
            // selectedEnd-1. The already selected cells count as free because only free cells can
            // be selected.
            val isHaveFree = adapter.data.subList(position, selectedEnd).all { it.reserveStatus == ReserveStatusEntity.RESERVE_STATUS_ORDER_PRE }
            if (isHaveFree) {
                val old = selectedStart
                selectedStart = position
                // The new start is applied first so exceedsMaxReserve can measure it, and it is
                // restored if too long. With maxReserve 1 and range 10..12, tapping 8 gives 5
                // slots = 75 minutes > 60, so the tap is refused.
                if (exceedsMaxReserve()) {
                    selectedStart = old
                    ToastUtils.show("单次最多可选择${maxReserve}小时")
                    return
                }
                // The range selectedStart..old includes old, which is already checked, so
                // re-checking it changes nothing.
                adapter.data.forEachIndexed { index, item ->
                    if (index in selectedStart..old) {
                        item.checked = true
                    }
                }
                adapter.notifyItemRangeChanged(
                    selectedStart.toInt(),
                    (old - selectedStart + 1).toInt()
                )
                notifySectionChanged()
            } else {
                ToastUtils.show("请选择连续的时间区间")
            }
        } else if (position > selectedEnd) {
            // Checks cells selectedStart..position-1. The tapped cell itself is known to be free,
            // because only free cells reach selectStatusItem.
            val isHaveFree = adapter.data.subList(selectedStart,position).all { it.reserveStatus == ReserveStatusEntity.RESERVE_STATUS_ORDER_PRE }
            if (isHaveFree) {
                val old = selectedEnd
                selectedEnd = position
                if (exceedsMaxReserve()) {
                    selectedEnd = old
                    ToastUtils.show("单次最多可选择${maxReserve}小时")
                    return
                }
                // The range old..selectedEnd includes old, which is already checked, so
                // re-checking it changes nothing.
                adapter.data.forEachIndexed { index, item ->
                    if (index in old..selectedEnd) {
                        item.checked = true
                    }
                }
                adapter.notifyItemRangeChanged(
                    old.toInt(),
                    (selectedEnd - old + 1).toInt()
                )
                notifySectionChanged()
            } else {
                ToastUtils.show("请选择连续的时间区间")
            }
        }
    }

    /**
     * Every change that goes through selectStatusItem ends here, so the listener always sees the
     * current range or a pair of nulls.
     */
    private fun notifySectionChanged() {
        val validSection = getValidSection()
        if (validSection == null) {
            onDurationChangeListener?.onDurationChanged(null,null)
        } else {
            onDurationChangeListener?.onDurationChanged(validSection.first,validSection.second)
        }
    }

    /**
     * The range is inclusive: 4 slots give 60, which is not over 60 and so is allowed; 5 slots
     * give 75, which is refused.
     */
    private fun exceedsMaxReserve(): Boolean {
        return (selectedEnd - selectedStart + 1)*15 > maxReserve * 60
    }

    private fun resetScrollLater() {
        post { resetScroll() }
    }

    /**
     * Puts both rows at their first item with no offset, used when the chosen date is not today.
     */
    private fun resetScroll() {
        val layoutManager = timeRecyclerView.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(
            0,
            0
        )

        val statusLayoutManager = statusRecyclerView.layoutManager as LinearLayoutManager
        statusLayoutManager.scrollToPositionWithOffset(
            0,
            0
        )
    }

    /**
     * Reads timeList at status-list indices, so both lists must be the same length and aligned.
     * Returns null when nothing is selected.
     */
    fun getValidSection(): Pair<String,String>? {
        return if (selectedStart == -1) {
            null
        } else {
            val fist = timeList[selectedStart].startTime
            val second = if (selectedEnd == -1) {
                timeList[selectedStart].endTime
            } else {
                timeList[selectedEnd].endTime
            }
            Pair(fist,second)
        }
    }

    // 更新状态列表
    fun updateStatus(status: List<ReserveStatusEntity>, bookDate: String) {
        // An empty list is ignored and the old cells and selection remain. A non-empty list clears
        // the indices without notifying the listener, so the last range the listener heard about
        // can be out of date.
        if (status.isNotEmpty()) {
            selectedStart = -1
            selectedEnd = -1
            statusAdapter.setList(status)
            // The date string must be in yyyy-MM-dd form to match today. Only then is the status
            // row aligned with the axis that scrollToCurrentTime moved.
            if (bookDate == DateUtils.formatNow("yyyy-MM-dd")) {
                syncScrollPositionLater()
            }
        }
    }
    /**
     * An empty list is ignored. For today the axis jumps to the current slot right away; for other
     * dates the reset is posted until after layout.
     */
    fun updateTimeList(timeList: List<MeetingRoomBean.TimeUnitVo>, bookDate: String) {
        if (timeList.isNotEmpty()) {
            this.timeList = timeList
            timeAdapter.setList(this.timeList)
            if (bookDate == DateUtils.formatNow("yyyy-MM-dd")) {
                scrollToCurrentTime()
            } else {
                resetScrollLater()
            }
        }
    }
}
