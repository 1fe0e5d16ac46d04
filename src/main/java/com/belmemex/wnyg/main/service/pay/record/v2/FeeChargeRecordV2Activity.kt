/*
 * Shows fee records in three tabs, all built from RecordV2Fragment with different type arguments,
 * plus search and a right-side filter drawer. Typed text only notifies the view model. Its query
 * observer stores the text as the record body's keyword and reloads every page. The filter
 * callback takes its empty state from the same body, then calls refreshPages. refreshPages marks
 * all pages stale but reloads only the visible page.
 */
package com.belmemex.wnyg.main.service.pay.record.v2

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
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
import com.belmemex.wnyg.main.service.pay.record.v2.filter.FeeFilterFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlinx.android.synthetic.main.activity_fee_charge_record_2.mDrawerLayout

@RouterAnno(path = "FeeChargeRecordV2Activity")
class FeeChargeRecordV2Activity : BaseRecordActivity() {
    /**
     * Created lazily without locking and also exposed through the viewModel override, so the base
     * class shares this instance.
     */
    private val lazyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(clazz = FeeChargeV2ViewModel::class)
    }
    private var feeFragment: FeeFilterFragment? = null
    private lateinit var mTvRight: TextView

    /**
     * Index equals tab position, so its order must line up with the tab titles.
     */
    var fragments: MutableList<RecordV2Fragment> = ArrayList()
        private set

    override val tabTitles: Array<String>
        get() {
            return resources.getStringArray(R.array.fee_charge_record_tabs2)
        }
    override fun isSearchEnabled(): Boolean {
        return true
    }
    override fun getLayoutId() = R.layout.activity_fee_charge_record_2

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

            // The keyword is not stored here; the query observer in subscribe writes it.
            override fun afterTextChanged(s: Editable?) {
                val query = mEtQuery.getTrimText()
                lazyViewModel
                    .onQueryChanged(query)
            }
        })
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.also    {
                    // Throws if the tab count is larger than fragments.size.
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
        if (feeFragment == null) {
            feeFragment = FeeFilterFragment {
                // A missing body counts as non-empty (false), so the filter is treated as applied.
                isFilterEmpty = lazyViewModel.getRecordV2Body().value?.isEmpty() ?: false
                mDrawerLayout.closeDrawer(Gravity.RIGHT)
                refreshPages(mEtQuery.getTrimText())
            }
        }
        feeFragment?.also {
            supportFragmentManager.beginTransaction().replace(R.id.mFlRightContainer, it).commit()
        }
    }

    override fun createFragments(): List<Fragment> {
        // Page types are the default type, then "0", then "1"; tab positions index these in that
        // order.
        fragments.add(RecordV2Fragment.newInstance(RecordV2Fragment.defaultType()))
        fragments.add(RecordV2Fragment.newInstance("0"))
        fragments.add(RecordV2Fragment.newInstance("1"))
        return fragments
    }

    /**
     * The query argument is not read. Example: with currentItem 2, every page is marked stale, but
     * only the "1" page reloads now.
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

    override fun subscribe() {
        super.subscribe()
        lazyViewModel
            .getQueryLiveData()
            .observe(this) { query ->
                // 查询词与当前关键字都为空时不刷新
                if (!TextUtils.isEmpty(query) || !TextUtils.isEmpty(lazyViewModel.getRecordV2Body().value?.keyword)) {
                    lazyViewModel.getRecordV2Body().value?.keyword = query
                    // Unlike refreshPages, this reloads every page at once, not only the visible
                    // one.
                    fragments.forEach {
                        it.refreshData()
                    }
                }
            }
    }

    override val viewModel: FeeChargeV2ViewModel get() = lazyViewModel
}
