/*
 * Lists the special applies the user started, split by audit status. A three-column grid of status
 * chips sits above a ViewPager with one ApplyStatusPage per status. Chip i and page i carry the
 * same status code ("0", "1", "2"), so a position means the same thing in both. selectState is the
 * single sync point: chip clicks and page swipes both go through it, and it updates the chip
 * highlight and the current page together.
 */
package com.belmemex.wnyg.main.service.feecollection.company.special.record.start

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.pelmeza.basecore.ext.immersionBar
import com.pelmeza.basecore.widget.PageChangeListener
import com.pelmeza.basecore.widget.TabPagerAdapter
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.FeeCollectionStartListBinding
import com.belmemex.wnyg.entity.local.IdleHousePatrolStateBean
import com.belmemex.wnyg.main.service.idlepatrol.patrol.IdlePatrolStateAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionCompanyStartSpecialApplyListActivity : BindingActivity<FeeCollectionStartListBinding>() {

    private val mViewModel: StartSpecialApplyListViewModel by viewModel()

    private lateinit var mStateAdapter: IdlePatrolStateAdapter
    private val binding get() = mDataBind

    /**
     * Owned here and handed to TabPagerAdapter. Its order must match the chip order in initView.
     */
    private val pageFragments = mutableListOf<ApplyStatusPage>()

    override fun initStatusBar() {
        // If the layout has no toolbar view, the status bar is left untouched.
        findViewById<View>(R.id.toolbar)?.run {
            this@FeeCollectionCompanyStartSpecialApplyListActivity.immersionBar(R.color.transparent, this).init()
        }
    }

    override fun initView() {
        binding.run {
            rvState.layoutManager = GridLayoutManager(this@FeeCollectionCompanyStartSpecialApplyListActivity, 3)
            // Space-only divider between the chips; it draws no line.
            val decoration = this@FeeCollectionCompanyStartSpecialApplyListActivity.dividerBuilder()
                .size(10, 1).asSpace().build()
            decoration.addTo(rvState)

            mStateAdapter = IdlePatrolStateAdapter(
                arrayOf(
                    IdleHousePatrolStateBean("待审批", "0").apply {
                        // Pre-selects the first chip to match the pager, which starts on page 0.
                        isChoose = true
                        bgRes = R.drawable.shape_empty_corner5_f0f5f9
                    },
                    IdleHousePatrolStateBean("审批通过", "1").apply {
                        bgRes = R.drawable.shape_empty_corner5_f0f5f9
                    },
                    IdleHousePatrolStateBean("审批驳回", "2").apply {
                        bgRes = R.drawable.shape_empty_corner5_f0f5f9
                    }
                ).filterNotNull(), false
            ).apply {
                // Clicking a chip drives the pager through selectState, which keeps highlight and
                // page together.
                setOnItemClickListener { _, _, position ->
                    selectState(position)
                }
            }
            rvState.adapter = mStateAdapter

            setupPager()

        }
    }

    override val viewModel get() = mViewModel

    private fun setupPager() {
        pageFragments.run {
            // Cleared first so that a repeat call does not append duplicate pages.
            clear()

            add(ApplyStatusPage.newInstance("0"))
            add(ApplyStatusPage.newInstance("1"))
            add(ApplyStatusPage.newInstance("2"))
            binding.viewPager.run {
                // Titles are empty because the chip grid above serves as the tab strip.
                adapter = TabPagerAdapter(supportFragmentManager, pageFragments, arrayOf("", "", ""))

                // With three pages the limit is 2, so all pages stay alive and swiping back does
                // not rebuild them.
                offscreenPageLimit = pageFragments.size - 1
                addOnPageChangeListener(object : PageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        // A swipe updates the chip highlight. The currentItem set inside
                        // selectState is the page already shown.
                        selectState(position)
                    }
                })
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectState(position: Int) {
        // Clears every chip first so exactly one stays chosen. position must be within 0..2 or the
        // indexing throws.
        mStateAdapter.data.forEach {
            it.isChoose = false
        }
        mStateAdapter.data[position].isChoose = true
        mStateAdapter.notifyDataSetChanged()

        binding.viewPager.run {
            currentItem = position
        }
    }

    override fun getLayoutId() = R.layout.activity_fee_collection_company_start_special_apply_list
}
