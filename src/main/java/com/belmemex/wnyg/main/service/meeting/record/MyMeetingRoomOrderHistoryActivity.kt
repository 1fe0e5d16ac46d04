/*
 * Hosts two MeetingRoomOrderHistoryFragment pages, created with "1" and "2", in a ViewPager. A
 * TabLayout shows the tabs, titled from the meeting_record_title string array.
 */
package com.belmemex.wnyg.main.service.meeting.record

import androidx.activity.viewModels

import com.pelmeza.basecore.widget.BaseFragmentPagerAdapter
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.AMeetingRoomOrderHistoryBinding

class MyMeetingRoomOrderHistoryActivity : BindingActivity<AMeetingRoomOrderHistoryBinding>() {

    private val mViewModel by viewModels<MeetingRoomOrderHistoryViewModel>()
    override val viewModel: MeetingRoomOrderHistoryViewModel get() {
        return mViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.a_meeting_room_order_history
    }

    override fun initView() {
        mDataBind.apply {
            // The TabLayout is linked before the adapter is set, and it builds its tabs once the
            // adapter arrives.
            tabLayoutMyMeeting.setupWithViewPager(vpFragment)
            val fragments = listOf(
                MeetingRoomOrderHistoryFragment.newInstance("1"),
                MeetingRoomOrderHistoryFragment.newInstance("2")
            )
            // With only two pages, a limit of 1 keeps both fragments alive while either one is
            // shown.
            vpFragment.offscreenPageLimit = 1
            vpFragment.adapter =
                BaseFragmentPagerAdapter(supportFragmentManager, fragments, resources.getStringArray(R.array.meeting_record_title))
        }
    }
}
