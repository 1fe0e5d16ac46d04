/*
 * Shows task lists in five tabbed pages with a keyword search box and a filter drawer opened from
 * the title bar's right text. The query parameters live in mViewModel.queryParam and are changed
 * in place: the scope event writes project and community ids, and the search box writes the
 * keyword. After a change, refreshPages flags every page and reloads only the visible one. The
 * "type" extra read in initView decides the title and the filter fragment's flag. It also decides
 * whether initData builds the pages or the pages wait for the scope event.
 */
package com.belmemex.wnyg.main.service.quality

import android.annotation.SuppressLint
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
import com.blankj.utilcode.util.KeyboardUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.widget.BaseFragmentPagerAdapter
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import app.ui.base.activity.BaseActivity
import com.belmemex.wnyg.binding.QualityTaskListBinding
import com.belmemex.wnyg.ext.updateState
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.main.service.quality.fragment.QualityTaskFilterFragment
import com.belmemex.wnyg.main.service.quality.fragment.QualityTaskPage
import com.belmemex.wnyg.main.service.scope.ProjectScopeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@RouterAnno(path = "QualityTaskListActivity")
class QualityTaskListActivity : BaseActivity<QualityTaskListBinding>() {

    private val projectScopeViewModel by viewModel<ProjectScopeViewModel>()
    private val commonViewModel by viewModel<CommonViewModel>()
    private val mViewModel by viewModel<QualityTaskViewModel>()

    private lateinit var mTvRight: TextView
    private lateinit var searchView: EditText
    private var filterFragment: QualityTaskFilterFragment? = null

    /**
     * Set once in initView from the "type" extra, before addFilterFragment and initData read it.
     */
    private var isQuality = false

    /**
     * Filled only by setupPages, which clears it first, so each rebuild replaces the previous page
     * instances.
     */
    private val pages = mutableListOf<QualityTaskPage>()

    override fun getViewModel(): QualityTaskViewModel {
        return mViewModel
    }

