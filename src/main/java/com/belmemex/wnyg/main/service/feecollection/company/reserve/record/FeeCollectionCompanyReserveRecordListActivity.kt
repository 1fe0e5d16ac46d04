/*
 * Shows three filter chips in a single grid row above a ViewPager of three ReserveRecordFragment
 * pages, and keeps the highlighted chip and the visible page in step. initView builds the chip
 * adapter first and only then calls setupViewPager, so mStateAdapter is assigned before any
 * page-change callback can reach selectPage. A chip tap and a swipe both go through selectPage,
 * which treats chip index i and page index i as the same filter.
 */
package com.belmemex.wnyg.main.service.feecollection.company.reserve.record

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pelmeza.basecore.utils.StatusBarUtils
import com.pelmeza.basecore.widget.BaseFragmentPagerAdapter
import com.pelmeza.basecore.widget.SimplePageChangeListener
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.FeeCollectionStartListBinding
import com.belmemex.wnyg.entity.local.IdleHousePatrolStateBean
import com.belmemex.wnyg.main.service.feecollection.company.reserve.FeeCollectionCompanyReserveViewModel
import com.belmemex.wnyg.main.service.idlepatrol.patrol.IdlePatrolStateAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionCompanyReserveRecordListActivity : BindingActivity<FeeCollectionStartListBinding>() {

    private val mViewModel: FeeCollectionCompanyReserveViewModel by viewModel()
    private lateinit var mStateAdapter: IdlePatrolStateAdapter
    private val binding get() = mDataBind
    /**
     * setupViewPager refills this in the order "0", "1", "2". That order must match the chip order
     * built in initView, because selectPage uses one position for both lists.
     */
    private var fragments: MutableList<ReserveRecordFragment> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fee_collection_start_list
    }

    override val viewModel: FeeCollectionCompanyReserveViewModel get() {
        return mViewModel
    }

    override fun initStatusBar() {
        findViewById<View>(R.id.statusBarView)?.let {
            StatusBarUtils.setTransparentStatusBar(this, R.color.transparent, null, it).init()
        }
    }

    override fun initView() {
        binding.topBar.setTitle("预约记录")

        binding.rvState.run {
            // A span of 3 with exactly three chips lays them out as a single row.
            layoutManager = GridLayoutManager(this@FeeCollectionCompanyReserveRecordListActivity, 3)
            this@FeeCollectionCompanyReserveRecordListActivity.dividerBuilder()
                .size(10, TypedValue.COMPLEX_UNIT_DIP)
                .asSpace()
                .build()
                .addTo(this)
            // Only the first chip starts chosen, matching the ViewPager's initial page 0.
            val state1 = IdleHousePatrolStateBean("全部", "").apply {
                isChoose = true
                bgRes = R.drawable.bg_idle_patrol_choose
            }
            val state2 = IdleHousePatrolStateBean("未过时", "").apply {
                bgRes = R.drawable.bg_idle_patrol_choose
            }
            val state3 = IdleHousePatrolStateBean("已过时", "").apply {
                bgRes = R.drawable.bg_idle_patrol_choose
            }
            val data = arrayOf(state1, state2, state3).toList()
            mStateAdapter = IdlePatrolStateAdapter(data, false)
            mStateAdapter.setOnItemClickListener { _, _, position ->
                selectPage(position)
            }
            adapter = mStateAdapter
        }
        setupViewPager()
    }

    private fun setupViewPager() {
        fragments.run {
            // Clearing first keeps a repeated call from appending a second set of three pages.
            clear()
            add(ReserveRecordFragment.newInstance("0"))
            add(ReserveRecordFragment.newInstance("1"))
            add(ReserveRecordFragment.newInstance("2"))
        }
        binding.vpContainer.run {
            // One empty title per page, so the array length matches the three fragments.
            adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragments, arrayOf("", "", ""))
            // With three pages this is 2, so from any page both other pages stay within the limit
            // and none is destroyed while swiping.
            offscreenPageLimit = fragments.size - 1
            addOnPageChangeListener(object : SimplePageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectPage(position)
                }
            })
        }
    }

    /**
     * Clears every chip's flag and sets only the one at position, so exactly one chip stays
     * highlighted; position must lie in 0..2, or data[position] throws. notifyDataSetChanged
     * redraws both the old and the new chip. When this is called from onPageSelected, the pager
     * already shows that position.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectPage(position: Int) {
        mStateAdapter.data.forEach {
            it.isChoose = false
        }
        mStateAdapter.data[position].isChoose = true
        mStateAdapter.notifyDataSetChanged()
        binding.vpContainer.currentItem = position
    }
}
