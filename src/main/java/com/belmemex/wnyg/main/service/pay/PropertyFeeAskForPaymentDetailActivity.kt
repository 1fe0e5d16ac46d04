/*
 * Shows a house's property-fee summary and sends the user to the bill list for a chosen category.
 * initView reads the house params from a serializable intent extra. initData fills the header from
 * them and calls loadBillOverview. The view model's overview LiveData, observed in subscribe,
 * feeds bindOverview, which sets texts, visibility and which entries are enabled, and
 * pull-to-refresh repeats the load. Each category click changes flags on the one shared
 * houseParams object and passes it to PropertyFeeItemActivity, so a flag set by an earlier tap
 * stays unless the current branch resets it.
 */
package com.belmemex.wnyg.main.service.pay

import android.view.View
import androidx.core.view.isVisible
import com.pelmeza.basecore.analytics.AnalyticsTracker
import com.pelmeza.basecore.utils.MoneyUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import app.ui.base.activity.BindingActivity
import com.belmemex.wnyg.binding.ActivityPropertyFeeAskForPaymentDetailBinding
import com.belmemex.wnyg.entity.datasource.PayHouseUserInfoParams
import com.belmemex.wnyg.entity.response.PayCalledBillOverviewBean
import com.belmemex.wnyg.ext.formatPhone
import com.belmemex.wnyg.ext.formatName as formatUserName
import com.belmemex.wnyg.main.service.pay.fee.PropertyFeeItemActivity
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @desc   缴费
 */
