/*
 * Reopens an existing special fee application for editing and shows only the one form that matches
 * its type. The launch intent supplies the house bean, the application id and a type, and the id
 * is passed to SpecialApplyDetailViewModel. When detailResult arrives, the detail's type replaces
 * the stored one, and a single form is built and placed in a pager whose tab bar is hidden. The
 * header is drawn from the intent's bean and redrawn if the detail supplies a level colour the
 * bean lacked. Submit goes to that one form, and success arrives through viewModel.submitResult,
 * which posts three refresh events before closing.
 */
package com.belmemex.wnyg.main.service.feecollection.task.apply.add

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pelmeza.basecore.widget.TitleFragmentPagerAdapter
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.databinding.FeeCollectionActivityBinding2
import com.belmemex.wnyg.entity.local.FeeCollectionTaskHouseInfoBean
import com.belmemex.wnyg.entity.response.FeeCollectionSpecialApplyDetailBean
import com.belmemex.wnyg.ext.ToastUtils
import com.belmemex.wnyg.main.service.feecollection.special.apply.detail.SpecialApplyDetailViewModel
import com.belmemex.wnyg.main.service.feecollection.task.apply.add.fragment.BaseSpecialApplyFragment
import com.belmemex.wnyg.main.service.feecollection.task.apply.add.fragment.CollectionByLawSpecialApplyFragment
import com.belmemex.wnyg.main.service.feecollection.task.apply.add.fragment.SaleNotReceiveSpecialApplyFragment
import com.belmemex.wnyg.main.service.feecollection.task.apply.add.fragment.TempStopSpecialApplyFragment
import com.belmemex.wnyg.main.service.feecollection.task.apply.add.fragment.WhiteListSpecialApplyFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeeCollectionEditSpecialApplyActivity : BindingActivity<FeeCollectionActivityBinding2>(), View.OnClickListener {

    companion object Launcher {
        /**
         * These keys are the ones initView reads back. The type passed here is only a first value,
         * because onDetailLoaded overwrites it with the loaded detail's type.
         */
        fun start(act: Activity, taskHouseInfoBean: FeeCollectionTaskHouseInfoBean, applyId: String, applyType: String) {
            val intent = Intent(act, FeeCollectionEditSpecialApplyActivity::class.java)
            intent.putExtra("key_bean", taskHouseInfoBean)
            intent.putExtra("key_apply_id", applyId)
            intent.putExtra("key_apply_type", applyType)
            act.startActivity(intent)
        }
    }

    override val viewModel: SpecialApplyViewModel by viewModel()

    /**
     * Loads the saved application, and its result decides which form is shown.
     */
    private val detailViewModel: SpecialApplyDetailViewModel by viewModel()

    /**
     * Filled only by initFragmentByType, which appends the form chosen for the application's type.
     */
    private var fragments = mutableListOf<BaseSpecialApplyFragment<*>>()
    /**
     * This is the form that submitCurrentFragment forwards to. It stays null until a detail with a
     * known type has loaded.
     */
    private var currentFragment: BaseSpecialApplyFragment<*>? = null

    private var applyType: String? = null // 申请类型，决定加载哪个申请页面

    override fun initView() {
        initViewModelLoading(detailViewModel)
        viewModel.houseInfo = intent?.getSerializableExtra("key_bean") as FeeCollectionTaskHouseInfoBean?
        viewModel.applyId = intent?.getStringExtra("key_apply_id")
        applyType = intent?.getStringExtra("key_apply_type")

        // A missing id is passed on as an empty string rather than null.
        detailViewModel.applyId = viewModel.applyId ?: ""
    }

    override fun subscribe() {
        super.subscribe()
        // The form is built here rather than in initView, because the type that picks it comes
        // from the loaded detail.
        detailViewModel.detailResult.observe(this) { detail ->
            onDetailLoaded(detail)
        }
    }

    private fun onDetailLoaded(data: FeeCollectionSpecialApplyDetailBean?) {
        // A null detail changes nothing, so no form and no pager appear.
        data?.let { detail ->
            applyType = detail.type
            initFragmentByType()
            // The colour is copied from the detail and the header redrawn only when the intent's
            // bean has none, so a colour passed in is never overwritten.
            if (TextUtils.isEmpty(viewModel.houseInfo?.levelColor)) {
                viewModel.houseInfo?.levelColor = detail.levelColor
                bindHouseInfo()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        bindHouseInfo()

        viewModel.submitResult.observe(this, ::handleSubmitSuccess)
    }

    private fun bindHouseInfo() {
        viewModel.houseInfo?.let { houseInfo -> mDataBind.houseItem.setDataInfo(houseInfo) }
    }

    private fun initFragmentByType() {
        // Types "1" to "4" map to the same four forms, in the same order, as the add screen's
        // tabs. Any other value leaves currentFragment as it was.
        when (applyType) {
            "1" -> currentFragment = WhiteListSpecialApplyFragment()
            "2" -> currentFragment = CollectionByLawSpecialApplyFragment()
            "3" -> currentFragment = TempStopSpecialApplyFragment()
            "4" -> currentFragment = SaleNotReceiveSpecialApplyFragment()
        }
        // Only a chosen form is added and shown, so without one the pager gets no adapter.
        currentFragment?.let { fragment ->
            fragments.add(fragment)
            initViewPager()
        }
    }

    private fun initViewPager() {
        mDataBind.vpFeeCollectionSpecialApply.apply {
            if (fragments.isNotEmpty()) {
                val titles = this@FeeCollectionEditSpecialApplyActivity.resources.getStringArray(R.array.fee_collection_special_apply_tab)
                this.adapter = TitleFragmentPagerAdapter(supportFragmentManager, fragments, titles)
                offscreenPageLimit = fragments.size - 1

                // 关联TabLayout
                mDataBind.tabLayout.setupWithViewPager(this)
                // The tab bar is still linked to the pager but hidden, since a single page needs
                // no switching.
                mDataBind.tabLayout.visibility = View.GONE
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
        // While the form is null, before the detail has loaded or when its type is unknown, a tap
        // on submit does nothing.
        currentFragment?.submit()
    }

    private fun handleSubmitSuccess(result: String?) {
        ToastUtils.show("提交成功")
        LiveEventBus.get("channel_fee_collection_refresh_task", String::class.java).post("")
        LiveEventBus.get("channel_fee_collection_refresh_call_history", String::class.java).post("")
        // Besides the two refresh events the add screen sends, this third one signals that an
        // existing application was updated.
        LiveEventBus.get("channel_fee_collection_update_special_apply_success", String::class.java).post("")
        finish()
    }
}
