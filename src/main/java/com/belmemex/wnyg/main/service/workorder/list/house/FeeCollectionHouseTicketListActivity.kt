/*
 * Shows one house's tickets in two tabs, each a HouseTicketListFragment for the same house id. The
 * start helper packs the house bean and a selection type into the intent. initView reads both
 * extras back before it builds the pager, so initData can then fill the house header and, when the
 * type is "1", switch to the second tab.
 */
package com.belmemex.wnyg.main.service.workorder.list.house

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.pelmeza.basecore.widget.BaseFragmentPagerAdapter
import com.belmemex.wnyg.base.activity.BaseVmActivity
import com.belmemex.wnyg.databinding.ActivityFeeCollectionHouseTicketListBinding
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.belmemex.wnyg.main.communication.contacts.house.HouseContactsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionHouseTicketListActivity : BaseVmActivity<ActivityFeeCollectionHouseTicketListBinding>() {

    /**
     * Read from the "key_bean" extra in initView; createFragments falls back to an empty house id
     * while this is null.
     */
    private var houseInfoBean: FeeCollectionTaskHouseInfoBean? = null
    private var selectType: String? = null

    companion object {
        /**
         * The extra keys used here must match the ones read back in initView.
         */
        fun start(act: Activity, infoBean: FeeCollectionTaskHouseInfoBean, selectType: String) {
            val intent = Intent(act, FeeCollectionHouseTicketListActivity::class.java)
            intent.putExtra("key_bean", infoBean)
            intent.putExtra("type", selectType)
            act.startActivity(intent)
        }
    }

    override fun initView() {
        houseInfoBean = intent?.getSerializableExtra("key_bean") as FeeCollectionTaskHouseInfoBean
        selectType = intent?.getStringExtra("type")
        // Runs only after both extras are read, because createFragments takes the house id from
        // houseInfoBean.
        setupViewPager()
    }

    override fun initData() {
        super.initData()
        houseInfoBean?.run {
            binding.houseInfoLayout.setDataInfo(this)
        }
        // Tab index 1 holds the fragment built with type "1", so a selectType of "1" opens that
        // list; any other value, null included, leaves the first tab selected.
        if (TextUtils.equals(selectType, "1")) {
            binding.layoutTabPager.viewPager.currentItem = 1
        }
    }

    private val mViewModel by viewModel<HouseContactsViewModel>()

    override val viewModel: HouseContactsViewModel get() = mViewModel

    fun setupViewPager() {

        val vp2 = binding.layoutTabPager.viewPager
        val fragments = createFragments()
        if (fragments.isEmpty()) {
            return
        }
        val titles = getTabTitles()

        vp2.adapter = BaseFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        // With the two fragments this is 1, so the page that is off screen is kept rather than
        // rebuilt on each swipe.
        vp2.offscreenPageLimit = fragments.size - 1
        binding.layoutTabPager.tabLayout.setupWithViewPager(vp2)
    }

    fun getTabTitles(): Array<String> {
        // The order must line up with createFragments: the first title labels the type "2" list
        // and the second labels the type "1" list.
        return arrayOf("报事报修", "投诉")
    }

    fun createFragments(): MutableList<Fragment> {
        return mutableListOf(
            HouseTicketListFragment.newInstance(houseInfoBean?.houseId ?: "", "2"),
            HouseTicketListFragment.newInstance(houseInfoBean?.houseId ?: "", "1"),
        )
    }

    override fun getLayoutId(): Int {
        return 2131493017
    }

}
