/*
 * Shows owner certification applications for one selected project in three tabs, pending, approved
 * and rejected, each backed by an OwnerCertificationApplyFragment. The project list is requested
 * in initData; when it arrives, a default project is put into the view model's selectProjectId and
 * the pager and tab strip are built. The filter drawer changes the project and then refreshes
 * every fragment, and the search box opens OwnerCertificationSearchListActivity for the current
 * tab's state. Per-tab totals arrive on the LiveEventBus channel as (state, count) pairs and are
 * written into the matching tab.
 */
package com.belmemex.wnyg.main.service.certification

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.filter.PropertyProjectFilterFragment
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.config.Settings
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.pelmeza.basecore.ext.setupStatusBar
import com.pelmeza.basecore.widget.PageChangeListener
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.OwnerCertificationApplyListBinding
import com.belmemex.wnyg.entity.datasource.PropertyFeeAskPayTabBean
import com.belmemex.wnyg.extension.setSelectedTextStyle
import com.belmemex.wnyg.main.service.certification.adapter.PropertyFeeTabAdapter
import app.ui.base.activity.BindingActivity
import app.ui.helper.setSafeClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 业主认证申请列表
 */
@RouterAnno(
    path = "OwnerCertificationApplyListActivity"
)
class OwnerCertificationApplyListActivity : BindingActivity<OwnerCertificationApplyListBinding>() {

