/*
 * Shows quality-correction audit tasks in four tabs. All filtering is driven by one
 * QualityCorrectTaskParam held in TaskViewModel.taskParamLiveData. That param comes either from
 * the launching intent or, when the intent has none, from the project/community selection event.
 * The filter drawer, the search box and the keyword LiveData all change that same param object in
 * place and then call refreshPages. refreshPages marks every tab stale and reloads only the
 * visible one.
 */
package com.belmemex.wnyg.main.service.quality.correct

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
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

import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.widget.TitleFragmentPagerAdapter
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.ActivityAuditListBinding
import com.belmemex.wnyg.entity.request.GetProjectScopeTreeRequest
import com.belmemex.wnyg.entity.request.QualityCorrectTaskParam
import com.belmemex.wnyg.ext.setFilterEmpty
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.scope.ProjectScopeViewModel
import com.belmemex.wnyg.main.service.quality.correct.filter.FilterDrawerFragment
import com.belmemex.wnyg.main.service.quality.correct.tab.AuditTabFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "QualityCorrectAuditListActivity")
class QualityCorrectAuditListActivity : BaseActivity<ActivityAuditListBinding>() {

    /**
     * Assigned in initView, so updateRightVisibility must not run before initView has set it.
     */
    private lateinit var mTvRight: TextView

    private val mViewModel: TaskViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    private val scopeViewModel: ProjectScopeViewModel by viewModel()

    /**
     * Non-null only when the activity was started with a param; in that case the scope-selection
     * event is ignored.
     */
    private var taskParam: QualityCorrectTaskParam? = null

    /**
     * 筛选抽屉
     */
    private var filterDrawerFragment: FilterDrawerFragment? = null

    private val pages = mutableListOf<AuditTabFragment>()
    private lateinit var searchView: EditText

