/*
 * Shows correction tasks awaiting audit as four tabbed pages, with a search box and a right-side
 * filter drawer that all edit one shared QualityCorrectTaskParam held in CorrectViewModel. The
 * parameter comes from the launching intent, in which case the tabs are built at once. Otherwise
 * it comes from the project/community scope event, which fills in project and community ids and
 * rebuilds the tabs. Search actions, search results from the view model and filter confirmation
 * each change the parameter and then call refreshAllPages. That method marks every page stale and
 * reloads only the visible one.
 */
package com.taltatix.quality.feature.correct

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterViewModel
import com.taltatix.quality.R
import com.taltatix.quality.entity.request.QualityCorrectTaskParam
import com.taltatix.quality.binding.DrawerTabBinding
import com.taltatix.quality.feature.correct.audit.QualityCorrectAuditFragment
import com.taltatix.quality.feature.correct.filter.CorrectTaskFilterFragment
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.xiaojinzi.component.anno.RouterAnno
import app.ui.base.activity.BindingActivity
import app.ui.helper.setRightTextSelected
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 整改任务审核列表
 */
@RouterAnno(path = "QualityCorrectAuditListActivity")
class QualityCorrectAuditListActivity : BindingActivity<DrawerTabBinding>() {

    /**
     * Parameter passed in by the caller; while it is non-null, scope events are ignored and this
     * value drives the pages.
     */
    private var taskParam: QualityCorrectTaskParam? = null

    private val correctViewModel: CorrectViewModel by viewModel()
    override val viewModel
        get() = correctViewModel

    private val commonViewModel: CommonViewModel by viewModel()

    private val projectFilterViewModel: ProjectCommunityFilterViewModel by viewModel()

    private lateinit var mTvRight: TextView
    private lateinit var searchView: EditText

    override fun getLayoutId(): Int = com.taltatix.quality.R.layout.quality_activity_quality_correct_audit_list

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        // A missing "key_bean" extra yields null, which leaves tab setup to onProjectScopeChanged.
        taskParam = intent?.getSerializableExtra("key_bean") as QualityCorrectTaskParam?
        initViewModelLoading(commonViewModel)

