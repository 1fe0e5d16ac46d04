/*
 * Shows a paged, searchable list of bookable meeting rooms for a date picked on a week calendar,
 * with a filter drawer, a popup menu and QR scanning that opens room details. initView wires the
 * listeners and initData sends the first request. Every request goes through requestRoomList,
 * which writes the search text, bookDate and pageIndex into the view model's queryParam and calls
 * loadRooms. Results come back through roomListLiveData, where pageIndex decides whether the list
 * is replaced or appended. The observers use the lateinit adapter, so initView must assign it
 * before any list result arrives.
 */
package com.belmemex.wnyg.main.service.meeting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.ext.EditTextUtils
import com.pelmeza.basecore.ext.ImagePreviewExt
import com.belmemex.wnyg.utils.DateUtils
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.base.state.LoadFailedState
import com.belmemex.wnyg.databinding.MeetingRoomListBinding
import com.belmemex.wnyg.extension.setDebouncedClickListener as onClick
import app.ui.helper.setVisible
import com.belmemex.wnyg.main.service.meeting.dialog.MeetingRoomIntroDialog
import com.belmemex.wnyg.main.service.meeting.fragment.MeetingRoomTopBarFragment
import com.belmemex.wnyg.main.service.meeting.record.MyMeetingRoomOrderHistoryActivity
import com.belmemex.wnyg.main.service.meeting.util.MeetingTimeUtil
import com.belmemex.wnyg.activityresult.ScanHelper
import com.belmemex.wnyg.widget.EmptyRoomView
import ui.popup.base.AnchorPopup
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.necer.enumeration.CheckModel
import com.necer.enumeration.DateChangeBehavior
import java.util.Date

