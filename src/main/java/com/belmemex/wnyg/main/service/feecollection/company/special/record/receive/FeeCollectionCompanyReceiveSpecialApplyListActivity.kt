/*
 * Shows three approval-status chips in one grid row above a ViewPager of three
 * ReceiveApplyFragment pages, and keeps the chosen chip and the visible page in step. initView
 * creates the chip adapter before setupViewPager registers the page listener, so mStateAdapter is
 * set before selectPage can run. A chip tap and a swipe both call selectPage, which treats chip
 * index i and page index i as the same status.
 */
package com.belmemex.wnyg.main.service.feecollection.company.special.record.receive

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
import com.belmemex.wnyg.main.service.idlepatrol.patrol.IdlePatrolStateAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionCompanyReceiveSpecialApplyListActivity : BindingActivity<FeeCollectionStartListBinding>() {

    private val mViewModel: ReceiveApplyViewModel by viewModel()
    private lateinit var mStateAdapter: IdlePatrolStateAdapter
    private val binding get() = mDataBind
    /**
     * setupViewPager fills this with the arguments "0", "1", "2", the same codes given to the
     * three chips in initView.
     */
    private var fragments: MutableList<ReceiveApplyFragment> = mutableListOf()
    override fun getLayoutId(): Int {
        return R.layout.fee_collection_start_list
    }

    override val viewModel: ReceiveApplyViewModel get() {
        return mViewModel
    }

    override fun initStatusBar() {
        findViewById<View>(R.id.statusBarView)?.let {
            StatusBarUtils.setTransparentStatusBar(this, R.color.transparent, null, it).init()
        }
    }

    override fun initView() {
        binding.topBar.setTitle("审批记录")

        binding.rvState.run {
            // A span of 3 fits the three chips into one row, and the divider spaces them 10dp
            // apart.
            layoutManager = GridLayoutManager(this@FeeCollectionCompanyReceiveSpecialApplyListActivity, 3)
            this@FeeCollectionCompanyReceiveSpecialApplyListActivity.dividerBuilder()
                .size(10, TypedValue.COMPLEX_UNIT_DIP)
                .asSpace()
                .build()
                .addTo(this)
            // 待审批
            val state1 = IdleHousePatrolStateBean("待审批", "0").apply {
                bgRes = R.drawable.bg_idle_patrol_choose
                // This chip starts selected to match the pager's first page, the fragment built
                // with "0".
                isChoose = true
            }
            // Chip codes follow list position: code "1" sits at index 1 and pairs with the second
            // fragment.
            val state2 = IdleHousePatrolStateBean("审批通过", "1").apply {
                bgRes = R.drawable.bg_idle_patrol_choose
            }
            val state3 = IdleHousePatrolStateBean("审批驳回", "2").apply {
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
            // Emptying the list first means a second call does not leave six pages.
            clear()
            add(ReceiveApplyFragment.newInstance("0"))
            add(ReceiveApplyFragment.newInstance("1"))
            add(ReceiveApplyFragment.newInstance("2"))
        }
        binding.vpContainer.run {
            adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragments, arrayOf("", "", ""))
            // This evaluates to 2, which keeps all three fragments alive whichever page is shown.
            offscreenPageLimit = fragments.size - 1
            addOnPageChangeListener(object : SimplePageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectPage(position)
                }
            })
        }
    }

    /**
     * Resets every chip, then marks only the one at position, so one chip is highlighted at a
     * time; position must be 0..2, or data[position] throws. Moving the pager to the same index
     * afterwards means a chip tap and a swipe end in the same state.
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