    override fun subscribe() {
        super.subscribe()
        // In the mode where isQuality is false, initData builds no pages, so this event is what
        // first creates them.
        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java).observe(this, this::onChannelSuccess)
        // The text watcher feeds this LiveData through changeKeyWord, and onKeyWordChanged decides
        // whether a reload follows.
        mViewModel.keyWord.observe(this) {
            onKeyWordChanged(it)
        }
    }

    private fun onChannelSuccess(eventValue: Any?) {
        // Both ids are written into the current queryParam object, so if its value is null nothing
        // is stored. An empty or null id clears the filter to null rather than storing a list
        // holding an empty string.
        val getProjectScopeTreeRequest = projectScopeViewModel.scopeRequest.value
        val projectId = getProjectScopeTreeRequest?.projectId
        if (!TextUtils.isEmpty(projectId)) {
            mViewModel.queryParam.value?.projectIds = mutableListOf(projectId ?: "")
        } else {
            mViewModel.queryParam.value?.projectIds = null
        }
        val communityId = projectScopeViewModel.scopeRequest.value?.communityId
        if (!TextUtils.isEmpty(communityId)) {
            mViewModel.queryParam.value?.communityIds = mutableListOf(communityId ?: "")
        } else {
            mViewModel.queryParam.value?.communityIds = null
        }
        // Each event rebuilds all pages and the adapter, then re-syncs the indicator and the
        // filter fragment with the new scope.
        setupPages()
        updateRightText()
        filterFragment?.refreshFilter()
    }

    private fun onKeyWordChanged(keyWord: String?) {
        // Null maps to "", so a null keyword against a stored "" counts as equal and causes no
        // reload.
        val keyWord1 = keyWord ?: ""
        val keyWord2 = mViewModel.queryParam.value?.keyWord ?: ""
        if (TextUtils.equals(keyWord1, keyWord2)) {
            return
        }
        mViewModel.queryParam.value?.keyWord = keyWord
        refreshPages()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quality_task_list
    }

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        // With no intent or no extra, this defaults to false.
        isQuality = intent?.getBooleanExtra("type", false) ?: false
        if (isQuality) {
            getBinding().titleBar.setTitle("品质飞检")
        } else {
            getBinding().titleBar.setTitle("巡检任务")
        }

        initViewModelLoading(commonViewModel)

        // This must run after isQuality is set, because the fragment receives its negation.
        addFilterFragment()

        mTvRight = getBinding().titleBar.tvRight
        mTvRight.visibility = View.VISIBLE
        mTvRight.setOnClickListener(this::onRightTextClick)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_quality_screen)
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        searchView = findViewById(R.id.searchView)
        searchView.hint = "输入任务编号、所属计划名称"
        searchView.setOnEditorActionListener(this::onSearchEditorAction)
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // On every edit the cursor is moved to the end and the whole text goes to
            // changeKeyWord.
            override fun afterTextChanged(s: Editable?) {
                searchView.setSelection(s.toString().length)
                mViewModel.changeKeyWord(s.toString())
            }
        })

        AnalyticsTracker.onEvent("quality_task_list_visit")
    }

    @SuppressLint("RtlHardcoded")
    private fun addFilterFragment() {
        if (filterFragment == null) {
            // onFilterOpened is passed as the callback the fragment invokes, and the fragment is
            // added only once per activity instance.
            filterFragment = QualityTaskFilterFragment(!isQuality, this::onFilterOpened)
            supportFragmentManager.m().r(R.id.fl_content, filterFragment!!).j()
        }
    }

    /**
     * On the filter fragment's callback, this calls e on the drawer, updates the indicator and
     * reloads pages with the current queryParam.
     */
    private fun onFilterOpened(view: View) {
        getBinding().drawerLayout.e(Gravity.RIGHT)
        updateRightText()
        refreshPages()
    }

    private fun onRightTextClick(view: View) {
        getBinding().drawerLayout.L(Gravity.RIGHT)
    }

    /**
     * Returns true for every action, so all editor actions are consumed, but only
     * IME_ACTION_SEARCH reloads pages and hides the keyboard.
     */
    private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            refreshPages()
            KeyboardUtils.hideSoftInput(searchView)
        }
        return true
    }

    private fun updateRightText() {
        val queryParam = mViewModel.queryParam.value
        // A null queryParam takes the false branch, the same as a non-empty one.
        if (queryParam?.isEmpty() == true) {
            // 无选中项
            mTvRight.updateState(true)
        } else {
            mTvRight.updateState(false)
        }
    }

    /**
     * Titles come from R.array.quality_task_titles and are matched to pages by position, so that
     * array's order must follow the add order below.
     */
    private fun setupPages() {
        pages.clear()
        pages.add(
            QualityTaskPage.newInstance(
                "2",
                isQuality
            )
        )
        pages.add(
            QualityTaskPage.newInstance(
                "1",
                isQuality
            )
        )
        pages.add(
            QualityTaskPage.newInstance(
                "3",
                isQuality
            )
        )
        pages.add(
            QualityTaskPage.newInstance(
                "4",
                isQuality
            )
        )
        // This page is created without the first argument, so it uses newInstance's default for
        // it.
        pages.add(
            QualityTaskPage.newInstance(
                isQuality = isQuality
            )
        )

        val vp = getBinding().layoutTab.viewPager
        val adapter = BaseFragmentPagerAdapter(supportFragmentManager, pages, resources.getStringArray(R.array.quality_task_titles))
        vp.adapter = adapter
        // With five pages this is 4, so every non-current page is kept alive while its refresh
        // flag is pending.
        vp.offscreenPageLimit = pages.size - 1
        getBinding().layoutTab.tabLayout.setupWithViewPager(vp)
    }

    private fun refreshPages() {
        for (tmp in pages) {
            tmp.setPageNeedRefresh()
        }
        val index = getBinding().layoutTab.viewPager.currentItem
        // Only the visible page reloads now; the others were flagged above. Before setupPages has
        // run the list is empty and nothing reloads.
        pages.getOrNull(index)?.refresh()
    }

    /**
     * Only the isQuality mode builds pages here; the other mode waits for the channel event in
     * subscribe.
     */
    override fun initData() {
        super.initData()
        if (isQuality) {
            setupPages()
            updateRightText()
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // If D reports the right drawer as open, back closes it through e instead of leaving the
        // activity.
        val opened = getBinding().drawerLayout.D(Gravity.RIGHT)
        if (opened) {
            getBinding().drawerLayout.e(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

}
