/*
 * Runs a batch payment-reminder screen with three CallPageFragment pages in a ViewPager, keyed
 * "current_year", "previous_year" and "all", and a three-column tab grid kept in step with the
 * pager. Outside a limited area, the project list is fetched first, and pages are built only once
 * it arrives, with a right-side filter drawer that can change the project. In a limited area,
 * pages are built at once. Text typed in the search box goes to mViewModel, whose keywordEvent
 * copies the keyword into mFeeViewModel and refreshes every page. Per-tab counts arrive later on a
 * LiveEventBus channel.
 */
package com.belmemex.wnyg.main.service.pay.multicall

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.basecore.widget.BaseFragmentPagerAdapter
import com.pelmeza.basecore.widget.PageSelectedListener
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.PropertyFeeAskForPaymentBinding
import com.belmemex.wnyg.entity.datasource.PropertyFeeAskPayTabBean
import com.belmemex.wnyg.entity.request.PayCalledHouseRequest
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.extension.setDebouncedClickListener as setOnClick
import app.ui.helper.setVisible
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.certification.adapter.PropertyFeeTabAdapter
import com.belmemex.wnyg.main.service.pay.fee.FeeViewModel
import com.belmemex.wnyg.main.service.pay.filter.FilterFragment
import com.belmemex.wnyg.widget.popup.PropertyFeeSearchTypePopup
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 批量催缴
 */
class PropertyFeeMultiCallActivity : BindingActivity<PropertyFeeAskForPaymentBinding>(), View.OnClickListener {

    companion object {
        /**
         * The period travels under the "type" extra and the limit flag under "key_limit_area";
         * initView reads both back, and the period is handed unchanged to every page.
         */
        fun start(act: Activity, limitArea: Boolean, period: String) {
            Intent(act, PropertyFeeMultiCallActivity::class.java).apply {
                putExtra("type", period)
                putExtra("key_limit_area", limitArea)
            }.run {
                act.startActivity(this)
            }
        }
    }

    override val viewModel: PropertyFeeMultiCallViewModel get() = mViewModel
    private val mViewModel: PropertyFeeMultiCallViewModel by viewModel()
    private val mFeeViewModel: FeeViewModel by viewModel()
    private val mCommViewModel: CommonViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.property_fee_ask_for_payment

    /**
     * Index order here matches both the tab list and the pager positions, so position 0 is always
     * the current-year page.
     */
    private val pageFragments = mutableListOf<CallPageFragment>()

    /**
     * Used after a filter is confirmed, after the keyboard search action and after a keyword
     * change, so every page, not just the visible one, picks up new criteria.
     */
    private fun refreshAllPages() {
        pageFragments.forEach {
            it.refresh()
        }
    }

    /**
     * Clears every flag before setting one, so exactly one tab shows selected; a full notify
     * covers both the old and the new selected item.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectTab(position: Int) {
        mAdapter.data.forEach {
            it.isSelect = false
        }
        val currentTabBean = mAdapter.data[position]
        currentTabBean.isSelect = true
        mAdapter.notifyDataSetChanged()
    }

    /**
     * getOrNull yields null while no pages exist yet, for example before the project list has
     * loaded, so submit then does nothing.
     */
    private fun refreshCurrentPage() {
        pageFragments.getOrNull(mDataBind.viewPager.currentItem)?.reload()
    }

    private fun updateRightButton() {
        // The filter button shows only outside a limited area and with no project chosen; for
        // example, limitArea false and projectId "" gives visible, and any non-empty projectId
        // hides it.
        setVisible(mDataBind.titleBar.tvRight, !mViewModel.isLimitArea() && TextUtils.isEmpty(mFeeViewModel.projectId().value))
    }