open class MeetingRoomListActivity :
    BindingActivity<MeetingRoomListBinding>() {
    private val mViewModel by viewModels<MeetingRoomListViewModel>()

    private lateinit var adapter: RoomListAdapter

    /**
     * 选中的时间
     */
    private var bookDate: String = DateUtils.formatNow("yyyy-MM-dd")

    /**
     * 分页查询用pageIndex
     */
    private var pageIndex: Int = 1

    /**
     * 请求日历weekCalendar显示时间范围
     */
    private var calendarRangeSet = false

    override val viewModel: MeetingRoomListViewModel get() = mViewModel

    override fun getLayoutId(): Int = R.layout.act_meeting_room_list

    override fun subscribe() {
        super.subscribe()
        // Any post on this channel reloads from page 1; the payload is ignored.
        LiveEventBus.get("channel_refresh_meeting_list", Any::class.java).observe(this) {
            reloadFirstPage()
        }
        mViewModel.roomNameLiveData.observe(this) {
            val name = mViewModel.queryParam.value?.roomName
            // Nothing happens when both the observed name and the stored roomName are empty;
            // otherwise any difference, e.g. "A" against "B", triggers a page-1 reload.
            if (TextUtils.isEmpty(it) && TextUtils.isEmpty(name)) return@observe
            if (!TextUtils.equals(it, name)) {
                refreshRoomList()
            }
        }
        mViewModel.roomListLiveData.observe(this) {
            // A first-page result replaces the whole list instead of appending to it.
            if (pageIndex == 1) {
                if (it.isNullOrEmpty()) {
                    // The list is cleared before the empty view is set, and load-more is turned
                    // off.
                    adapter.setNewInstance(null)
                    adapter.setEmptyView(createEmptyView())
                    updateLoadState(false)
                    return@observe
                }
                adapter.setList(it)
                // A page of 10 or more items means another page may exist: 10 items keeps
                // load-more on, 7 turns it off.
                updateLoadState(it.size >= 10)
                // The first non-empty first page widens the 7-day range set in initView to 1000
                // days from today, only once.
                if (!calendarRangeSet) {
                    val startTimeStr = DateUtils.formatNow("yyyy-MM-dd")
                    val endDate = DateUtils.getDayOffsetDateStr("yyyy-MM-dd", 1000, Date())
                    mDataBind.mCalendar.setDateInterval(startTimeStr, endDate)
                    calendarRangeSet = true
                }
                return@observe
            }
            // Later pages are appended; an empty later page adds nothing and marks the end of the
            // list.
            adapter.addData(it)
            updateLoadState(it.size >= 10)
        }
        mViewModel.loadStateLiveData.observe(this) {
            // On a failed load only the empty view is set; the refresh layout state is left as it
            // is.
            if (it is LoadFailedState) {
                //没有数据
                val view = EmptyRoomView(this)
                view.errorMsg = "暂无会议室可预约"
                view.emptyDrawable = R.drawable.ic_build_empty
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.common_f7f8fa))
                adapter.setEmptyView(view)
            }
        }
    }

    override fun initData() {
        super.initData()
        // First request: page 1 for today's date.
        requestRoomList()
    }

    @SuppressLint("SetTextI18n", "RtlHardcoded")
    override fun initView() {
        with(mDataBind) {
            mTvFilter.onClick { openDrawer() }
            mIvMore.onClick { showMoreMenu() }
            mEtSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Each edit pushes the keyword into the view model; no request is sent from
                    // here.
                    mViewModel.setKeyword(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            })
            // Returning true consumes every editor action, but only the search action reloads the
            // list.
            mEtSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshRoomList()
                }
                true
            }
            mRefreshLayout.setOnRefreshListener {
                // The pull-to-refresh spinner stops at once, before the new data arrives.
                it.finishRefresh()
                reloadFirstPage()
            }
            mRefreshLayout.setOnLoadMoreListener {
                // The page is raised before the request, so requestRoomList asks for the next
                // page.
                pageIndex += 1
                requestRoomList()
            }
            mTvApplyRecord.onClick { goActivity(MyMeetingRoomOrderHistoryActivity::class.java, false) }
            //日历按照选中时间，默认选中第一个
            val calendar = mCalendar
            val tvDate = mTvDate
            tvDate.text = "（${DateUtils.formatNow("MM月dd日")}）"
            calendar.setCalendarPainter(MeetingCalendarPainter(this@MeetingRoomListActivity, calendar))
            //设置支持单选
            calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED)
            // The jump to today is posted, so it runs after the current UI work rather than during
            // setup.
            calendar.post {
                calendar.jumpDate(DateUtils.formatNow("yyyy-MM-dd"))
            }
            val startTimeStr = DateUtils.formatNow("yyyy-MM-dd")
            val endDate = DateUtils.getDayOffsetDateStr("yyyy-MM-dd", 7, Date())
            // The initial range is one week from today; the list observer widens it later.
            calendar.setDateInterval(startTimeStr, endDate)
            //设置点击监听
            calendar.setOnCalendarChangedListener { _, _, _, localDate, dateChangeBehavior ->
                if (dateChangeBehavior == DateChangeBehavior.CLICK && localDate != null) {
                    bookDate = localDate.toString("yyyy-MM-dd")
                    tvDate.text = "（${localDate.toString("MM月dd日")}）"
                    // reloadFirstPage re-requests with the new bookDate from page 1.
                    reloadFirstPage()
                }
            }
            //recyclerView
            val itemDecoration = this@MeetingRoomListActivity
                .dividerBuilder()
                .colorRes(R.color.common_f7f8fa)
                .size(1)
                .build()
            adapter  = RoomListAdapter()
            mRecyclerView.adapter=adapter
            itemDecoration.addTo(mRecyclerView)
            adapter.setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.mIvRoomCover -> {
                        val item = adapter.data[position]
                        if (!item.files.isNullOrEmpty()) {
                            // A null URL becomes an empty string, so the preview list has one
                            // entry per file; the preview opens at the first image.
                            val list = item.files!!.map { file -> file.imageUrl ?: "" }
                            ImagePreviewExt.previewImages(
                                this@MeetingRoomListActivity,
                                list, 0
                            )
                        }
                    }
                }
            }
            adapter.setOnItemClickListener { adapter, view, position ->
                openRoomDetail(position)
            }
            // The drawer is locked closed, so a swipe cannot open it; only the filter button opens
            // it through openDrawer.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            // The drawer fragment's confirm callback closes the drawer, updates the filter button
            // and reloads page 1 with the new filters.
            val newFragment = MeetingRoomTopBarFragment(View.OnClickListener {
                mDrawerLayout.closeDrawer(Gravity.RIGHT)
                updateFilterVisibility()
                reloadFirstPage()
            })
            // The fragment is placed directly into the drawer layout's container.
            supportFragmentManager.beginTransaction().replace(R.id.mDrawerLayout, newFragment).commit()
        }
    }

    /**
     * 点击打开侧滑筛选
     */
    @SuppressLint("RtlHardcoded")
    private fun openDrawer() {
        mDataBind.mDrawerLayout.openDrawer(Gravity.RIGHT)
    }

    /**
     * 刷新会议室列表
     */
    private fun reloadFirstPage() {
        pageIndex = 1
        requestRoomList()
    }

    /**
     * 更新加载状态,控制列表能否上拉加载的状态
     * @param hasMore Boolean
     */
    private fun updateLoadState(hasMore: Boolean) {
        // With more data, the no-more flag is cleared and both refresh and load-more stop;
        // otherwise the layout is marked as having no more data.
        if (hasMore) {
            //有更多数据
            mDataBind.mRefreshLayout.resetNoMoreData()

            mDataBind.mRefreshLayout.finishRefresh()
            mDataBind.mRefreshLayout.finishLoadMore()
        } else {
            //没有更多数据了
            mDataBind.mRefreshLayout.finishRefreshWithNoMoreData()
        }
    }

    private fun showMoreMenu() {
        val view = mDataBind.mIvMore
        object : AnchorPopup(view, R.layout.common_popup_meeting_room_menu) {
            override fun initViews(contentView: View) {
                //扫码
                val llScan = contentView.findViewById<View>(R.id.mLlScan)
                // 申请记录
                val llApplyRecord = contentView.findViewById<View>(R.id.mLlApplyRecord)
                //使用说明
                val llIntroduce = contentView.findViewById<View>(R.id.mLlIntroduce)
                llScan.onClick {
                    ScanHelper.startScan(this@MeetingRoomListActivity)
                    dismiss()
                }
                llApplyRecord.onClick {
                    goActivity(MyMeetingRoomOrderHistoryActivity::class.java, false)
                    dismiss()
                }
                llIntroduce.onClick {
                    // The popup is dismissed before the intro dialog opens, so the two do not
                    // overlap.
                    dismiss()
                    showIntroDialog()
                }
            }
        }
            .setOffsetX(272)
            .setOffsetY(-15)
            .setBackgroundDimEnabled(false)
            .setOutsideTouchable(true)
            .show()
    }

    private fun showIntroDialog() {
        val introDialog = MeetingRoomIntroDialog()
        introDialog.show(supportFragmentManager)
    }

    /**
     * 根据筛选条件更新筛选按钮
     */
    private fun updateFilterVisibility() {
        // The filter button stays shown whether or not a filter is set, as it alone opens the drawer.
        mViewModel.queryParam.value?.let {
            setVisible(mDataBind.mTvFilter, true)
        } ?: kotlin.run {
            setVisible(mDataBind.mTvFilter, true)
        }
    }

    private fun createEmptyView(): View {
        val emptyView = EmptyRoomView(this)
        emptyView.errorMsg = "暂无会议室可预约"
        emptyView.emptyDrawable = R.drawable.ic_build_empty
        emptyView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.common_f7f8fa
            )
        )
        return emptyView
    }

    /**
     * 请求会议室列表
     */
    private fun requestRoomList() {
        // The search text is copied into queryParam first; if queryParam is null, no request is
        // made.
        mViewModel.queryParam.value?.roomName = EditTextUtils.getString(mDataBind.mEtSearch)
        mViewModel.queryParam.value?.let {
            // Every request uses type "1" and the currently selected bookDate.
            it.type = "1"
            it.bookDate = bookDate
            it.roomName = mViewModel.queryParam.value?.roomName
            mViewModel.loadRooms(it, pageIndex)
        }
    }

    private fun openRoomDetail(position: Int) {
        val item = adapter.data[position]
        // A missing roomId is sent as an empty string, together with the selected date and false.
        MeetingRoomDetailActivity.start(this, item.roomId ?:"", bookDate, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //扫码成功
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            //解析出二维码
            val qrCode = ScanHelper.getScanResult(data)
            val roomId  = MeetingTimeUtil.parseRoomId(qrCode, true)
            // A code that yields an empty room id is ignored.
            if(!TextUtils.isEmpty(roomId)) {
                // A scanned room opens for today rather than for the selected bookDate, and passes
                // true instead of false.
                MeetingRoomDetailActivity.start(this, roomId ?: "", DateUtils.formatNow("yyyy-MM-dd"), true)
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // Back closes an open filter drawer before it leaves the screen.
        if (mDataBind.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDataBind.mDrawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 刷新会议室列表
     */
    fun refreshRoomList() {
        // Public twin of reloadFirstPage, used by the room-name observer and the keyboard search
        // action.
        pageIndex = 1
        requestRoomList()
    }
}
