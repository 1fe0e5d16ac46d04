/*
 * Hosts a four-tab list of internal quality tasks with a search box and a right-side filter
 * drawer, all sharing one QualityInternalTaskParam held by QualityInternalTaskViewModel. initView
 * reads the task type from the intent and sets flyingCheck, which picks the title, the filter
 * dialog's mode and whether tabs are built at once in initData or only after the project/community
 * event. Search, keyword changes and the filter callback all write into the shared param and then
 * call refreshPages.
 */
package com.taltatix.quality_internal.feature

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
import androidx.lifecycle.Observer
import app.ui.helper.setRightTextSelected
import app.ui.base.activity.BindingActivity
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterViewModel
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.binding.TabbedPagerBindingBase
import com.taltatix.quality_internal.config.ScoreFormatter
import com.taltatix.quality_internal.feature.task.TaskListFragment
import com.taltatix.quality_internal.feature.filter.QualityTaskFilterDialogFragment
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.xiaojinzi.component.anno.RouterAnno
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "QualityInternalTaskListActivity")
class QualityInternalTaskListActivity : BindingActivity<TabbedPagerBindingBase>() {
    private lateinit var mTvRight: TextView
    private lateinit var searchView //搜索框
            : EditText
    /**
     * Created once by addDrawerFragment; the null check there keeps a second instance from being
     * placed into filterContainer.
     */
    private var drawerFragment: QualityTaskFilterDialogFragment? = null

    private val taskViewModel: QualityInternalTaskViewModel by viewModel()
    private val projectFilterViewModel: ProjectCommunityFilterViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    private val fragments: MutableList<TaskListFragment> = ArrayList()
    /**
     * Cleared in onPause and set in onResume; the project/community event is ignored while it is
     * false, so a paused screen does not rebuild its tabs.
     */
    private var resumed = true

    override val viewModel: QualityInternalTaskViewModel
        get() = taskViewModel

    override fun getLayoutId(): Int = R.layout.quality_internal_activity_quality_task_list

    @SuppressLint("RtlHardcoded")
    private fun addDrawerFragment() {
        if (null == drawerFragment) {
            // The dialog gets the inverse of flyingCheck, so initView sets flyingCheck before
            // calling this; the callback closes the drawer, then updates the filter highlight and
            // reloads pages with the current param.
            drawerFragment = QualityTaskFilterDialogFragment(!taskViewModel.flyingCheck) { view: View? ->
                mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
                updateRightTextVisibility()
                refreshPages()
            }
            val fragmentManager = supportFragmentManager
            drawerFragment?.let {
                fragmentManager.beginTransaction()
                    .replace(R.id.filterContainer, it)
                    .commit()
            }
        }
    }

    public override fun initData() {
        super.initData()
        // Tabs are built here only in flyingCheck mode; otherwise setupTabs waits for the
        // project/community event observed in subscribe.
        if (taskViewModel.flyingCheck) {
            setupTabs()
            updateRightTextVisibility()
        }
    }

    public override fun initView() {
        val intent = intent

        taskViewModel.taskType = intent?.getStringExtra("type")
        taskViewModel.flyingCheck = ScoreFormatter.isPassedStatus(taskViewModel.taskType)
        //标题
        if (taskViewModel.flyingCheck) {
            mDataBind.titleLayout.setTitle("内控飞检")
        } else {
            mDataBind.titleLayout.setTitle("内控自检")
        }

        initViewModelLoading(commonViewModel)
        addDrawerFragment()
        mTvRight = mDataBind.titleLayout.getTvRight()
        mTvRight.visibility = View.VISIBLE
        mTvRight.setOnClickListener { view: View? ->
            mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
        }
        //右侧图标
        val drawable = ContextCompat.getDrawable(this, R.drawable.delete_icon_selector)
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        searchView = findViewById(R.id.searchView)
        searchView.let {
            it.hint = "输入任务编号、所属计划名称"
            // Returns true for every action, so the IME never handles any action itself; only the
            // search action reloads and hides the keyboard.
            it.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshPages()
                    KeyboardUtils.hideSoftInput(searchView)
                }
                true
            }
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Keeps the cursor at the end after each edit, then hands the text to the view
                    // model; the keyword is applied later in the searchInputResultValue observer.
                    searchView.setSelection(s.toString().length)
                    taskViewModel.searchChange(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }

    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun subscribe() {
        super.subscribe()

        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java)
            .observe(this, Observer {
                if (resumed) {
                    val projectId =
                        projectFilterViewModel.getProjectScopeTreeRequestBody.value?.projectId
                    // A non-empty id replaces projectIds with a one-element list, e.g. "p1" gives
                    // ["p1"]; an empty or null id clears the project filter. The param object is
                    // edited in place, not reposted.
                    if (TextUtils.isEmpty(projectId).not()) {
                        val taskListParam = taskViewModel.getParamLiveData().value
                        taskListParam?.projectIds = arrayListOf(projectId ?: "")
                    } else {
                        taskViewModel.getParamLiveData().value?.projectIds = null
                    }
                    // Rebuilds all four pages rather than refreshing the existing ones.
                    setupTabs()
                    //刷新一下 有查询条件高亮
                    updateRightTextVisibility()
                }
            })

        taskViewModel.searchInputResultValue.observe(this) {
            // Refreshes only when the new text differs from the stored keyWord, with null treated
            // as empty, so a null result against an empty keyWord does nothing.
            if (TextUtils.equals(
                    it ?: "",
                    taskViewModel.getParamLiveData().value?.keyWord ?: ""
                ).not()
            ) {
                taskViewModel.getParamLiveData().value?.keyWord = it
                refreshPages()
            }
        }
    }

    /**
     * 创建tab,设置默认选中条件
     */
    private fun setupTabs() {
        fragments.clear()
        // Status arguments and the quality_internal_task_tabs titles are paired by position, so
        // their order must match; the last tab passes null.
        fragments.add(TaskListFragment.newInstance("2"))
        fragments.add(TaskListFragment.newInstance("3"))
        fragments.add(TaskListFragment.newInstance("4"))
        fragments.add(TaskListFragment.newInstance(null))
        val viewPager = mDataBind.viewPager
        val titleList = resources.getStringArray(R.array.quality_internal_task_tabs)
        viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, titleList)
        // With four pages this is 3, so every page stays attached while swiping.
        viewPager.offscreenPageLimit = fragments.size - 1
        mDataBind.tabLayout.setupWithViewPager(viewPager)
    }

    private fun refreshPages() {
        // Every page is flagged, but only the one currently shown reloads here.
        fragments.forEach {
            it.setPageNeedRefresh()
        }

        //刷新viewpager 当前条件
        val pageIndex = mDataBind.viewPager.currentItem
        // Nothing reloads until setupTabs has filled fragments; the pages load their own data
        // once built.
        fragments.getOrNull(pageIndex)?.refresh()
    }

    /**
     * 实时刷新 高亮 通过viewModel
     */
    private fun updateRightTextVisibility() {
        val param = taskViewModel.getParamLiveData().value
        // param.isEmpty is passed straight through; a null param counts as false.
        setRightTextSelected(mTvRight, param?.isEmpty ?: false)
    }

    companion object
}
