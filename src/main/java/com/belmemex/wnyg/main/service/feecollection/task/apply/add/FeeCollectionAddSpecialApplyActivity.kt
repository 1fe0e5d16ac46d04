/*
 * Lets the user file one of four kinds of special fee application for a single house. The house
 * bean comes in the launch intent, is kept on the shared SpecialApplyViewModel and drawn into the
 * header, while four form fragments sit in a tabbed pager. A tap on the submit area goes to
 * whichever form's page is showing. Success arrives through viewModel.submitResult, which shows a
 * toast, posts two refresh events and closes the screen.
 */
package com.belmemex.wnyg.main.service.feecollection.task.apply.add

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.widget.TitleFragmentPagerAdapter
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.FeeCollectionActivityBinding2
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.task.apply.add.fragment.CollectionByLawSpecialApplyFragment
import com.belmemex.wnyg.main.service.feecollection.task.apply.add.fragment.SaleNotReceiveSpecialApplyFragment
import com.belmemex.wnyg.main.service.feecollection.task.apply.add.fragment.TempStopSpecialApplyFragment
import com.belmemex.wnyg.main.service.feecollection.task.apply.add.fragment.WhiteListSpecialApplyFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 添加特殊费用申请
 */
class FeeCollectionAddSpecialApplyActivity : BindingActivity<FeeCollectionActivityBinding2>(), View.OnClickListener {

    companion object Launcher {
        /**
         * initView reads "key_bean" back with getSerializableExtra, so the key and the way the
         * bean is stored must stay in step on both sides.
         */
        fun start(act: Activity, taskHouseInfoBean: FeeCollectionTaskHouseInfoBean) {
            val intent = Intent(act, FeeCollectionAddSpecialApplyActivity::class.java)
            intent.putExtra("key_bean", taskHouseInfoBean)
            act.startActivity(intent)
        }
    }

    override val viewModel: SpecialApplyViewModel by viewModel()

    /**
     * Holds the four forms in tab order, and submitCurrentFragment's page indices 0 to 3 rely on
     * that same order.
     */
    private val fragments = mutableListOf<Fragment>()
    private lateinit var addWhiteListSpecialApplyFragment: WhiteListSpecialApplyFragment
    private lateinit var addCollectionByLawSpecialApplyFragment: CollectionByLawSpecialApplyFragment
    private lateinit var addTempStopSpecialApplyFragment: TempStopSpecialApplyFragment
    private lateinit var addSaleNotReceiveSpecialApplyFragment: SaleNotReceiveSpecialApplyFragment

    override fun initView() {
        // A missing extra leaves houseInfo null, and initData then skips drawing the header.
        viewModel.houseInfo = intent?.getSerializableExtra("key_bean") as FeeCollectionTaskHouseInfoBean?

        initFragments()
        initViewPager()
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        viewModel.houseInfo?.let { houseInfo -> mDataBind.houseItem.setDataInfo(houseInfo) }

        // The fragments start the submission, and this activity learns of success only through
        // this LiveData.
        viewModel.submitResult.observe(this, ::handleSubmitSuccess)
    }

    private fun initFragments() {
        addWhiteListSpecialApplyFragment = WhiteListSpecialApplyFragment()
        addCollectionByLawSpecialApplyFragment = CollectionByLawSpecialApplyFragment()
        addTempStopSpecialApplyFragment = TempStopSpecialApplyFragment()
        addSaleNotReceiveSpecialApplyFragment = SaleNotReceiveSpecialApplyFragment()

        // Insertion order fixes each form's page index, so it must line up with the titles in
        // R.array.fee_collection_special_apply_tab and with the indices in submitCurrentFragment.
        fragments.add(addWhiteListSpecialApplyFragment)
        fragments.add(addCollectionByLawSpecialApplyFragment)
        fragments.add(addTempStopSpecialApplyFragment)
        fragments.add(addSaleNotReceiveSpecialApplyFragment)
    }

    private fun initViewPager() {
        mDataBind.vpFeeCollectionSpecialApply.apply {
            if (fragments.isNotEmpty()) {
                val titles = this@FeeCollectionAddSpecialApplyActivity.resources.getStringArray(R.array.fee_collection_special_apply_tab)
                this.adapter = TitleFragmentPagerAdapter(supportFragmentManager, fragments, titles)
                // With four pages the limit is 3, so every page stays created and a half-filled
                // form survives a switch of tabs.
                offscreenPageLimit = fragments.size - 1

                // 关联TabLayout
                mDataBind.tabLayout.setupWithViewPager(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_fee_collection_add_special_apply


    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_submit -> {
                submitCurrentFragment()
            }
        }
    }

    private fun submitCurrentFragment() {
        // The page index picks the fragment added at that position in initFragments, and any index
        // outside 0 to 3 submits nothing.
        when (mDataBind.vpFeeCollectionSpecialApply.currentItem) {
            0 -> addWhiteListSpecialApplyFragment.submit()
            1 -> addCollectionByLawSpecialApplyFragment.submit()
            2 -> addTempStopSpecialApplyFragment.submit()
            3 -> addSaleNotReceiveSpecialApplyFragment.submit()
        }
    }

    private fun handleSubmitSuccess(result: String?) {
        ToastUtils.show("提交成功")
        // Only the event matters on these channels, because the payload is an empty string.
        LiveEventBus.get("channel_fee_collection_refresh_task", String::class.java).post("")
        LiveEventBus.get("channel_fee_collection_refresh_call_history", String::class.java).post("")
        finish()
    }
}
