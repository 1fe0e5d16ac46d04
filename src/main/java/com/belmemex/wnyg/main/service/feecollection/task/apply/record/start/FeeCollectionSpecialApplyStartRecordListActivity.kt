/*
 * Shows the initiator's special-apply records in three tabs, one per audit status. initView sets
 * the title and calls setupViewPager, which builds one ApplyRecordFragment per status code, gives
 * them to a pager adapter with matching tab titles, and links the tab layout to the pager.
 */
package com.belmemex.wnyg.main.service.feecollection.task.apply.record.start

import com.pelmeza.basecore.widget.BaseFragmentPagerAdapter
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityReserveRecordListBinding
import com.belmemex.wnyg.main.service.feecollection.task.reserve.FeeCollectionReserveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 收费特殊申请记录界面 主发起人
 */
class FeeCollectionSpecialApplyStartRecordListActivity : BindingActivity<ActivityReserveRecordListBinding>() {
    override val viewModel by viewModel<FeeCollectionReserveViewModel>()
    private val fragments = ArrayList<ApplyRecordFragment>()

    override fun initView() {
        mDataBind.actiobarTitle.setTitle("申请记录")

        setupViewPager()
    }

    override fun getLayoutId() = R.layout.activity_reserve_record_list


    private fun setupViewPager() {
        val binding = mDataBind
        // Clearing first keeps the list at exactly three fragments if setupViewPager runs more
        // than once.
        fragments.clear()
        //待審核(0) 审核通过(1) 审核驳回(2)
        fragments.add(ApplyRecordFragment.newInstance("0"))
        fragments.add(ApplyRecordFragment.newInstance("1"))
        fragments.add(ApplyRecordFragment.newInstance("2"))

        binding.viewPager.adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragments, arrayOf("待审核", "审核通过", "审核驳回"))
        // With three pages the limit is 2, so from any tab the other two pages stay alive while
        // the user swipes.
        binding.viewPager.offscreenPageLimit = fragments.size - 1
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

}