        //初始化数据
        taskParam?.run {
            // Makes the caller's object the view model value, so later keyword and filter edits
            // change that same object.
            correctViewModel.taskParam.value = this
            setupViewPager()
        }
        addFilterFragment()
        mTvRight = mDataBind.titleLayout.getTvRight()
        mTvRight.visibility = View.VISIBLE
        mTvRight.setOnClickListener { onRightTextClick(it) }
        val right =
            ContextCompat.getDrawable(this, com.taltatix.quality.R.drawable.select_filter)
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(right, null, null, null)
        searchView = findViewById(com.taltatix.quality.R.id.searchView)
        searchView.hint = "请输入任务编号、所属计划名称、点位名称"
        // Pressing the search key applies the keyword and refreshes at once; ordinary typing goes
        // through the view model via the watcher below.
        searchView.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Keeps the cursor at the end and hands each edit to the view model; the result comes
            // back through searchInputResultValue to onSearchInputChanged.
            override fun afterTextChanged(s: Editable?) {
                searchView.setSelection(s.toString().length)
                correctViewModel.searchChange(s.toString())
            }
        })
        // updateRightTextState reads mTvRight, so it can only run after the title view has been
        // bound above.
        updateRightTextState()
        reportEvent("quality_correct_task_list_visit")
    }

    private var filterFragment: CorrectTaskFilterFragment? = null

    @SuppressLint("RtlHardcoded")
    private fun addFilterFragment() {
        //添加filter
        if (filterFragment == null) {
            // Created only once, because of the null check; its confirm callback closes the
            // drawer, updates the filter icon and refreshes the pages.
            filterFragment = CorrectTaskFilterFragment(
                onConfirmClickListener =
                {
                    this.onFilterConfirmed(it)
                })
            filterFragment?.let {
                supportFragmentManager.beginTransaction().replace(
                    R.id.filterContainer,
                    it
                ).commit()
            }
        }
    }

    private fun onFilterConfirmed(o: View?) {
        mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        updateRightTextState()
        refreshAllPages()
    }

    /**
     * Clears and rebuilds all four pages, so it can safely run again on every scope event; the
     * titles array must list the pages in this same order.
     */
    private fun setupViewPager() {
        pageFragments.clear()
        // The first page gets no argument; the next three pass "2", "1" and "3".
        pageFragments.add(QualityCorrectAuditFragment.newInstance())
        pageFragments.add(QualityCorrectAuditFragment.newInstance("2"))
        pageFragments.add(QualityCorrectAuditFragment.newInstance("1"))
        pageFragments.add(QualityCorrectAuditFragment.newInstance("3"))
        mDataBind.viewPager.adapter =
            TabPagerAdapter(
                supportFragmentManager, pageFragments,
                resources.getStringArray(R.array.quality_correct_task_audit_title_array)
            )
        // With four pages this is 3, so every page stays alive and can be refreshed through
        // pageFragments.
        mDataBind.viewPager.offscreenPageLimit = pageFragments.size - 1
        mDataBind.tabLayout.setupWithViewPager(mDataBind.viewPager)
    }

    private fun onRightTextClick(o: View?) {
        mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    /**
     * Only a non-empty key is applied, so submitting an empty box keeps the old keyword. Returns
     * true for every action, so the editor's default handling never runs.
     */
    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val key = searchView.text.toString()
            if (!TextUtils.isEmpty(key)) {
                correctViewModel.taskParam.value?.keyWord = key
                KeyboardUtils.hideSoftInput(searchView)
                refreshAllPages()
            }
        }
        return true
    }

    private fun refreshAllPages() {
        pageFragments.forEach { it.setPageNeedRefresh() }
        //刷新当前页面 (before setupViewPager has run the list is empty and nothing reloads)
        pageFragments.getOrNull(mDataBind.viewPager.currentItem)?.refresh()
    }

    /**
     * Filled only by setupViewPager; it stays empty until the tabs are built.
     */
    private val pageFragments = mutableListOf<QualityCorrectAuditFragment>()

    /**
     * Marks the filter icon selected only when the parameter reports isEmpty as true; a null
     * parameter counts as not selected.
     */
    fun updateRightTextState() {
        setRightTextSelected(mTvRight, correctViewModel.taskParam.value?.isEmpty == true)
    }

    /**
     * Fired by the project/community event; it turns the chosen scope tree into one-element id
     * lists, or sets them to null when an id is empty.
     */
    private fun onProjectScopeChanged(o: Any?) {
        if (taskParam != null) {
            //外部透过，以页面请求的数据为准
            return
        }
        //更新筛选条件
        val tree = projectFilterViewModel.getProjectScopeTreeRequestBody.value
        val projectId = tree?.projectId
        if (!TextUtils.isEmpty(projectId)) {
            correctViewModel.taskParam.value?.projectIds = arrayListOf(projectId ?: "")
        } else {
            correctViewModel.taskParam.value?.projectIds = null
        }
        val communityId = tree?.communityId
        if (!TextUtils.isEmpty(communityId)) {
            correctViewModel.taskParam.value?.communityIds = arrayListOf(communityId ?: "")
        } else {
            correctViewModel.taskParam.value?.communityIds = null
        }
        // When no parameter came from the intent, this is where the tabs get created; each later
        // event rebuilds them.
        setupViewPager()
        updateRightTextState()
        // Lets the drawer show the newly chosen project and community ids.
        filterFragment?.syncScopeIds()
    }

    /**
     * Returns early when the text equals the current keyword, with null treated as "". A keyword
     * already applied by the search key therefore does not reload the pages a second time.
     */
    private fun onSearchInputChanged(s: String?) {
        if (TextUtils.equals(s ?: "", correctViewModel.taskParam.value?.keyWord ?: "")) {
            return
        }
        correctViewModel.taskParam.value?.keyWord = s
        refreshAllPages()
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // Back closes an open filter drawer first, and leaves the screen only when the drawer is
        // already closed.
        if (mDataBind.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    override fun subscribe() {
        super.subscribe()
        // The event arrives typed as Any and its payload is unused; the scope is read from
        // projectFilterViewModel instead.
        LiveEventBus.get(
            "channel_get_project_and_community_success", Any::class.java)
            .observe(this, Observer(this::onProjectScopeChanged))

        correctViewModel.searchInputResultValue.observe(this, this::onSearchInputChanged)
    }

    companion object {
        /**
         * Passing null starts the screen without the extra, so its tabs appear only after a scope
         * event.
         */
        fun start(act: Activity, param: QualityCorrectTaskParam?) {
            val intent = Intent(act, QualityCorrectAuditListActivity::class.java)
            param?.let { intent.putExtra("key_bean", it) }
            act.startActivity(intent)
        }
    }
}
