/*
 * Shows the received special-application records as three tabs in a ViewPager with a linked
 * TabLayout. Each tab is a ReceiveRecordFragment built from its own status code.
 */
package com.belmemex.wnyg.main.service.feecollection.task.apply.record.receive

import com.pelmeza.basecore.widget.TitleFragmentPagerAdapter
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.ActivityReserveRecordListBinding
import com.belmemex.wnyg.main.service.feecollection.task.reserve.FeeCollectionReserveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description: 特殊申请 - 申请记录列表页
 */
class FeeCollectionSpecialApplyReceiveRecordListActivity : BindingActivity<ActivityReserveRecordListBinding>() {
    private val viewModelLazy by viewModel<FeeCollectionReserveViewModel>()
    private val tabs: MutableList<ReceiveRecordFragment> = arrayListOf()

    override val viewModel get() = viewModelLazy

    override fun getLayoutId(): Int {
        return R.layout.activity_reserve_record_list
    }

    /**
     * The three fragments are matched to the three titles by position, so the codes "0", "1" and
     * "2" go with the first, second and third title. Changing one list without the other mislabels
     * the tabs.
     */
    private fun setupTabs() {
        // Clearing first keeps the list at exactly three fragments if this runs again.
        tabs.clear()
        tabs += ReceiveRecordFragment.newInstance("0")
        tabs += ReceiveRecordFragment.newInstance("1")
        tabs += ReceiveRecordFragment.newInstance("2")
        mDataBind.viewPager.adapter = TitleFragmentPagerAdapter(
            supportFragmentManager,
            tabs, arrayOf("待审核", "审核通过", "审核驳回")
        )
        // With three tabs the limit is 2, so the pager keeps every page alive instead of
        // recreating it on a swipe.
        mDataBind.viewPager.offscreenPageLimit = tabs.size - 1
        mDataBind.tabLayout.setupWithViewPager(mDataBind.viewPager)
    }

    override fun initView() {
        mDataBind.toolbar.setTitle("审批记录")
        setupTabs()
    }

}