class PropertyFeeAskForPaymentDetailActivity : BindingActivity<ActivityPropertyFeeAskForPaymentDetailBinding>(),
    View.OnClickListener {
    /**
     * Intent extra key under which the caller stores the PayHouseUserInfoParams that initView
     * reads.
     */
    companion object {
        private const val KEY_BEAN = "key_bean"
    }

    /**
     * Koin supplies this view model, and the override below hands the same instance to the base
     * activity.
     */
    private val calledBillViewModel: PropertyFeeViewModel by viewModel()

    /**
     * Stays null when the extra is absent; the header bind, the overview load and every click
     * branch are then skipped.
     */
    private var houseParams: PayHouseUserInfoParams? = null

    override val viewModel: PropertyFeeViewModel get() {
        return calledBillViewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_property_fee_ask_for_payment_detail
    }

    override fun initView() {
        // The extra is read only when present; without it houseParams stays null and the analytics
        // event below sends an empty house_id.
        if (intent.hasExtra(KEY_BEAN)) {
            houseParams = intent?.getSerializableExtra(KEY_BEAN) as PayHouseUserInfoParams
        }

        initRefreshLayout()

        // 房屋详情访问
        AnalyticsTracker.trackEventWithParams(
            "pay_v2_called_house_bill_visit",
            hashMapOf("house_id" to (houseParams?.houseId ?: ""))
        )
    }

    override fun initData() {
        super.initData()
        houseParams?.apply {
            mDataBind.apply {
                houseInfoView.tvHouseName.text = houseName
                houseInfoView.tvName.text = formatUserName(userName)
                houseInfoView.tvPhone.text = formatPhone(desensitizePhone)

                // 待预缴类型显示
                mTvAdvanceCharge.isVisible = isAdvance
                // Starts disabled, and only bindOverview can enable it again from canPreCharge
                // once an overview arrives.
                mTvAdvanceCharge.isEnabled = false
            }
        }
        // Runs after the header is filled; the result reaches bindOverview through the LiveData
        // observed in subscribe.
        loadBillOverview()
    }

    private fun initRefreshLayout() {
        mDataBind.refreshLayout.run {
            setOnRefreshListener { refreshLayout ->
                this@PropertyFeeAskForPaymentDetailActivity.onRefresh(refreshLayout)
            }
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Ends the refresh indicator at once rather than waiting for the reload, so the spinner
        // does not follow the request.
        refreshLayout.finishRefresh()
        loadBillOverview()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvEmergencyCall -> {
                houseParams?.let {
                    CallPhoneDialog.newInstance(it.userPhone).show(supportFragmentManager, "CallPhoneDialog")
                }
            }

            R.id.mTvAll -> {
                houseParams?.apply {
                    // Sets isAll and clears isFeature on the shared params, while isPeriod keeps
                    // whatever an earlier period tap set.
                    isAll = true
                    isFeature = false
                    PropertyFeeItemActivity.start(this@PropertyFeeAskForPaymentDetailActivity, this)
                    AnalyticsTracker.trackEventWithParams(
                        "pay_v2_called_bill_detail_visit",
                        hashMapOf("house_id" to (houseId ?: ""), "called_type" to "全部")
                    )

                }
            }

            R.id.mTvAdvanceCharge -> {
                houseParams?.apply {
                    // The other entries on this screen clear feature before their launches.
                    isFeature = true
                    isAll = false
                    PropertyFeeItemActivity.start(this@PropertyFeeAskForPaymentDetailActivity, this)
                    AnalyticsTracker.trackEventWithParams(
                        "pay_v2_called_bill_detail_visit",
                        hashMapOf("house_id" to (houseId ?: ""), "called_type" to "预收")
                    )
                }
            }

            R.id.tvPeriod, R.id.llCurrentPeriod -> {
                // tvPeriod can be tapped on its own, so the row's enabled state decides whether
                // the list opens; bindOverview copies that state from isCurrentEnable.
                if (mDataBind.llCurrentPeriod.isEnabled) {
                    houseParams?.apply {
                        // isPeriod false with both other flags cleared selects the current-period
                        // list; the old-bill branch below differs only in setting it to true.
                        isPeriod = false
                        isFeature = false
                        isAll = false
                        PropertyFeeItemActivity.start(this@PropertyFeeAskForPaymentDetailActivity, this)
                        AnalyticsTracker.trackEventWithParams(
                            "pay_v2_called_bill_detail_visit",
                            hashMapOf("house_id" to (houseId ?: ""), "called_type" to "当期")
                        )
                    }
                }
            }

            R.id.tvOldBill, R.id.llOldBill -> {
                // Guarded by the row's enabled state, which bindOverview copies from
                // isPreviewEnable, in the same way as the current period.
                if (mDataBind.llOldBill.isEnabled) {
                    houseParams?.apply {
                        isPeriod = true
                        isFeature = false
                        isAll = false
                        PropertyFeeItemActivity.start(this@PropertyFeeAskForPaymentDetailActivity, this)
                        AnalyticsTracker.trackEventWithParams(
                            "pay_v2_called_bill_detail_visit",
                            hashMapOf("house_id" to (houseId ?: ""), "called_type" to "历史")
                        )
                    }
                }

            }
        }

    }

    override fun subscribe() {
        super.subscribe()
        // Observed with this activity as lifecycle owner, so each overview from a first load or a
        // refresh rebinds the screen while the activity is alive.
        calledBillViewModel.getCalledBillOverview().observe(this) {
            bindOverview(it)
        }

    }

    private fun bindOverview(bean: PayCalledBillOverviewBean?) {
        // A null overview leaves the values already on screen unchanged.
        if (bean == null) return

        mDataBind.apply {
            // 绑定 当期 和 历史 数据
            mDataBind.tvCurrentPeriod.text = bean.currentYear?.getDateDurationShow()
            mDataBind.tvOldBill.text = bean.previousYear?.getDateDurationShow()

            // A missing current-year section becomes an empty string before formatting; the
            // previous-year amount below is handled the same way.
            val currentAmount = bean.currentYear?.chargeSumShow() ?: ""
            mDataBind.tvCurrentAmount.text = MoneyUtils.formatAmount(currentAmount)
            val oldAmount = bean.previousYear?.chargeSumShow() ?: ""
            mDataBind.tvOldAmount.text = MoneyUtils.formatAmount(oldAmount)

            // 当期和历史数据是否显示
            mDataBind.mTvCurrentYearFeeAmount.visibility = if (bean.isCurrentAmountShow()) View.VISIBLE else View.GONE
            mDataBind.mTvLastYearFeeAmount.visibility = if (bean.isPreviewAmountShow()) View.VISIBLE else View.GONE

            // 当期和历史金额都不显示时显示提示，否则显示全部入口
            mDataBind.mTvErrorMsg.isVisible = !bean.isCurrentAmountShow() && !bean.isPreviewAmountShow()
            // Always the opposite of the hint above: when both show checks are false the hint
            // appears and the all entry hides, and if either is true the reverse happens.
            mDataBind.mTvAll.isVisible = !(!bean.isCurrentAmountShow() && !bean.isPreviewAmountShow())

            // 按钮是否可点击
            mDataBind.llCurrentPeriod.isEnabled = bean.isCurrentEnable()
            mDataBind.llOldBill.isEnabled = bean.isPreviewEnable()
            // The only line that can re-enable the advance entry that initData disabled.
            mDataBind.mTvAdvanceCharge.isEnabled = bean.canPreCharge()
        }
    }

    /**
     * Needs both houseId and userId from the params; with no params the screen never requests an
     * overview.
     */
    private fun loadBillOverview() {
        houseParams?.let {
            calledBillViewModel.loadCalledBillOverview(it.houseId, it.userId)
        }
    }

}