    private val applyViewModel: OwnerCertificationApplyListViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    /**
     * Assigned in initFilterMenu during initView, so code that styles it must run after initView.
     */
    private lateinit var tvRight: TextView
    private lateinit var filterFragment: PropertyProjectFilterFragment
    override val viewModel: OwnerCertificationApplyListViewModel
        get() = applyViewModel
    private lateinit var tabAdapter: PropertyFeeTabAdapter
    /**
     * Stays empty until the project list has loaded; search clicks and list refreshes do nothing
     * until then.
     */
    private val fragments: ArrayList<OwnerCertificationApplyFragment> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_owner_certification_apply_list
    }

    override fun initStatusBar() {
        val toolbar = findViewById<View>(R.id.layout_title)
        setupStatusBar(com.huawei.hms.scankit.R.color.transparent, titleBar = toolbar).init()
    }

    override fun initView() {
        initViewModelLoading(applyViewModel)
        setHideSoftWhenTouchOutside(true)

        mDataBind.searchView.setSafeClickListener {
            onSearchClick(it)
        }
        initFilterMenu()
        reportEvent("md_house_verify_house_apply_visit")
    }

    override fun initData() {
        super.initData()
        commonViewModel.getProjectList()
    }

    override fun subscribe() {
        super.subscribe()
        applyViewModel.searchInputResultValue.observe(
            this
        ) {
            onSearchInputChanged(it)
        }
        commonViewModel.projectList.observe(this) {
            onProjectListLoaded(it)
        }
        // Each event is a Pair whose first value is a state string "0", "1" or "2" and whose
        // second value is a Number count.
        LiveEventBus.get("channel_owner_verify_total_count", Pair::class.java)
            .observe(this) {
                onTotalCountChanged(it)
            }
    }

    /**
     * 顶部右侧菜单栏监听
     */
    @SuppressLint("RtlHardcoded")
    private fun initFilterMenu() {
        tvRight = mDataBind.titleBar.getTvRight()
        tvRight.visibility = View.VISIBLE
        val rightDrawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_gray)
        tvRight.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null)
        tvRight.setOnClickListener {
            openFilterDrawer(it)
        }

        // The callback runs when the filter is confirmed, and it reads the project from
        // selectProjectId.
        filterFragment = PropertyProjectFilterFragment {
            onFilterConfirm(it)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.layout_filter, filterFragment)
            .commit()
    }

    /**
     * 顶部右侧菜单筛选监听
     */
    private fun openFilterDrawer(view: View) {
        filterFragment.isShowProjectDialog = true
        filterFragment.showChooseProject()
        mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    /**
     * 顶部右侧菜单筛选监听
     */
    private fun onFilterConfirm(view: View) {
        mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        val projectId = applyViewModel.selectProjectId.value
        // Saves the choice for the next visit; a null id is stored as an empty string, which later
        // counts as no saved choice.
        Settings.Account.appCacheLastChooseProjectId = projectId ?: ""
        updateRightTextVisibility()
        refreshList()
    }

    /**
     * 初始化tab
     */
    private fun initTabs() {
        val tabBeanList = listOf(
            PropertyFeeAskPayTabBean("待审批", 0).apply { isSelect = true },
            PropertyFeeAskPayTabBean("已通过", 0),
            PropertyFeeAskPayTabBean("已驳回", 0)
        )

        // A three-column grid puts the three tabs in one row. The RecyclerView serves as the tab
        // strip, so the pager titles are left empty.
        mDataBind.recyclerView.run {
            tabAdapter = PropertyFeeTabAdapter()
            adapter = tabAdapter
            layoutManager = GridLayoutManager(this@OwnerCertificationApplyListActivity, 3)
            tabAdapter.setList(tabBeanList)
            tabAdapter.setOnItemClickListener { _, _, position ->
                onTabItemClick(position)
            }
        }
        // Swiping the pager moves the tab highlight, while tab clicks move the pager, so the two
        // stay in step either way.
        mDataBind.viewPager.addOnPageChangeListener(object : PageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
    }

    private fun onTabItemClick(position: Int) {
        selectTab(position)
        mDataBind.viewPager.currentItem = position
    }

    private fun initPager() {
        // The states "0", "1" and "2" match the tab order and the state keys handled in
        // onTotalCountChanged.
        fragments.add(OwnerCertificationApplyFragment.newInstance("0"))
        fragments.add(OwnerCertificationApplyFragment.newInstance("1"))
        fragments.add(OwnerCertificationApplyFragment.newInstance("2"))
        // With three pages, a limit of 2 keeps the other two pages alive on both sides of the
        // current one.
        mDataBind.viewPager.offscreenPageLimit = 2
        mDataBind.viewPager.adapter = TabPagerAdapter(
            supportFragmentManager,
            fragments,
            arrayOf("", "", "")
        )
        initTabs()
        // Starts on page 0 to match the pending tab, which initTabs marked as selected.
        mDataBind.viewPager.currentItem = 0
    }

    /**
     * 头部内容搜索监听
     */
    private fun onSearchClick(view: View) {
        if (fragments.isEmpty()) return
        val currentItem = mDataBind.viewPager.currentItem
        // The current page index picks the fragment whose mState becomes the search state; the
        // project id may be null.
        OwnerCertificationSearchListActivity.start(
            this,
            mDataBind.searchView,
            fragments[currentItem].mState,
            applyViewModel.selectProjectId.value
        )
    }

    private fun refreshList() {
        updateRightTextVisibility()
        fragments.forEach {
            it.refreshList()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectTab(position: Int) {
        // Clears every tab before marking one, so exactly one tab is highlighted.
        tabAdapter.data.forEach { it.isSelect = false }
        tabAdapter.data[position].isSelect = true
        tabAdapter.notifyDataSetChanged()
    }

    private fun updateRightTextVisibility() {
        // A null or empty id counts as no project chosen.
        val noChooseProject = TextUtils.isEmpty(applyViewModel.selectProjectId.value)
        setSelectedTextStyle(tvRight, noChooseProject)
    }

    /**
     * 搜索结果监听
     */
    private fun onSearchInputChanged(keyword: String?) {
        refreshList()
    }

    private fun onProjectListLoaded(projectList: List<ProjectResultBean>?) {
        // An empty or null list leaves selectProjectId unset, but the pager is still built below.
        if (!projectList.isNullOrEmpty()) {
            val currentSelectProjectId =
                Settings.Account.appCacheLastChooseProjectId
            // For projects [A, B]: a saved "B" selects B, a saved "C" that is not in the list
            // falls back to A, and nothing saved selects A.
            var defaultProjectId = projectList[0].projectId
            if (!TextUtils.isEmpty(currentSelectProjectId)) {
                projectList.forEach {
                    if (TextUtils.equals(it.projectId, currentSelectProjectId)) {
                        defaultProjectId = it.projectId
                    }
                }
            }
            applyViewModel.selectProjectId.value = defaultProjectId
            // On the first load the fragments list is still empty, so this only updates the filter
            // text style.
            refreshList()
        }
        initPager()
    }

    private fun onTotalCountChanged(pair: Pair<*, *>?) {
        // The casts assume the pair types described above, and an unknown state is ignored.
        pair?.run {
            val state = first as String
            val value = (second as Number).toInt()
            when (state) {
                "0" -> {
                    tabAdapter.data[0].count = value
                    tabAdapter.notifyItemChanged(0)
                }
                "1" -> {
                    tabAdapter.data[1].count = value
                    tabAdapter.notifyItemChanged(1)

                }
                "2" -> {
                    tabAdapter.data[2].count = value
                    tabAdapter.notifyItemChanged(2)

                }
            }
        }
    }
}
