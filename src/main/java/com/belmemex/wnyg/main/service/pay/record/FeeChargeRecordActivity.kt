/*
 * Shows fee records in three tabs (charge, advance and provisional record pages) with a search box
 * and a right-side filter drawer. Typed text goes to the view model, and its query LiveData
 * observer copies the query into every page before refreshing. The filter drawer's callback and
 * the clear button also end in refreshPages. refreshPages marks all pages stale but reloads only
 * the visible one. Selecting a tab flags that page through setNeedRefresh. The fragments list is
 * shared state: its order must match tab and ViewPager positions.
 */
package com.belmemex.wnyg.main.service.pay.record

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.ext.getTrimText
import com.xiaojinzi.component.anno.RouterAnno
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.comm.BaseRecordActivity
import com.belmemex.wnyg.main.comm.BaseRecordFragment
import com.belmemex.wnyg.main.service.pay.advance.record.AdvanceRecordFragment
import com.belmemex.wnyg.main.service.pay.provisional.record.ProvisionalRecordFragment
import com.belmemex.wnyg.main.service.pay.record.v2.filter.FeeFilterFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlinx.android.synthetic.main.activity_fee_charge_record_2.mDrawerLayout

@RouterAnno(path = "FeeChargeRecordActivity")
class FeeChargeRecordActivity : BaseRecordActivity(), View.OnClickListener {
    /**
     * Built on first access without locking, so it must only be touched from the main thread; the
     * viewModel override returns this same instance, so the base class and this class share one
     * view model.
     */
    private val lazyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = FeeChargeViewModel::class)
    }
    private var feeFragment: FeeFilterFragment? = null
    private lateinit var mTvRight: TextView

    /**
     * Filled only by createFragments, in tab order, so a tab position or mViewPager.currentItem
     * can index it directly.
     */
    var fragments: MutableList<BaseRecordFragment> = ArrayList()
        private set

    /**
     * One flag for the whole activity; once the first delivery has been skipped, every later query
     * change is handled.
     */
    private var firstQuery = true
    override val tabTitles: Array<String>
        get() {
            return resources.getStringArray(R.array.fee_charge_record_tabs)
        }

    override fun getLayoutId() = R.layout.activity_fee_charge_record_2

    override fun isSearchEnabled(): Boolean {
        return false
    }

    @SuppressLint("RtlHardcoded")
    override fun onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            super.onBackPressed()
        }
    }

    override fun initEvents() {
        setHideSoftWhenTouchOutside(true)
        mEtQuery.hint = "搜索房间号、业户姓名或业户手机号"
        mEtQuery.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Writes the trimmed text into the record body only when that body exists, then
            // notifies the view model; the actual reload happens in the observer in subscribe.
            override fun afterTextChanged(s: Editable?) {
                val query = mEtQuery.getTrimText()
                lazyViewModel
                    .getRecordBody().value?.query = query
                lazyViewModel
                    .onQueryChanged(query)
            }
        })
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.also {
                    // Tab position doubles as the list index, so a tab count larger than
                    // fragments.size would throw here.
                    fragments[it.position].setNeedRefresh(true)
                }
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

        })
        setupRightButton()
        AnalyticsTracker.trackEvent("pay_v2_temp_fee_history_visit")
    }

    @SuppressLint("RtlHardcoded")
    private fun setupRightButton() {
        mTvRight = mTitleBar.tvRight
        mTvRight.visibility = View.VISIBLE
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_equipment_control_more)
        mTvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        mTvRight.setOnClickListener {
            mDrawerLayout.openDrawer(Gravity.RIGHT)
        }
        // Reuses the same filter fragment if setupRightButton runs again, instead of creating a
        // second one.
        if (feeFragment == null) {
            feeFragment = FeeFilterFragment {
                // Any applied filter sets the flag to non-empty here, whatever the filter contents
                // are.
                isFilterEmpty = false
                mDrawerLayout.closeDrawer(Gravity.RIGHT)
                refreshPages(mEtQuery.getTrimText())
            }
        }
        feeFragment?.also {
            supportFragmentManager.beginTransaction().replace(R.id.mFlRightContainer, it).commit()
        }
    }

    override fun createFragments(): List<Fragment> {
        fragments.add(ChargeRecordFragment())
        fragments.add(AdvanceRecordFragment())
        fragments.add(ProvisionalRecordFragment())
        return fragments
    }

    /**
     * The query argument is not read; pages get the query through updateQuery. Example: with three
     * pages and currentItem 1, all three are marked stale but only AdvanceRecordFragment reloads
     * now.
     */
    override fun refreshPages(query: String) {
        if (fragments.isEmpty()) {
            return
        }
        fragments.forEach {
            it.setPageNeedRefresh()
        }
        val page = mViewPager.currentItem
        fragments[page].refreshData()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.mTvClear) {
            // Passing nulls clears each page's filter, so pages that reload later also show
            // unfiltered data.
            fragments.forEach {
                it.updateFilter(null, null)
            }
            refreshPages(mEtQuery.getTrimText())
        }
    }

    override fun subscribe() {
        super.subscribe()
        lazyViewModel
            .getQueryLiveData()
            .observe(this) { query ->
                // 首次回调不刷新
                if (firstQuery) {
                    firstQuery = false
                    return@observe
                }
                // The query is pushed to every page before the refresh, so pages loaded later by a
                // tab switch use the same query.
                fragments.forEach {
                    it.updateQuery(query)
                }
                refreshPages(mEtQuery.getTrimText())
            }
    }

    override val viewModel: FeeChargeViewModel get() = lazyViewModel
}