    /**
     * 设置抽屉的筛选内容
     */
    @SuppressLint("RtlHardcoded")
    private fun setupFilterDrawer() {
        // 抽屉
        if (filterDrawerFragment == null) {
            // The drawer callback closes the drawer, updates the filter indicator and then
            // refreshes the tabs so they load with the changed param.
            filterDrawerFragment = FilterDrawerFragment {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT)
                // 刷新
                updateRightVisibility()
                refreshPages()
            }
            // The null check above means the fragment is created and committed into
            // rightFrameLayout only once.
            filterDrawerFragment?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.rightFrameLayout, it)
                    .commit()
            }
        }
    }

    private fun setupPages() {

        // The scope event can call this again, so the list is cleared before a new adapter is
        // built; otherwise stale tabs would pile up.
        pages.clear()
        val fragment_ok = AuditTabFragment.newInstance()
        val fragment_jcbh = AuditTabFragment.newInstance("2")
        val fragment_dsh = AuditTabFragment.newInstance("1")
        val fragment_yth = AuditTabFragment.newInstance("3")

        // The add order must match the order of module_audit_list_tab_titles, because the adapter
        // pairs pages and titles by position.
        pages.add(fragment_ok)
        pages.add(fragment_jcbh)
        pages.add(fragment_dsh)
        pages.add(fragment_yth)

        val viewPager = binding.tabPager.viewPager
        val adapter =
            TitleFragmentPagerAdapter(
                supportFragmentManager,
                pages,
                resources.getStringArray(R.array.module_audit_list_tab_titles)
            )
        viewPager.adapter = adapter
        // With four pages the limit is 3, so every tab stays alive and can be flagged by
        // refreshPages.
        viewPager.offscreenPageLimit = pages.size - 1
        binding.tabPager.tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * 刷新数据
     */
    private fun refreshPages() {
        // Every page is only flagged as needing a refresh, and just the current one reloads now;
        // getOrNull does nothing while pages is still empty.
        pages.forEach {
            it.setPageNeedRefresh()
        }
        pages.getOrNull(binding.tabPager.viewPager.currentItem)?.refresh()
    }

    /**
     * 更新右侧筛选按钮的显示状态
     */
    fun updateRightVisibility() {
        // If no param is set, bean is null and setFilterEmpty gets false.
        val bean = mViewModel.taskParamLiveData.value as? QualityCorrectTaskParam
        mTvRight.setFilterEmpty(bean != null && bean.isEmpty())
    }

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        // Null when the extra is absent; tabs are then built only after the scope event arrives.
        taskParam = (intent?.getSerializableExtra("key_bean") as QualityCorrectTaskParam?)

        initViewModelLoading(commonViewModel)

        taskParam?.let {
            mViewModel.taskParamLiveData.setValue(it)
            setupPages()
        }
        setupFilterDrawer()

        mTvRight = binding.titleBar.tvRight
        mTvRight.visibility = View.VISIBLE
        mTvRight.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
        }
        val drawable = ContextCompat.getDrawable(
            this,
            R.mipmap.icon_list_filter
        )
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)


        searchView = findViewById(R.id.searchView)
        searchView.hint = "请输入任务编号、所属计划名称、点位名称"
        // Only the IME search action with non-empty text sets the keyword and refreshes; every
        // action returns true, so it is always consumed.
        searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchString: String = searchView.text.toString()
                if (!TextUtils.isEmpty(searchString)) {
                    (mViewModel.taskParamLiveData.value as? QualityCorrectTaskParam)?.setKeyWord(searchString)
                    KeyboardUtils.hideSoftInput(searchView)
                    refreshPages()
                }
            }
            true
        }

        searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps the cursor at the end of the text after each edit.
                searchView.setSelection(s.toString().length)
                // Every edit is handed to the view model; the keyWordLiveData observer decides
                // whether a refresh is needed.
                mViewModel.onKeyWordChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        //更新右上角的筛选显示
        updateRightVisibility()

        AnalyticsTracker.onEvent("quality_correct_task_list_visit")
    }

    override fun getViewModel() = mViewModel

    override fun getLayoutId() = R.layout.activity_audit_list

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // Back closes an open filter drawer first, and leaves the screen only when the drawer is
        // closed.
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    override fun subscribe() {
        super.subscribe()

        // 选择完项目和点位的返回
        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java).observe(this, Observer {
            // Scope selection fills the param only for an activity launched without one.
            if (taskParam != null) {
                return@Observer
            }
            // If projectId is empty or missing, the project filter is cleared to null instead of a
            // one-item list; communityId follows the same rule below.
            val scopeRequest = scopeViewModel.projectScopeRequest.value as? GetProjectScopeTreeRequest
            val projectId = scopeRequest?.projectId
            if (!TextUtils.isEmpty(projectId)) {
                (mViewModel.taskParamLiveData.value as? QualityCorrectTaskParam)?.apply {
                    this.projectIds = listOf(projectId ?: "")
                }
            } else {
                (mViewModel.taskParamLiveData.value as? QualityCorrectTaskParam)?.apply {
                    this.projectIds = null
                }
            }
            val communityId = scopeRequest?.communityId
            if (!TextUtils.isEmpty(communityId)) {
                (mViewModel.taskParamLiveData.value as? QualityCorrectTaskParam)?.apply {
                    this.communityIds = listOf(communityId ?: "")
                }
            } else {
                (mViewModel.taskParamLiveData.value as? QualityCorrectTaskParam)?.apply {
                    this.communityIds = null
                }
            }
            // The pages are rebuilt even when taskParamLiveData holds no param, in which case the
            // apply blocks above change nothing.
            setupPages()
            updateRightVisibility()
            filterDrawerFragment?.refreshData()
        })

        mViewModel.keyWordLiveData.observe(this, Observer {
            // A null keyword is treated as "", so null and empty count as equal to a param with no
            // keyword.
            val old = if (it.isNullOrEmpty()) "" else it
            val viewModelString =
                (mViewModel.taskParamLiveData.value as? QualityCorrectTaskParam)?.getKeyWord() ?: ""
            // If the param already holds this keyword, for example "A1" set by the search action,
            // nothing happens, which avoids a second refresh.
            if (TextUtils.equals(old, viewModelString)) {
                return@Observer
            }
            (mViewModel.taskParamLiveData.value as? QualityCorrectTaskParam)?.setKeyWord(it)
            refreshPages()
        })
    }

    companion object {
        /**
         * With a null param no extra is added, and the screen waits for the project/community
         * event to fill in its scope.
         */
        fun start(act: Activity, param: QualityCorrectTaskParam?) {
            val intent = Intent(act, QualityCorrectAuditListActivity::class.java)
            param?.let {
                intent.putExtra("key_bean", it)
            }
            act.startActivity(intent)
        }
    }
}
