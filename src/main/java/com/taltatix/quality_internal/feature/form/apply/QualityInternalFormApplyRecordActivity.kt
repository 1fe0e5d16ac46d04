/*
 * Shows form application records as four tabbed list pages, with a right-hand drawer holding the
 * filter and a search box above the pages. The query state is the auditListParam held by the view
 * model. The search box, the filter drawer and the project/community event all write into that
 * param, then mark every page stale and reload the visible one. The pager is not built in
 * initView. It is built only when the project/community event arrives, so a refresh before then
 * reloads nothing.
 */
package com.taltatix.quality_internal.feature.form.apply

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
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
import com.taltatix.quality_internal.binding.TitleTabsBinding
import com.taltatix.quality_internal.entity.request.QualityInternalFormApplyAuditListParam
import com.taltatix.quality_internal.feature.form.QualityInternalFormListViewModel
import com.taltatix.quality_internal.feature.form.apply.filter.FormApplyFilterFragment
import com.taltatix.quality_internal.feature.form.apply.g.ApplyAuditListFragment
import com.pelmeza.basecore.widget.TabPagerAdapter
import app.ui.base.activity.BindingActivity
import app.ui.helper.setRightTextSelected
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 表单申请记录
 */
public class QualityInternalFormApplyRecordActivity :
    BindingActivity<TitleTabsBinding>() {
    /**
     * Created lazily by initFilterFragment; the null check there keeps a second instance from
     * replacing it.
     */
    private var filterFragment: FormApplyFilterFragment? = null
    private val auditListViewModel: QualityInternalFormApplyViewModel by viewModel()
    private val commonViewModel: CommonViewModel by viewModel()
    private val projectCommunityFilterViewModel: ProjectCommunityFilterViewModel by viewModel()
    private val formFilterViewModel: QualityInternalFormListViewModel by viewModel()

    /**
     * The base activity gets this view model, whose auditListParam is the query that every page
     * and action shares.
     */
    override val viewModel: QualityInternalFormApplyViewModel
        get() = auditListViewModel

    override fun getLayoutId(): Int = R.layout.quality_internal_activity_form_apply_record

    /**
     * Cleared and refilled on each setupPager call; refreshPages walks this list.
     */
    private val pageFragments = arrayListOf<ApplyAuditListFragment>()
    private lateinit var mTvRight: TextView
    private lateinit var searchView: EditText

    override fun initView() {
        initViewModelLoading(commonViewModel)
        initFilterFragment()
        // mTvRight must be set here before updateRightTextVisibility runs at the end of initView,
        // or the lateinit access throws.
        mTvRight = mDataBind.commTitle.getTvRight()
        mTvRight.visibility = View.VISIBLE
        mTvRight.setOnClickListener {
            onRightTextClick(it)
        }
        val drawable = ContextCompat.getDrawable(this, R.drawable.quality_internal_ic_filter)
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        searchView = findViewById(R.id.searchView)
        searchView.hint = "输入表单名称"
        searchView.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }
        updateRightTextVisibility()
    }

    @SuppressLint("RtlHardcoded")
    private fun initFilterFragment() {
        if (filterFragment == null) {
            // The fragment's callback closes the drawer, updates the right text state and reloads
            // the pages.
            filterFragment = FormApplyFilterFragment { onFilterFabClick(it) }
            filterFragment?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.filterContainer, it)
                    .commit()
            }
        }
    }

    private fun onFilterFabClick(v: View) {
        mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        updateRightTextVisibility()
        refreshPages()
    }

    private fun onRightTextClick(v: View) {
        mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    /**
     * Only the search IME action applies the text. If auditListParam holds null, the text is
     * dropped but the pages still refresh. It returns true for every action, so the editor event
     * is always consumed.
     */
    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val searchText = searchView.text.toString()
            val param: QualityInternalFormApplyAuditListParam? = auditListViewModel.auditListParam.value
            param?.searchStr = searchText
            KeyboardUtils.hideSoftInput(searchView)
            refreshPages()
        }
        return true
    }

    fun updateRightTextVisibility() {
        val param: QualityInternalFormApplyAuditListParam? = auditListViewModel.auditListParam.value
        // The selected state passed is true only when a param exists and its isEmpty() returns
        // true.
        setRightTextSelected(mTvRight, param != null && param.isEmpty())
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // Back first closes an open drawer; the activity handles back only when the drawer is
        // already closed.
        if (mDataBind.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Pages are built for statuses "1", "2" and "3", plus one page with no status argument. Titles
     * come from the string array by position, so its order must match these pages.
     */
    private fun setupPager() {
        pageFragments.clear()
        pageFragments.add(ApplyAuditListFragment.newInstance("1"))
        pageFragments.add(ApplyAuditListFragment.newInstance("2"))
        pageFragments.add(ApplyAuditListFragment.newInstance("3"))
        pageFragments.add(ApplyAuditListFragment.newInstance())

        val viewPager = mDataBind.viewPager
        viewPager.adapter = TabPagerAdapter(
            supportFragmentManager,
            pageFragments,
            resources.getStringArray(R.array.quality_internal_form_apply_record_tabs)
        )
        // With four pages this is 3, so every page within three tabs of the current one is
        // retained. That covers all four pages, and each stays alive to receive
        // setPageNeedRefresh.
        viewPager.offscreenPageLimit = pageFragments.size - 1
        mDataBind.tabLayout.setupWithViewPager(viewPager)
    }

    private fun refreshPages() {
        pageFragments.forEach {
            it.setPageNeedRefresh()
        }
        // Before setupPager pageFragments is empty, so there is no current page to reload.
        // Every page is marked stale, but only the visible one reloads here.
        pageFragments.getOrNull(mDataBind.viewPager.currentItem)?.refresh()
    }

    override fun subscribe() {
        super.subscribe()
        // The pager is built only from this event, not from initView.
        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java)
            .observe(this, {
                onProjectAndCommunityChanged(it)
            })
    }

    private fun onProjectAndCommunityChanged(it: Any?) {
        // A non-empty project id becomes a one-element list, while a null or empty id clears
        // projectIds to null; community ids below follow the same rule. If auditListParam is null,
        // both writes are skipped.
        val projectId: String? =
            projectCommunityFilterViewModel.getProjectScopeTreeRequestBody.value?.projectId
        if (!TextUtils.isEmpty(projectId)) {
            auditListViewModel.auditListParam.value?.projectIds = mutableListOf(
                projectId ?: ""
            )
        } else {
            auditListViewModel.auditListParam.value?.projectIds = null
        }

        val communityId: String? =
            projectCommunityFilterViewModel.getProjectScopeTreeRequestBody.value?.communityId
        if (!TextUtils.isEmpty(communityId)) {
            auditListViewModel.auditListParam.value?.communityIds = mutableListOf(
                communityId ?: ""
            )
        } else {
            auditListViewModel.auditListParam.value?.communityIds = null
        }

        // Each event rebuilds all four fragments and a fresh adapter, replacing any pages already
        // shown.
        setupPager()
        updateRightTextVisibility()
    }
}
