/*
 * Shows unpaid property fees across three tabs (current year, previous years, all), with a search
 * box, a search-type picker, an optional filter drawer and an entry to batch calling. The boolean
 * "type" extra selects batch mode. In batch mode the pager is built at once in initView and no
 * project list is requested. Otherwise the project list observer picks a project, loads its houses
 * and builds the pager, and a filter drawer is attached. Search text goes through FeeViewModel,
 * and tab counts arrive over a LiveEventBus channel keyed by the same strings used to create the
 * tab pages.
 */
package com.belmemex.wnyg.main.service.pay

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
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.ext.setStatusBar as setStatusBarStyle
import com.pelmeza.basecore.widget.BaseFragmentPagerAdapter
import com.pelmeza.basecore.widget.SimplePageChangeListener
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.PropertyFeeAskForPaymentBinding
import com.belmemex.wnyg.entity.datasource.PropertyFeeAskPayTabBean
import com.belmemex.wnyg.entity.request.PayCalledHouseRequest
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.belmemex.wnyg.entity.response.UserAuthWrapper
import com.belmemex.wnyg.extension.setDebouncedClickListener as setOnClick
import app.ui.helper.setVisible
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.certification.adapter.PropertyFeeTabAdapter
import com.belmemex.wnyg.main.service.pay.fee.FeeViewModel
import com.belmemex.wnyg.main.service.pay.filter.FilterFragment
import com.belmemex.wnyg.main.service.pay.multicall.PropertyFeeMultiCallActivity
import com.belmemex.wnyg.widget.popup.PropertyFeeSearchTypePopup
import org.koin.androidx.viewmodel.ext.android.viewModel

