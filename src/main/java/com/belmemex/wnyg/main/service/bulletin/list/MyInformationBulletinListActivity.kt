/*
 * Shows a two-tab screen of information bulletins: "进行中" and "其他状态", each backed by its own
 * BulletinListFragment in a ViewPager, with a keyword search box and a right-hand filter drawer.
 * The view model reloads counts, which fill the tab badges and the first fragment's unread count.
 * LiveEventBus events either mark the screen for a refresh on the next onResume or reload at once
 * without touching the tab counts. Searching and filtering push keywords and filters through the
 * view model's searchParam, then ask the fragments to refresh.
 */
package com.belmemex.wnyg.main.service.bulletin.list

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.utils.ActivityResultUtils
import com.pelmeza.basecore.utils.EditTextUtils
import com.pelmeza.basecore.widget.SimplePageChangeListener
import com.pelmeza.basecore.widget.skip
import com.pelmeza.router.RouterHelper as AppRouter
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import app.ui.helper.setRightTextSelected
import com.belmemex.wnyg.binding.BulletinListBinding
import com.belmemex.wnyg.entity.datasource.PropertyFeeAskPayTabBean
import com.belmemex.wnyg.ext.bindSearchView as bindSearch
import com.belmemex.wnyg.main.service.bulletin.list.filter.FilterFragment
import com.belmemex.wnyg.utils.ReportTracker
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "MyInformationBulletinListActivity")
class MyInformationBulletinListActivity : BindingActivity<BulletinListBinding>(),
    View.OnClickListener {

    /**
     * Shared with bindSearch and exposed through the viewModel override, so search text and
     * filters live in one place.
     */
    private val mViewModel: BulletinListViewModel by viewModel()

    private lateinit var mTabAdapter: BulletinTabAdapter
    /**
     * Index matches both pager position and tab index: 0 holds list type "1", 1 holds type "2".
     */
    private val fragments = mutableListOf<BulletinListFragment>()
    private lateinit var mTvRight: TextView
    /**
     * Created once in initTopBar and kept for the activity's life.
     */
    private var filterFragment: FilterFragment? = null

    // 收到变更事件后，回到页面时刷新
    private var pendingRefresh = false

    // 下次获取计数时是否更新tab上的数量
    private var updateTabCounts = true

    override fun getLayoutId(): Int = R.layout.bulletin_list

    override fun initData() {
        super.initData()
        // Passing true lets the first counts result fill both tab badges.
        refreshData(true)
    }

    override fun initStatusBar() {
        ActivityResultUtils.setupStatusBar(
            ac = this,
            color = R.color.transparent,
            statusBarView = findViewById<View>(R.id.statusBarView)
        ).init()
    }

    override fun initView() {
        // Keeps the list content out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        val tabBeans = listOf(
            PropertyFeeAskPayTabBean("进行中", 0).apply {
                isSelect = true
            },
            PropertyFeeAskPayTabBean("其他状态", 0),
        )
        mTabAdapter = BulletinTabAdapter()
        mDataBind.rvTab.adapter = mTabAdapter
        // Two spans place the two tab beans side by side in one row.
        mDataBind.rvTab.layoutManager = GridLayoutManager(this, 2)
        mTabAdapter.setList(tabBeans)

        // Must run after mTabAdapter is set, because bindPagerListeners attaches its click
        // listener.
        setupPager()
        initTopBar()

        mDataBind.mEtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchAndRefresh()
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(mDataBind.mEtSearch)
            }
            // Returning true for every action consumes it, so the IME does not apply its default
            // handling.
            true
        }
        bindSearch(mDataBind.mEtSearch, mViewModel)
        AnalyticsTracker.onEvent("information_bulletin_report_list_visit")

        ReportTracker.track(this)
    }

    override val viewModel: BulletinListViewModel get() = mViewModel

    @SuppressLint("NotifyDataSetChanged")
    override fun subscribe() {
        super.subscribe()
        mViewModel.keywords.observe(this) {
            // Compares the live keywords with the ones last used for a search, so an unchanged
            // value does not trigger another refresh.
            val keywords = mViewModel.searchParam.value?.keyWords
            if (TextUtils.isEmpty(it) && TextUtils.isEmpty(keywords)) {
                // Both empty, for example on first observation, means no search is pending.
                return@observe
            }
            val equal = TextUtils.equals(it, keywords)
            if (!equal) {
                // For example, live "abc" against stored "" differs, so the fragments reload with
                // "abc".
                searchAndRefresh()
            }
        }

        mViewModel.counts.observe(this) { counts ->
            counts?.let {
                // False after an immediate unread-count refresh, so counts set elsewhere, such as
                // by the list_count event, are not overwritten.
                if (updateTabCounts) {
                    mTabAdapter.data[0].count = it.doingCount ?: 0
                    mTabAdapter.data[1].count = it.finishCount ?: 0
                    mTabAdapter.notifyDataSetChanged()
                }
                // The unread count is always pushed, whatever the tab-count flag, and only to the
                // first tab's fragment.
                fragments[0].setUnreadCount(it.unreadCount ?: 0)
            }
        }

        LiveEventBus
            .get("channel_add_information_bulletin_success", Any::class.java)
            .observe(this) {
                // These three events only mark the screen stale; onResume does the reload, so
                // repeated events while away cause one refresh.
                pendingRefresh = true
            }
        LiveEventBus
            .get("channel_information_bulletin_change", Any::class.java)
            .observe(this) {
                pendingRefresh = true
            }
        LiveEventBus
            .get("channel_information_bulletin_refresh_un_read_count", Any::class.java)
            .observe(this) {
                pendingRefresh = true
            }
        LiveEventBus
            .get("channel_information_bulletin_refresh_un_read_count_immediate", Any::class.java)
            .observe(this) {
                // Reloads right away but leaves the tab badges as they are; only the unread count
                // changes.
                refreshData(updateTabCounts = false)
            }
        LiveEventBus
            .get("channel_information_bulletin_list_count", Pair::class.java)
            .observe(this) {
                it?.let {
                    // The pair's first value names the list type: "1" updates the first tab,
                    // anything else the second. The second value must be a Number or the cast
                    // fails.
                    if (TextUtils.equals(it.first as CharSequence?, "1")) {
                        mTabAdapter.data[0].count = (it.second as Number).toInt()
                    } else {
                        mTabAdapter.data[1].count = (it.second as Number).toInt()
                    }
                    mTabAdapter.notifyDataSetChanged()
                }
            }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvAdd -> {
                AppRouter.navigate(this, "EditInformationBulletinActivity")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading so a later resume without new events does nothing.
        if (pendingRefresh) {
            pendingRefresh = false
            refreshData(true)
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // Back first closes an open filter drawer and only leaves the screen when the drawer is
        // already shut.
        if (mDataBind.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    private fun refreshData(updateTabCounts: Boolean) {
        // Stored for the counts observer, which reads it when the reload's counts arrive.
        this.updateTabCounts = updateTabCounts
        mViewModel.reload()
    }

    private fun searchAndRefresh() {
        // Has no effect if searchParam holds no value.
        mViewModel.searchParam.value?.keyWords = EditTextUtils.getTextString(mDataBind.mEtSearch)
        fragments.forEach {
            // Every page is marked stale, but only the visible one reloads now, so the other can
            // reload with the new keywords when it is shown.
            it.setPageNeedRefresh()
        }
        fragments[mDataBind.viewPager.currentItem].refresh()
    }

    @SuppressLint("RtlHardcoded")
    private fun initTopBar() {
        mTvRight = mDataBind.topBar.getTvRight()
        mTvRight.visibility = View.VISIBLE
        val drawable = ContextCompat.getDrawable(this, R.mipmap.main_icon_character_overlay)
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        mTvRight.setOnClickListener {
            // 进行中tab不能筛选状态
            filterFragment?.setFilterEnabled(mDataBind.viewPager.currentItem != 0)
            mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
        }

        if (filterFragment == null) {
            // On confirm, both pages reload at once because the filter applies to both lists.
            filterFragment = FilterFragment {
                fragments.forEach {
                    it.refresh()
                }
                updateTvRightVisibility()
                mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
            }
        }
        filterFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.containerFrame, it)
                .commit()
        }
    }

    private fun setupPager() {
        fragments.add(BulletinListFragment.newInstance("1"))
        fragments.add(BulletinListFragment.newInstance("2"))
        // With two pages, a limit of 1 keeps both fragments alive.
        mDataBind.viewPager.offscreenPageLimit = 1
        mDataBind.viewPager.adapter = skip(supportFragmentManager, fragments, arrayOf("", ""))
        bindPagerListeners()
        mDataBind.viewPager.currentItem = 0
    }

    private fun bindPagerListeners() {
        mTabAdapter.setOnItemClickListener { _, _, position ->
            selectTab(position)
            // Moving the pager also fires onPageSelected, so the tab strip follows whether the
            // change came from a tap or a swipe.
            mDataBind.viewPager.currentItem = position
        }
        mDataBind.viewPager.addOnPageChangeListener(object : SimplePageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectTab(position: Int) {
        // Clearing every flag first leaves exactly one selected tab.
        mTabAdapter.data.forEach {
            it.isSelect = false
        }
        mTabAdapter.data[position].isSelect = true
        mTabAdapter.notifyDataSetChanged()
    }

    private fun updateTvRightVisibility() {
        mViewModel.searchParam.value?.let {
            // The right button stays shown, selected while the search parameters hold a filter. If
            // there is no value, the state is left unchanged.
            setRightTextSelected(mTvRight, it.isEmpty())
        }
    }
}
