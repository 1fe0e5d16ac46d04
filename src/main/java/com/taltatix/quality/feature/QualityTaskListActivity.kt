/*
 * Lists quality tasks in five tabs and filters them through a right-side drawer and a search box.
 * The "type" extra chooses inspection mode. It sets the title and tells the filter fragment
 * whether to load project info itself. It also decides whether tabs are built in initData as well
 * as on each project/community event. Filter confirmation, the search action and keyword changes
 * all end in refreshCurrentPage, which marks every tab stale and reloads the visible one. Query
 * state lives in queryParam of QualityTaskViewModel. initData reads isQualityCheck, so initView
 * must run before it.
 */
package com.taltatix.quality.feature

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.base.activity.BindingActivity
import app.ui.helper.setRightTextSelected
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterViewModel
import com.taltatix.quality.R
import com.taltatix.quality.SecondResIds
import com.taltatix.quality.binding.DrawerTabsLayoutBinding
import com.taltatix.quality.feature.list.QualityTaskFragment
import com.taltatix.quality.feature.list.TaskFilterDialogFragment
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.xiaojinzi.component.anno.RouterAnno
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(
    path = "QualityTaskListActivity"
)
class QualityTaskListActivity :
    BindingActivity<DrawerTabsLayoutBinding>() {
    /**
     * Assigned in initView; updateRightTextVisibility uses it, so it must not run before initView.
     */
    private lateinit var rightTextView: TextView
    private lateinit var searchEditText: EditText
    /**
     * False when the intent or its "type" extra is missing.
     */
    private var isQualityCheck = false
    /**
     * Created once and reused; initFilterDrawer skips creation when it already exists.
     */
    private var filterFragment: TaskFilterDialogFragment? = null

    private val projectFilterViewModel by viewModel<ProjectCommunityFilterViewModel>()
    private val commonViewModel by viewModel<CommonViewModel>()
    private val qualityTaskViewModel by viewModel<QualityTaskViewModel>()

    override val viewModel: QualityTaskViewModel
        get() = qualityTaskViewModel

    override fun getLayoutId(): Int {
        return R.layout.quality_activity_quality_task_list
    }

    override fun initData() {
        super.initData()
        if (isQualityCheck) {
            this.setupTabs()
            this.updateRightTextVisibility()
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        isQualityCheck = intent?.getBooleanExtra("type", false)
            ?: false
        if (isQualityCheck) {
            mDataBind.commTitleLayout.setTitle("品质飞检")
        } else {
            mDataBind.commTitleLayout.setTitle("巡检任务")
        }
        initViewModelLoading(commonViewModel)
        initFilterDrawer()
        rightTextView = mDataBind.commTitleLayout.getTvRight()
        rightTextView.visibility = View.VISIBLE
        rightTextView.setOnClickListener {
            mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
        }
        // The drawable goes in the left (start) slot of the right title text.
        val drawableRight = ContextCompat.getDrawable(this, SecondResIds.secondResId)
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(drawableRight, null, null, null)

        searchEditText = findViewById(R.id.searchView)
        searchEditText.hint = "输入任务编号、所属计划名称"
        // Returns true for every action, so non-search editor actions are also consumed without
        // effect.
        searchEditText.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refreshCurrentPage()
                KeyboardUtils.hideSoftInput(searchEditText)
            }
            true
        }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps the cursor at the end after each edit.
                searchEditText.setSelection(s.toString().length)
                // The keyword reaches queryParam only through the searchInputResultValue observer
                // in subscribe.
                qualityTaskViewModel.searchChange(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        reportEvent("quality_task_list_visit")
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // Back first closes an open filter drawer and only leaves the screen when it is closed.
        if (mDataBind.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("RtlHardcoded")
    private fun initFilterDrawer() {
        if (filterFragment == null) {
            // Runs when the filter is confirmed: it closes the drawer, updates the filter
            // indicator, then reloads.
            filterFragment = TaskFilterDialogFragment(isInitProjectInfo = !isQualityCheck) {
                mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
                updateRightTextVisibility()
                refreshCurrentPage()
            }
            filterFragment?.let {
                supportFragmentManager.beginTransaction().replace(R.id.content_filter, it).commit()
            }
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Copies the selected project and community into the query, turning empty IDs into null,
        // and then rebuilds the tabs.
        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java).observe(this) {
            val projectId = projectFilterViewModel.getProjectScopeTreeRequestBody.value?.projectId
            if (!TextUtils.isEmpty(projectId)) {
                // The single selected ID is wrapped as a one-element list.
                qualityTaskViewModel.queryParam.value?.projectIds = mutableListOf(projectId ?: "")
            } else {
                qualityTaskViewModel.queryParam.value?.projectIds = null
            }
            val communityId = projectFilterViewModel.getProjectScopeTreeRequestBody.value?.communityId
            if (!TextUtils.isEmpty(communityId)) {
                qualityTaskViewModel.queryParam.value?.communityIds = mutableListOf(communityId ?: "")
            } else {
                qualityTaskViewModel.queryParam.value?.communityIds = null
            }
            setupTabs()
            updateRightTextVisibility()
            filterFragment?.syncIdsFromActivityViewModel()
        }
        qualityTaskViewModel.searchInputResultValue.observe(this) {
            // Null and empty compare equal, so clearing an already empty keyword triggers no
            // reload.
            val new = it ?: ""
            val old = qualityTaskViewModel.queryParam.value?.keyWord ?: ""
            if (!TextUtils.equals(new, old)) {
                qualityTaskViewModel.queryParam.value?.keyWord = it
                refreshCurrentPage()
            }
        }
    }

    /**
     * Tab order follows insertion order in setupTabs and is indexed by the ViewPager position.
     */
    private val fragments = mutableListOf<QualityTaskFragment>()


    private fun setupTabs() {
        fragments.clear()
        // Tabs follow these arguments' order, not numeric order. The fifth uses the default first
        // argument. Titles come from tab_quality_task by position.
        fragments.add(QualityTaskFragment.newInstance("2", isQualityCheck))
        fragments.add(QualityTaskFragment.newInstance("1", isQualityCheck))
        fragments.add(QualityTaskFragment.newInstance("3", isQualityCheck))
        fragments.add(QualityTaskFragment.newInstance("4", isQualityCheck))
        fragments.add(QualityTaskFragment.newInstance(flag = isQualityCheck))
        val viewPager = mDataBind.viewPager
        // Each call installs a new adapter with freshly created fragments, replacing the previous
        // pages.
        viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, resources.getStringArray(R.array.tab_quality_task))
        // 设置ViewPager缓存页面数量
        viewPager.offscreenPageLimit = fragments.size - 1
        mDataBind.tabLayout.setupWithViewPager(viewPager)
    }

    private fun refreshCurrentPage() {
        // Every page is flagged as stale, but only the visible page reloads now. Before the pages
        // are set up the list is empty and nothing reloads.
        fragments.forEach { it.setPageNeedRefresh() }
        val curPos = mDataBind.viewPager.currentItem
        // getOrNull avoids a crash when tabs are not built yet or the position is out of range.
        fragments.getOrNull(curPos)?.refresh()
    }

    private fun updateRightTextVisibility() {
        val value = qualityTaskViewModel.queryParam.value
        // Passes whether the query is empty. A null query passes false.
        setRightTextSelected(rightTextView, value?.isEmpty() ?: false)
    }
}
