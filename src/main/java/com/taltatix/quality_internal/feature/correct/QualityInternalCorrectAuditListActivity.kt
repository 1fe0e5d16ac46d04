/*
 * Shows correction tasks in four tab pages, with a right-side filter drawer and a keyword search
 * box. Every input edits fields of the one QualityInternalCorrectTaskParam held by
 * CorrectViewModel: the launch extra, IME search, debounced-looking search results, the filter
 * dialog and the project/community event. After each change, refreshCurrentPage marks every page
 * stale and reloads only the visible one. Tabs are built in initView when the param says
 * localIsAudit is false. Otherwise they are built when the project-and-community event arrives.
 */
package com.taltatix.quality_internal.feature.correct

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

import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.filter.ProjectCommunityFilterViewModel
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.binding.TabDrawerBinding
import com.taltatix.quality_internal.entity.request.QualityInternalCorrectTaskParam
import com.taltatix.quality_internal.feature.correct.audit.CorrectAuditFragment
import com.taltatix.quality_internal.feature.correct.dialog.QualityCorrectFilterDialog
import com.pelmeza.basecore.analytics.reportEvent
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.xiaojinzi.component.anno.RouterAnno

import app.ui.base.activity.BindingActivity
import app.ui.helper.setRightTextSelected

import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "QualityInternalCorrectAuditListActivity")
class QualityInternalCorrectAuditListActivity :
    BindingActivity<TabDrawerBinding>() {

    companion object {
        /**
         * A null param adds no extra. initView then leaves taskParam null, the view model keeps
         * its default object, and tabs are built only by the project-and-community event.
         */
        fun start(
            act: Activity,
            param: QualityInternalCorrectTaskParam?
        ) {
            val intent = Intent(act, QualityInternalCorrectAuditListActivity::class.java)
            if (param != null) {
                intent.putExtra("key_bean", param)
            }
            act.startActivity(intent)
        }
    }

    private val correctViewModel: CorrectViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    private val filterViewModel: ProjectCommunityFilterViewModel by viewModel()
    private lateinit var tvRight: TextView
    private lateinit var searchView: EditText
    private var taskParam: QualityInternalCorrectTaskParam? = null
    private var filterFragment: QualityCorrectFilterDialog? = null

    override val viewModel: CorrectViewModel
        get() = correctViewModel

    override fun getLayoutId(): Int = R.layout.quality_internal_activity_quality_correct_audit_list

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        // The filter icon is drawn left of the title bar's right text. Gravity.RIGHT must match
        // the gravity that onBackPressed and the filter callback use to close the drawer.
        tvRight = mDataBind.titleBar.getTvRight().apply {
            visibility = View.VISIBLE
            setOnClickListener {
                mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
            }
            setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this@QualityInternalCorrectAuditListActivity, R.drawable.iconly_light_filter),
                null,
                null,
                null
            )
        }

        // With no extra this yields null, and the whole let block below is skipped, including the
        // title and tab setup.
        taskParam = intent?.getSerializableExtra("key_bean") as QualityInternalCorrectTaskParam?
        initViewModelLoading(commonViewModel)
        taskParam?.let {
            correctViewModel.taskParam.value = it
            if (it.localIsAudit) {
                mDataBind.titleBar.setTitle("内控整改审核")
            } else {
                mDataBind.titleBar.setTitle("内控整改任务")
            }
            // Task mode builds its pages here. Audit mode waits for the project and community ids
            // in subscribe so the first load already carries them.
            if (!it.localIsAudit) {
                setupPagerTabs()
            }
        }

        // The dialog's callback closes the drawer, refreshes the filter icon state and reloads the
        // visible page, in that order.
        initFilterFragment()
        searchView = findViewById<EditText>(R.id.searchView).apply {
            hint = "输入任务编号、表单名称"
            // Every action id is consumed. An empty keyword on IME search is ignored, so it
            // neither clears the stored keyWord nor reloads.
            setOnEditorActionListener { _, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        val keyword = searchView.text.toString()
                        if (!TextUtils.isEmpty(keyword)) {
                            correctViewModel.taskParam.value?.keyWord = keyword
                            KeyboardUtils.hideSoftInput(searchView)
                            refreshCurrentPage()
                        }
                        true
                    }

                    else -> true
                }
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Keeps the cursor at the end and forwards every edit to searchChange. Its
                    // outcome returns through searchInputResultValue in subscribe.
                    searchView.setSelection(s.toString().length)
                    correctViewModel.searchChange(s.toString())
                }
            })
        }

        updateRightTextVisibility()

        reportEvent("quality_correct_task_list_visit")
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // Back first closes an open filter drawer and only leaves the screen when the drawer is
        // shut.
        if (mDataBind.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    //页面fragment
    private val pageFragments: MutableList<CorrectAuditFragment> = arrayListOf()

    @SuppressLint("RtlHardcoded")
    private fun initFilterFragment() {
        // The null check keeps repeated calls from creating and attaching a second dialog into
        // fr_result.
        if (filterFragment == null) {
            filterFragment = QualityCorrectFilterDialog {
                mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
                updateRightTextVisibility()
                refreshCurrentPage()
            }.also { dialog ->
                supportFragmentManager.beginTransaction().replace(R.id.fr_result, dialog).commit()
            }
        }
    }

    fun updateRightTextVisibility() {
        // The flag is true only when isEmpty() returns true. A null taskParam value gives false.
        setRightTextSelected(tvRight, correctViewModel.taskParam.value?.isEmpty() == true)
    }

    override fun subscribe() {
        super.subscribe()
        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java).observe(this) {
            //任务模式已在initView中加载页面
            if (taskParam?.localIsAudit != false) {
                val currentProjectId = filterViewModel.getProjectScopeTreeRequestBody.value?.projectId
                if (!TextUtils.isEmpty(currentProjectId)) {
                    // A non-empty id becomes a one-element list. An empty or null id clears the
                    // filter to null, so the same event can also remove a previous scope.
                    correctViewModel.taskParam.value?.projectIds = mutableListOf(currentProjectId ?: "")
                } else {
                    correctViewModel.taskParam.value?.projectIds = null
                }

                val currentCommunityId = filterViewModel.getProjectScopeTreeRequestBody.value?.communityId
                if (!TextUtils.isEmpty(currentCommunityId)) {
                    correctViewModel.taskParam.value?.communityIds = mutableListOf(currentCommunityId ?: "")
                } else {
                    correctViewModel.taskParam.value?.communityIds = null
                }

                // Each event rebuilds all pages and the adapter, so earlier fragments and their
                // loaded data are replaced.
                setupPagerTabs()
                updateRightTextVisibility()
            }
        }

        correctViewModel.searchInputResultValue.observe(this) {
            // Null and empty are treated alike. When the result already equals keyWord, for
            // example after an IME search set it, no second reload happens.
            if (TextUtils.equals(it ?: "", correctViewModel.taskParam.value?.keyWord ?: "")) {
                return@observe
            }
            correctViewModel.taskParam.value?.keyWord = it
            refreshCurrentPage()
        }
    }

    private fun setupPagerTabs() {
        // Clearing first keeps the list at exactly four pages across repeated calls. The order (no
        // state, "2", "1", "3") must line up with the titles in qel_correct_page_tag.
        pageFragments.clear()
        pageFragments.add(CorrectAuditFragment.newInstance())
        pageFragments.add(CorrectAuditFragment.newInstance(state = "2"))
        pageFragments.add(CorrectAuditFragment.newInstance(state = "1"))
        pageFragments.add(CorrectAuditFragment.newInstance(state = "3"))

        val pager = mDataBind.viewPager
        pager.adapter = TabPagerAdapter(
            supportFragmentManager,
            pageFragments,
            resources.getStringArray(R.array.qel_correct_page_tag)
        )
        // With four pages the limit is 3, so every page stays attached and the stale flag set in
        // refreshCurrentPage is kept until that tab is shown.
        pager.offscreenPageLimit = pageFragments.size - 1
        mDataBind.tabLayout.setupWithViewPager(pager)
    }

    private fun refreshCurrentPage() {
        // Before setupPagerTabs has run the list is empty, and nothing is marked or loaded.
        pageFragments.forEach {
            //更新fragment页面是否需要更新数据的状态
            it.setPageNeedRefresh()
        }
        //刷新当前选中的页面
        pageFragments.getOrNull(mDataBind.viewPager.currentItem)?.refresh()
    }
}
