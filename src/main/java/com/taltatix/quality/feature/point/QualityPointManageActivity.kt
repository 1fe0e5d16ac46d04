/*
 * Shows quality points in three tabbed list pages, with a right-side filter drawer, a search box
 * and a button that opens the add screen. Filter picks, search text and bus events all end up
 * changing the view model's queryParam and then calling refresh on every page, so all tabs reload
 * against one shared query. mFilterFragment and mTvFilter are lateinit and are set in initView, so
 * any callback that uses them needs initView to have run first.
 */
package com.taltatix.quality.feature.point

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import app.ui.base.activity.PreBindingActivity
import app.ui.helper.setRightTextSelected
import app.ui.helper.setSafeClickListener

import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.quality.R
import com.taltatix.quality.SecondResIds
import com.taltatix.quality.binding.TabViewPagerBaseBinding
import com.taltatix.quality.feature.point.add.AddQualityPointActivity
import com.taltatix.quality.feature.point.filter.PointFilterFragment
import com.pelmeza.basecore.ext.textString
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.xiaojinzi.component.anno.RouterAnno

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 质量点管理
 */
@RouterAnno(
    path = "QualityPointManageActivity"
)
class QualityPointManageActivity : PreBindingActivity<TabViewPagerBaseBinding>() {

    /**
     * LazyThreadSafetyMode.NONE skips locking, and the shown code only reaches the view model from
     * main-thread callbacks.
     */
    private val mViewModel: QualityPointManageViewModel by lazy(LazyThreadSafetyMode.NONE) {
        this.getViewModel(clazz = QualityPointManageViewModel::class)
    }

    /**
     * Holds the tab pages in tab order, and reloadAllFragments walks this list, so a page left out
     * of it is never refreshed.
     */
    private val pageFragments = mutableListOf<QualityPointListFragment>()

    private lateinit var mFilterFragment: PointFilterFragment

    private lateinit var mTvFilter: TextView

    override fun getLayoutId(): Int = R.layout.quality_activity_quality_point_manage

    override val viewModel: QualityPointManageViewModel
        get() = mViewModel

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        // LOCKED_CLOSED stops the user from swiping the drawer open, but openDrawer and
        // closeDrawer calls from code still work.
        mDataBind.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // 右侧筛选栏
        mFilterFragment = PointFilterFragment(View.OnClickListener {
            // 筛选栏 选中之后
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
            // The pages reload first, and then the title button's selected state is updated from
            // the same queryParam.
            reloadAllFragments()
            updateFilterVisibility()
        })
        supportFragmentManager.beginTransaction()
            .replace(R.id.rl_filter_container, mFilterFragment)
            .commit()

        // 头部右侧的筛选按钮
        mTvFilter = mDataBind.titleLayout.getTvRight()
        mTvFilter.visibility = View.VISIBLE
        mTvFilter.setOnClickListener {
            onFilterClick(it)
        }
        val filterDrawable = ContextCompat.getDrawable(this, SecondResIds.secondResId)
        // The icon goes to the left of the button's text, sized to its own bounds.
        mTvFilter.setCompoundDrawablesWithIntrinsicBounds(filterDrawable, null, null, null)

        initSearchInput()

        // 新增按钮
        mDataBind.floatingBtn.setSafeClickListener {
            val intent = Intent(this, AddQualityPointActivity::class.java)
            this.startActivity(intent)
        }

        setupTabs()
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        if (mDataBind.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDataBind.drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("RtlHardcoded")
    fun onFilterClick(view: View) {
        mDataBind.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    private fun initSearchInput() {
        val etSearch: AppCompatEditText = findViewById(R.id.et_search)
        // The listener returns true for every editor action, so all of them are consumed, but only
        // the search action reloads.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // With ?., a null queryParam drops the keyword, yet the reload below still runs.
                mViewModel.queryParam.value?.keyWords = etSearch.textString()
                reloadAllFragments()
            }
            true
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit goes to searchChange, and the result comes back through
                // searchInputResultValue, which is observed in subscribe.
                mViewModel.searchChange(s.toString())
            }
        })
    }

    private fun setupTabs() {
        pageFragments.clear()
        pageFragments.add(QualityPointListFragment.newInstance("1"))
        pageFragments.add(QualityPointListFragment.newInstance("0"))
        pageFragments.add(QualityPointListFragment.newInstance(""))

        val viewPager = mDataBind.viewPager
        val titles = resources.getStringArray(R.array.quality_point_tab_titles)
        viewPager.adapter = TabPagerAdapter(supportFragmentManager, pageFragments, titles)
        // With three pages the limit is 2, which keeps every page alive so that refresh reaches
        // each one.
        viewPager.offscreenPageLimit = pageFragments.size - 1

        mDataBind.tabLayout.setupWithViewPager(viewPager)
    }

    private fun reloadAllFragments() {
        pageFragments.forEach { it.refresh() }
    }

    private fun updateFilterVisibility() {
        //是否有筛选
        val filter = mViewModel.queryParam.value
        if (filter != null) {
            // A null queryParam is treated the same as an empty filter, since both pass true.
            setRightTextSelected(mTvFilter, filter.isEmpty)
        } else {
            setRightTextSelected(mTvFilter, true)
        }
    }

    override fun subscribe() {
        super.subscribe()
        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java)
            .observe(this, androidx.lifecycle.Observer {
                // Events that arrive while isResume is false are dropped, and nothing in this
                // class replays them later.
                if (!isResume) return@Observer
                mFilterFragment.updateProjectScope()
                updateFilterVisibility()
                reloadAllFragments()
            })
        mViewModel.searchInputResultValue.observe(this) {
            val filterKeywords = mViewModel.queryParam.value?.keyWords
            // A null value and "" both count as empty, so clearing an already empty search causes
            // no reload.
            if (android.text.TextUtils.isEmpty(it) && android.text.TextUtils.isEmpty(filterKeywords)) {
                return@observe
            }
            //不相等时，重新请求
            if (!android.text.TextUtils.equals(it, filterKeywords)) {
                mViewModel.queryParam.value?.keyWords = it
                reloadAllFragments()
            }
        }
        LiveEventBus.get("channel_quality_add_point_success", Any::class.java)
            .observe(this, androidx.lifecycle.Observer {
                // After a point is added, every tab reloads, and unlike the project event this one
                // has no resume check.
                reloadAllFragments()
            })
    }
}
