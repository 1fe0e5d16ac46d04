/*
 * Manages quality points through three QualityPointListFragment pages in a tabbed ViewPager, a
 * right-side drawer holding a QualityPointFilterFragment, a search box and an add button. The
 * shared ViewModel holds filterParamLive and keywordLive, and a search or a keyword change writes
 * keyWords into filterParamLive before refreshFragments reloads every page. The filter callback, a
 * project-load event while resumed and a point-added event also refresh all pages. The filter
 * label is always made visible.
 */
package com.belmemex.wnyg.main.service.quality.point

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.utils.EditTextUtils
import com.pelmeza.basecore.widget.skip
import com.belmemex.wnyg.R
import com.belmemex.wnyg.binding.ActivityQualityPointManageBinding
import com.belmemex.wnyg.extension.setDebouncedClickListener as setOnClick
import app.ui.helper.setVisible
import com.belmemex.wnyg.base.activity.BaseVmActivity
import com.belmemex.wnyg.main.service.quality.point.add.AddQualityPointActivity
import com.belmemex.wnyg.main.service.quality.point.filter.QualityPointFilterFragment

import k.c.b.a.e.a.b_2

class QualityPointManageActivity : BaseVmActivity<ActivityQualityPointManageBinding>() {

    /**
     * Created lazily on first use with no synchronization, so it must only be used from one
     * thread.
     */
    private val mViewModel: QualityPointViewModel by lazy(LazyThreadSafetyMode.NONE) {
        b_2.b(this, QualityPointViewModel::class, null, null)
    }

    override fun getLayoutId() = R.layout.activity_quality_point_manage

    /**
     * Filled by initViewPager; refreshFragments calls refresh on every entry.
     */
    private val fragments = ArrayList<QualityPointListFragment>()
    /**
     * Assigned in initView and used by the project-load observer, so it must exist before that
     * event is handled.
     */
    private lateinit var filterFragment: QualityPointFilterFragment
    private lateinit var filterView: TextView

    private fun refreshFragments() {
        fragments.forEach {
            it.refresh()
        }
    }

    private fun updateFilterVisibility() {
        // The filter label stays shown whether or not a filter param is set.
        filterView.setVisible(true)
    }

    @SuppressLint("RtlHardcoded")
    override fun initView() {
        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open; it can still be
        // opened from code.
        mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The filter fragment's callback calls e on the drawer for the right edge, reloads all
        // three pages and reapplies the label visibility.
        filterFragment = QualityPointFilterFragment {
            mBinding.drawerLayout.e(Gravity.RIGHT)
            refreshFragments()
            updateFilterVisibility()
        }
        supportFragmentManager.m()
            .r(R.id.rightDrawerFrameLayout, filterFragment)
            .j()
        filterView = mBinding.titleBar.tvRight
        filterView.visibility = View.VISIBLE
        filterView.setOnClickListener {
            onFilterClick(it)
        }
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_night_filter)
        filterView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

        bindSearchView()

        mBinding.floatingBtn.setOnClick {
            startActivity(Intent(this, AddQualityPointActivity::class.java))
        }

        initViewPager()
    }

    private fun bindSearchView() {
        val searchView: AppCompatEditText = findViewById<AppCompatEditText>(R.id.mSearchView)
        // Only the search action copies the text into keyWords and refreshes; every action returns
        // true, so each one is consumed.
        searchView.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // When filterParamLive has no value the assignment is skipped but the pages still
                // refresh.
                mViewModel.filterParamLive.value?.keyWords =
                    EditTextUtils.getInputText(searchView)
                refreshFragments()
            }
            true
        }
        searchView.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit goes to setKeyword, and the keywordLive observer decides whether to
                // refresh.
                mViewModel.setKeyword(s.toString())
            }
        })
    }

    override fun getViewModel(): QualityPointViewModel {
        return mViewModel
    }

    private fun initViewPager() {
        fragments.clear()
        // The three pages get the arguments "1", "0" and "", in that order.
        fragments.add(QualityPointListFragment.newInstance("1"))
        fragments.add(QualityPointListFragment.newInstance("0"))
        fragments.add(QualityPointListFragment.newInstance(""))

        // The titles come from quality_manage_list_titles, one per fragment by position.
        mBinding.pagerLayout.viewPager.adapter = skip(
            supportFragmentManager,
            fragments,
            resources.getStringArray(R.array.quality_manage_list_titles)
        )
        // With three fragments the limit is 2, so every page stays created and receives refresh
        // calls.
        mBinding.pagerLayout.viewPager.setOffscreenPageLimit(fragments.size - 1)
        mBinding.pagerLayout.tabLayout.setupWithViewPager(mBinding.pagerLayout.viewPager)
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        // When D reports true for the right edge, back calls e on the drawer instead of leaving
        // the screen.
        if (mBinding.drawerLayout.D(Gravity.RIGHT)) {
            mBinding.drawerLayout.e(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("RtlHardcoded")
    fun onFilterClick(view: View) {
        mBinding.drawerLayout.L(Gravity.RIGHT)
    }

    override fun subscribe() {
        super.subscribe()
        LiveEventBus.get("channel_get_project_and_community_success", Any::class.java).observe(this, Observer {
            // Project-load events that arrive while this screen is not resumed are dropped.
            if (isResume) {
                filterFragment.refreshProjects()
                updateFilterVisibility()
                refreshFragments()
            }
        })
        mViewModel.keywordLive.observe(this, {
            val keyword = it
            val filterKeyword = mViewModel.filterParamLive.value?.keyWords
            // Nothing happens when both keywords are empty or equal: after a search sets keyWords
            // to "ab", a keyword of "ab" does not refresh twice, while clearing the box to "" with
            // keyWords "ab" stores "" and refreshes.
            if (!TextUtils.isEmpty(keyword) || !TextUtils.isEmpty(filterKeyword)) {
                if (!TextUtils.equals(keyword, filterKeyword)) {
                    mViewModel.filterParamLive.value?.keyWords = keyword
                    refreshFragments()
                }
            }
        })
        // Unlike the project event, this refresh runs whether or not the screen is resumed.
        LiveEventBus.get("channel_quality_add_point_success", Any::class.java).observe(this, Observer {
            refreshFragments()
        })
    }
}
