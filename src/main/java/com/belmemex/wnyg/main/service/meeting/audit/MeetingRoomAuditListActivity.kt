/*
 * Hosts a five-tab pager of audit list pages that share one view model, plus a search box that
 * feeds a shared keyword to all pages. Each edit pushes the text into the view model. An observer
 * compares that text with the stored keyword and calls search only when it really differs; the
 * keyboard search action calls search directly. search stores the keyword, marks every page as
 * needing a refresh, then refreshes only the page currently shown.
 */
package com.belmemex.wnyg.main.service.meeting.audit

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.widget.TabPagerAdapter as ViewPagerFragmentAdapter
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityMeetingRoomAuditListBinding
import kotlinx.android.synthetic.main.activity_meeting_room_audit_list.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class MeetingRoomAuditListActivity : BindingActivity<ActivityMeetingRoomAuditListBinding>() {
    private val viewModelInstance: MeetingRoomAuditViewModel by viewModel()
    /**
     * Pager position equals list index, and search relies on this to find the visible page.
     */
    private val fragments = mutableListOf<MeetingRoomAuditListFragment>()

    fun getAuditTypes(): Array<String> {
        return resources.getStringArray(R.array.meeting_room_audit_type)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_meeting_room_audit_list
    }

    override fun initView() {
        mDataBind.mEtSearchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModelInstance.setSearchText(s.toString())
            }
        })
        // Returns true for every editor action, so non-search actions are also consumed.
        mDataBind.mEtSearchContent.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mEtSearchContent.text.toString())
            }
            return@OnEditorActionListener true
        })
        // Four pages take "0" to "3" and a fifth uses the default instance; titles come from
        // getAuditTypes in this order.
        fragments.add(MeetingRoomAuditListFragment.newInstance("0"))
        fragments.add(MeetingRoomAuditListFragment.newInstance("1"))
        fragments.add(MeetingRoomAuditListFragment.newInstance("2"))
        fragments.add(MeetingRoomAuditListFragment.newInstance("3"))
        fragments.add(MeetingRoomAuditListFragment.newDefaultInstance())
        // With five pages a limit of 4 keeps every page within range of any tab, so none is
        // destroyed when switching.
        viewpager.offscreenPageLimit = fragments.size - 1
        viewpager.adapter = ViewPagerFragmentAdapter(
            supportFragmentManager,
            fragments,
            getAuditTypes()
        )
        tabLayout.setupWithViewPager(viewpager)
    }

    override val viewModel: MeetingRoomAuditViewModel get() {
        return viewModelInstance
    }

    override fun initStatusBar() {
        ActivityResultUtils.setupStatusBar(
            this,
            R.color.transparent,
            statusBarView = findViewById<View>(R.id.viewStatusForTablet)
        ).init()
    }

    override fun subscribe() {
        super.subscribe()

        viewModelInstance.getSearchText()
            .observe(this, Observer { new ->
                val old = viewModelInstance.getKeyword()
                // Both empty, for example new "" and old null, means nothing changes and no search
                // runs.
                if (TextUtils.isEmpty(new) && TextUtils.isEmpty(old)) {
                    return@Observer
                } else {
                    // For example, old "ab" and new "abc" triggers a search, while text equal to a
                    // keyword already set by the search action does not.
                    if (!TextUtils.equals(new, old)) {
                        search(new)
                    }
                }
            })
    }

    fun search(query: String) {
        viewModelInstance.setKeyword(query)
        fragments.forEach { page ->
            page.setPageNeedRefresh()
        }
        val currentPage = mDataBind.viewpager.currentItem
        // currentItem indexes fragments directly, matching the adapter's order.
        fragments[currentPage].refreshPage()
    }
}