class PropertyFeeAskForPaymentActivity :
    BindingActivity<PropertyFeeAskForPaymentBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * The flag travels under the "type" extra, which initView reads back into batch mode,
         * defaulting to false.
         */
        fun start(act: Activity, isMultipleSelectModel: Boolean) {
            val intent = Intent(act, PropertyFeeAskForPaymentActivity::class.java).apply {
                putExtra("type", isMultipleSelectModel)
            }
            act.startActivity(intent)
        }
    }

    /**
     * Assigned in setupTabs, reached through setupPager; the count observer and selectTab index
     * into its data.
     */
    private lateinit var tabAdapter: PropertyFeeTabAdapter
    /**
     * Assigned only in setupFilterFragment, which runs only outside batch mode.
     */
    private lateinit var filterFragment: FilterFragment

    override fun getLayoutId() = R.layout.property_fee_ask_for_payment

    private val mViewModel by viewModel<FeeViewModel>()

    private val propertyViewModel by viewModel<PropertyFeeViewModel>()
    private val projectViewModel by viewModel<CommonViewModel>()

    /**
     * Pager pages, in the order current_year, previous_year, all; refreshTabItems refreshes each
     * of them.
     */
    private val tabItems = mutableListOf<PropertyFeeTabItem>()

    override val viewModel: FeeViewModel get() = mViewModel

    private val binding get() = mDataBind

    override fun initStatusBar() {
        setStatusBarStyle(
            com.huawei.hms.scankit.R.color.transparent,
            titleView = findViewById(R.id.statusBarView)
        ).init()
    }

    override fun subscribe() {
        super.subscribe()
        // Skips the refresh only when both the new text and the current keyword are empty;
        // clearing an earlier keyword still passes and refreshes the tabs.
        mViewModel.searchQuery.observe(this) { text ->
            if (TextUtils.isEmpty(text) && TextUtils.isEmpty(mViewModel.keyword.value)) {
                return@observe
            }
            mViewModel.keyword.value = text
            refreshTabItems()
        }
        // 项目列表
        projectViewModel.projectList.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Defaults to the first project, and a cached id replaces it only if some item
                // matches. For list [A, B, C], cached "B" selects B, while cached "Z" or an empty
                // cache selects A.
                val lastPid = Settings.Account.appCacheLastChooseProjectId
                var selectPid = it[0].projectId
                if (!TextUtils.isEmpty(lastPid)) {
                    for (item in it) {
                        if (TextUtils.equals(item.projectId, lastPid)) {
                            selectPid = item.projectId
                        }
                    }
                }
                mViewModel.selectedProjectId.value = selectPid
                loadHouses(selectPid)
                refreshTabItems()
            }
            // Runs on every emission, including a null or empty list, so the tabs appear even
            // without a project.
            setupPager()
        }
        // 统计数据
        LiveEventBus.get("channel_property_fee_house_total_count", Pair::class.java)
            .observe(this, Observer {
                if (it == null) {
                    return@Observer
                }
                val type = it.first as String
                // Going through Number accepts any boxed numeric type before the conversion to
                // Int.
                val count = (it.second as Number).toInt()
                when (type) {
                    "current_year" -> {
                        tabAdapter.data[0].count = count
                        tabAdapter.notifyItemChanged(0)
                    }
                    "previous_year" -> {
                        tabAdapter.data[1].count = count
                        tabAdapter.notifyItemChanged(1)
                    }
                    "all" -> {
                        tabAdapter.data[2].count = count
                        tabAdapter.notifyItemChanged(2)
                    }
                }
            })
    }

    override fun initData() {
        super.initData()
        // "1" is the first search type; the picker maps it to the room-number hint.
        mViewModel.searchType.value = "1"
        // Batch mode fetches no projects, because initView has already built the pager.
        if (!mViewModel.batchMode) {
            projectViewModel.getProjectList()
        }
    }

    private fun refreshTabItems() {
        tabItems.forEach {
            it.refresh()
        }
    }

    /**
     * Clears every flag, then sets the one at index, which must lie within the three tab entries.
     * A full redraw follows because several rows change at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectTab(index: Int) {
        for (item in tabAdapter.data) {
            item.isSelect = false
        }
        tabAdapter.data[index].isSelect = true
        tabAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        // Falls back to false when the intent or the extra is missing.
        val extraType = intent?.getBooleanExtra("type", false) ?: false
        mViewModel.batchMode = extraType

        setHideSoftWhenTouchOutside(true)
        binding.mLLChangeSearchType.setOnClick(this)
        binding.mClMultiCall.setOnClick(this)

        // Returns true for every action, so the editor consumes them all; only the search action
        // refreshes the tabs and hides the keyboard.
        binding.searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshTabItems()
                KeyboardUtils.hideSoftInput(binding.searchView)
            }
            true
        }

        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit stores the raw text in inputKeyword and passes it to search. Refreshing
            // happens in the searchQuery observer in subscribe when that LiveData emits.
            override fun afterTextChanged(s: Editable?) {
                val key = binding.searchView.text.toString()
                mViewModel.inputKeyword.value = key
                mViewModel.search(key)
            }
        })


        // Each mode checks its own permission for the multi-call entry. A missing auth wrapper
        // leaves the entry hidden.
        if (!extraType) {
            setupFilterFragment()
            binding.mClMultiCall.visibility = if (UserAuthWrapper.getUserAuthWrapper()?.hasAuthorization("CHARGE_BILL_BATCH") == true) View.VISIBLE else View.GONE
        } else {
            setupPager()
            binding.mClMultiCall.visibility = if (UserAuthWrapper.getUserAuthWrapper()?.hasAuthorization("CHARGE_BILL_BATCH_AREA") == true) View.VISIBLE else View.GONE
        }

        AnalyticsTracker.onEvent("pay_v2_called_visit")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mClMultiCall -> {
                // Opens batch calling and passes on the current batch mode.
                PropertyFeeMultiCallActivity.start(this, mViewModel.batchMode, "-1")
            }
            R.id.mLLChangeSearchType -> {
                showSearchTypePicker()
            }
        }
    }

    private fun updateRightButton() {
        // The filter button shows only while no project is selected (null or empty id).
        setVisible(binding.mTitleBar.tvRight, TextUtils.isEmpty(mViewModel.selectedProjectId.value))
    }

    private fun showSearchTypePicker() {
        val popup = PropertyFeeSearchTypePopup(
            this,
            binding.mLLChangeSearchType,
            PayCalledHouseRequest.toNameAndValueDataList(),
            mViewModel.searchType.value,
            object : PropertyFeeSearchTypePopup.SearchTypeListener {
                override fun onSelected(item: NameAndValueBean) {
                    binding.mTvSearchType.text = item.name
                    mViewModel.searchType.value = item.value
                    // Only "1", "2" and "3" change the hint; any other value keeps the previous
                    // one.
                    when (item.value) {
                        "1" -> {
                            binding.searchView.hint = "房间号"
                        }
                        "2" -> {
                            binding.searchView.hint = "业主姓名"
                        }
                        "3" -> {
                            binding.searchView.hint = "业主电话"
                        }
                    }
                }

                override fun onDismiss() {
                    binding.mIvSearchTypeArrow.rotation = 0f
                }

            })
        popup.show()
        // The arrow turns while the popup is open, and onDismiss turns it back to 0.
        binding.mIvSearchTypeArrow.rotation = 180f
    }

    private fun loadHouses(projectId: String) {
        propertyViewModel.loadHouses(projectId)
    }

    @SuppressLint("RtlHardcoded")
    private fun setupFilterFragment() {
        val filterButton = binding.mTitleBar.tvRight
        filterButton.isVisible = !mViewModel.batchMode
        val icon = ContextCompat.getDrawable(this, R.mipmap.ic_filter)
        filterButton.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        // Each time the drawer opens, the filter fragment is expanded and reset first.
        filterButton.setOnClickListener {
            filterFragment.setExpanded(true)
            filterFragment.reset()
            binding.mDrawerLayout.openDrawer(5)
        }
        // The callback runs when the filter is applied. It closes the drawer and saves the
        // selected project id (empty if none) as the last choice, which the project list observer
        // prefers next time. It then updates the button, refreshes the tabs and loads houses for
        // that id.
        filterFragment = FilterFragment {
            binding.mDrawerLayout.closeDrawer(5)
            Settings.Account.appCacheLastChooseProjectId = mViewModel.selectedProjectId.value ?: ""
            updateRightButton()
            refreshTabItems()
            loadHouses(Settings.Account.appCacheLastChooseProjectId)
        }
        // Places the filter fragment in the drawer's filterContent container.
        supportFragmentManager.beginTransaction().replace(R.id.filterContent, filterFragment).commit()
    }

    private fun setupTabs() {
        // The first tab starts selected, and every count starts at 0 until count events arrive.
        val tabs = mutableListOf(
            PropertyFeeAskPayTabBean("当年欠费", 0).apply {
                isSelect = true
            },
            PropertyFeeAskPayTabBean("往年欠费", 0),
            PropertyFeeAskPayTabBean("全部欠费", 0)
        )
        tabAdapter = PropertyFeeTabAdapter()
        binding.mTabRecyclerView.apply {
            adapter = tabAdapter
            // Three columns hold all three tabs in a single row.
            layoutManager = GridLayoutManager(this@PropertyFeeAskForPaymentActivity, 3)
        }
        tabAdapter.setList(tabs)
        // Tab clicks and page swipes both go through selectTab, which keeps the highlight and the
        // visible page in step.
        tabAdapter.setOnItemClickListener { _, _, position ->
            selectTab(position)
            binding.mViewPager.currentItem = position
        }
        binding.mViewPager.addOnPageChangeListener(object : SimplePageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
    }

    private fun setupPager() {
        updateRightButton()
        tabItems.add(PropertyFeeTabItem.factory.create("current_year"))
        tabItems.add(PropertyFeeTabItem.factory.create("previous_year"))
        tabItems.add(PropertyFeeTabItem.factory.create("all"))
        // A limit of 2 keeps all three pages alive, so switching tabs does not recreate them.
        binding.mViewPager.offscreenPageLimit = 2
        binding.mViewPager.adapter = BaseFragmentPagerAdapter(
            supportFragmentManager,
            tabItems,
            mutableListOf("", "", "").toTypedArray()
        )
        // Tabs are created after the pager adapter, so that the page-change listener attaches to a
        // configured pager.
        setupTabs()
        binding.mViewPager.currentItem = 0
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // Back closes an open filter drawer first; only a second back leaves the screen.
        if (binding.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.mDrawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }
}