    private fun showSearchTypePopup() {
        PropertyFeeSearchTypePopup(
            this, mDataBind.mLLChangeSearchType,
            PayCalledHouseRequest.toNameAndValueDataList(),
            mFeeViewModel.searchType().value,
            object : PropertyFeeSearchTypePopup.SearchTypeListener {
                override fun onSelected(item: NameAndValueBean) {
                    mDataBind.tvSearchType.text = item.name
                    mFeeViewModel.searchType().value = item.value
                    // Values "1", "2" and "3" switch the hint; any other value keeps the previous
                    // hint while still being stored as the search type.
                    when (item.value) {
                        "1" -> {//房间号
                            mDataBind.searchView.hint = "房间号"
                        }
                        "2" -> {// 业主姓名
                            mDataBind.searchView.hint = "业主姓名"
                        }
                        "3" -> {// 业主电话
                            mDataBind.searchView.hint = "业主电话"
                        }
                    }
                }

                override fun onDismiss() {
                    mDataBind.ivArrow.rotation = 0f
                }

            }
        ).show()
        // The arrow flips while the popup is open and is set back to 0 in onDismiss.
        mDataBind.ivArrow.rotation = 180f
    }

    @SuppressLint("RtlHardcoded")
    private fun initFilterFragment() {
        mDataBind.titleBar.tvRight.apply {
            visibility = if (mViewModel.isLimitArea()) {
                View.GONE
            } else View.VISIBLE
            val drawable = ContextCompat.getDrawable(
                this@PropertyFeeMultiCallActivity,
                R.mipmap.ic_fee_charge_filter
            )
            setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null,
                null,
                null
            )
            setOnClickListener {
                filterFragment.setExpanded(true)
                filterFragment.reset()
                mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
            }
        }
        filterFragment = FilterFragment {
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
            Settings.Account.appCacheLastChooseProjectId = mFeeViewModel.projectId().value ?: ""
            updateRightButton()
            refreshAllPages()
        }.also {
            supportFragmentManager.beginTransaction()
                .replace(R.id.filterContent, it)
                .commit()
        }
    }

    private lateinit var filterFragment: FilterFragment

    private lateinit var mAdapter: PropertyFeeTabAdapter

    private fun initTabs() {
        // All counts start at 0 and are filled in by the count events; only the first tab starts
        // selected, matching pager item 0 set in loadPages.
        val tabs = listOf(
            PropertyFeeAskPayTabBean(
                text = "当年欠费",
                count = 0
            ).also { bean -> bean.isSelect = true },
            PropertyFeeAskPayTabBean(
                text = "往年欠费",
                count = 0
            ),
            PropertyFeeAskPayTabBean(
                text = "全部欠费",
                count = 0
            )
        )
        mDataBind.rvTabs.apply {
            mAdapter = PropertyFeeTabAdapter()
            adapter = mAdapter
            layoutManager = GridLayoutManager(this@PropertyFeeMultiCallActivity, 3)
        }.also {
            mAdapter.setList(tabs)
            // 点击切换
            mAdapter.setOnItemClickListener { _, _, index ->
                selectTab(index)
                // Setting currentItem fires onPageSelected only when the page actually changes, so
                // the selectTab call above is what keeps a tap on the current tab consistent.
                mDataBind.viewPager.currentItem = index
            }
            // viewPager切换
            mDataBind.viewPager.addOnPageChangeListener(object : PageSelectedListener() {
                override fun onPageSelected(position: Int) {
                    selectTab(position)
                }
            })
        }
    }

    private var periodType: String? = null
    private fun loadPages() {
        // Called from the project-list observer or directly for limited areas, so the filter
        // button visibility reflects the project id that is known by then.
        updateRightButton()
        pageFragments.add(
            CallPageFragment.newInstance(
                "current_year",
                periodType
            )
        )
        pageFragments.add(
            CallPageFragment.newInstance(
                "previous_year",
                 periodType
            )
        )
        pageFragments.add(
            CallPageFragment.newInstance(
                "all",
                 periodType
            )
        )
        // A limit of 2 keeps all three pages alive side by side, so refreshAllPages reaches pages
        // that are not visible.
        mDataBind.viewPager.offscreenPageLimit = 2
        mDataBind.viewPager.adapter = BaseFragmentPagerAdapter(
            supportFragmentManager,
            pageFragments,
            arrayOf("", "", "")
        )
        initTabs()
        mDataBind.viewPager.currentItem = 0
    }

    override fun initData() {
        super.initData()
        // Search type "1" is the room-number option in the popup, so searches default to room
        // number.
        mFeeViewModel.searchType().value = "1"
        if (!mViewModel.isLimitArea()) {
            // In a limited area no project list is requested, and the projectList observer never
            // builds pages.
            mCommViewModel.getProjectList()
        }
    }

    override fun initStatusBar() {
        ActivityResultUtils.statusBar(
            this, com.huawei.hms.scankit.R.color.transparent,
            findViewById(R.id.statusBarView)
        ).init()
    }

    override fun initView() {
        initViewModelLoading(mFeeViewModel)
        initViewModelLoading(mCommViewModel)

        val limitArea = intent?.getBooleanExtra("key_limit_area", false) ?: false
        // The limit flag must reach mViewModel before isLimitArea is read by initFilterFragment
        // and updateRightButton.
        mViewModel.setLimitArea(limitArea)
        periodType =  intent?.getStringExtra("type")
        mDataBind.titleBar.setTitle("批量催缴")
        mDataBind.mClMultiCall.visibility = View.GONE
        mDataBind.mTvSubmit.visibility = View.VISIBLE
        mDataBind.mLLChangeSearchType.setOnClick(this)
        mDataBind.mTvSubmit.setOnClick(this)

        mDataBind.searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshAllPages()
                KeyboardUtils.hideSoftInput(mDataBind.searchView)
            }
            // Returns true for every editor action, so the event is consumed even when it is not a
            // search.
            true
        }
        mDataBind.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val searchContent = mDataBind.searchView.text.toString()
                // Each edit is pushed straight to the view model; pages refresh only when
                // keywordEvent later emits.
                mViewModel.searchInput().value = searchContent
                mViewModel.search(searchContent)
            }
        })

        if (!limitArea) {
            initFilterFragment()
        } else {
            loadPages()
        }
        AnalyticsTracker.onEvent(
            "pay_v2_called_visit"
        )
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // Back closes an open filter drawer first and leaves the screen only when the drawer is
        // already closed.
        if (mDataBind.drawerLayout.isDrawerOpen(Gravity.RIGHT)){
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        }else{
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvSubmit -> {
                refreshCurrentPage()
            }
           R.id.mLLChangeSearchType -> {
               showSearchTypePopup()
            } 
        }
    }

    override fun subscribe() {
        super.subscribe()
        mViewModel.keywordEvent().observe(this@PropertyFeeMultiCallActivity) {
            // A change is skipped only when both the new and the stored keyword are empty. For
            // example, "" with a stored null returns early, while "" with a stored "a" clears the
            // keyword and refreshes.
            if (TextUtils.isEmpty(it) && TextUtils.isEmpty(mFeeViewModel.keyword().value)) return@observe
            mFeeViewModel.keyword().value = it
            refreshAllPages()
        }
        mCommViewModel.projectList.observe(this) {
            if (!it.isNullOrEmpty()) {
                val cacheProjectId = Settings.Account.appCacheLastChooseProjectId
                // The first project is the default unless the cached id is found in the list. For
                // example, with [A, B] and cache "B", B is chosen; with cache "C", A is chosen. An
                // empty list builds no pages.
                var defaultProjectId = it[0].projectId
                if (!TextUtils.isEmpty(cacheProjectId)) {
                    it.forEach { bean ->
                        if (TextUtils.equals(bean.projectId, cacheProjectId)) {
                            defaultProjectId = bean.projectId
                        }
                    }
                }
                mFeeViewModel.projectId().value = defaultProjectId
                loadPages()
            }
        }
        LiveEventBus
            .get("channel_property_fee_multi_call_house_total_count", Pair::class.java)
            .observe(this@PropertyFeeMultiCallActivity) {
                // Each event is a Pair of a page key and a count; the key picks tab index 0, 1 or
                // 2, and unknown keys are ignored.
                it?.run {
                    // The count is read as any Number and truncated with toInt.
                    val count = (it.second as Number).toInt()
                    when(it.first as String) {
                        "current_year" -> {
                            mAdapter.data[0].count = count
                            mAdapter.notifyItemChanged(0)
                        }
                        "previous_year" -> {
                            mAdapter.data[1].count = count
                            mAdapter.notifyItemChanged(1)
                        }
                        "all" -> {
                            mAdapter.data[2].count = count
                            mAdapter.notifyItemChanged(2)
                        }
                    }
                }
            }
    }
}
