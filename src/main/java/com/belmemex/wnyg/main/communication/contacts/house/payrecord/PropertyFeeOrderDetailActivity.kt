/*
 * Shows one property-fee order. launch packs the order id, an optional house id and a display flag
 * into the intent, initView reads them back, and initData sets up the list and requests the order
 * detail. Each detail emission requests the order's invoice info and then binds the detail. When
 * the invoice info arrives, it fills the invoice rows and picks the personal or company layout.
 * Taps switch the invoice type, copy the order number, open the bill image, or fold the invoice
 * rows.
 */
package com.belmemex.wnyg.main.communication.contacts.house.payrecord

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BindingActivity
import com.taltatix.baseui.utils.AppStringUtils
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.ext.textOf
import com.pelmeza.basecore.util.StringFormatter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.FeePayOrderDetailBinding
import com.belmemex.wnyg.entity.response.PropertyFeeLastInvoiceInfoBean
import com.belmemex.wnyg.extension.maskMiddleDigits
import com.belmemex.wnyg.extension.maskNameChars
import com.belmemex.wnyg.main.communication.contacts.house.payrecord.invoice.PropertyInvoiceDetailActivity

/**
 * 物业缴费-订单详情
 */
class PropertyFeeOrderDetailActivity : BindingActivity<FeePayOrderDetailBinding>(),
    View.OnClickListener {

    companion object {

        /**
         * The house id is only put when non-empty, so a null or empty houseId both read back as
         * null. type defaults to true and decides whether constraintLayoutThree is shown.
         */
        fun launch(act: Activity, orderId: String, houseId: String?, type: Boolean = true) {
            val intent = Intent(act, PropertyFeeOrderDetailActivity::class.java)
            intent.putExtra("key_id", orderId)
            if (!TextUtils.isEmpty(houseId)) {
                intent.putExtra("KEY_HOUSE_ID", houseId)
            }
            intent.putExtra("type", type)
            act.startActivity(intent)
        }
    }

    private var orderId: String? = null
    private var houseId: String? = null
    private var needRefresh = false
    private val mViewModel: PropertyFeeOrderListViewModel by viewModels()
    /**
     * Assigned in initData before the first fetch; bindOrderDetail fills it, so binding must not
     * happen before initData.
     */
    private lateinit var mFeeOrderItemAdapter: FeeDurationAdapter
    private var showOrderState = true

    override fun getLayoutId(): Int {
        return com.belmemex.wnyg.R.layout.activity_property_fee_order_detail
    }

    override fun initView() {
        // A pull only re-requests the detail, and the spinner is stopped at once rather than when
        // the data arrives.
        mDataBind.refreshLayout.setEnableLoadMore(false)
        mDataBind.refreshLayout.setOnRefreshListener {
            it.finishRefresh()
            fetchOrderWithHouse()
        }
        //不自动隐藏键盘
        setHideSoftWhenTouchOutside(false)
        orderId = intent.getStringExtra("key_id")
        houseId = intent.getStringExtra("KEY_HOUSE_ID")
        showOrderState = intent.getBooleanExtra("type", true)

        //订单详情页访问上报
        reportEventWithParams(
            "pay_v2_temp_order_detail_visit",
            hashMapOf("order_id" to (orderId ?: ""))
        )
    }

    override fun initData() {
        super.initData()
        // Initial state: the personal invoice type is selected and the arrow is at 180 degrees,
        // which the show-more toggle pairs with a hidden linearLayoutCompat.
        mDataBind.textView10.isSelected = true
        mDataBind.imageView1.rotation = 180f
        val linearLayout = mDataBind.recyclerView
        linearLayout.layoutManager = LinearLayoutManager(this)
        mFeeOrderItemAdapter = FeeDurationAdapter()
        linearLayout.adapter = mFeeOrderItemAdapter
        mDataBind.constraintLayoutThree.visibility = if (showOrderState) View.VISIBLE else View.GONE
        fetchOrderWithHouse()
    }

    private var canToggleInvoice = true
    private var personalInvoice = true

    override fun onClick(v: View) {
        when (v.id) {
            R.id.mTvInvoiceTypePersonal -> {
                // canToggleInvoice gates both invoice-type buttons; while it is false, taps leave
                // the selection unchanged.
                if (canToggleInvoice) {
                    switchInvoiceType(true)
                }
            }
            R.id.mTvInvoiceTypeCompany -> {
                if (canToggleInvoice) {
                    switchInvoiceType(false)
                }
            }
            R.id.mTvOrderCode -> {
                // textView11 holds the order number set by bindOrderDetail; before the first load
                // it is empty and nothing is copied.
                val orderNo = textOf(mDataBind.textView11)
                if (!TextUtils.isEmpty(orderNo)) {
                    AppStringUtils.copy(this, orderNo)
                }
            }
            R.id.constraintLayout2 -> {
                val viewModel = mViewModel.feeOrderDetailLiveData.value
                // The bill image opens only when isPaySuccess is true and billJPGUrl is non-empty;
                // otherwise the tap does nothing.
                if ((viewModel?.isPaySuccess() == true) && !TextUtils.isEmpty(viewModel.billJPGUrl)) {
                    PropertyInvoiceDetailActivity.Launcher.start(this, viewModel.billJPGUrl ?: "")
                }
            }
            R.id.mLLInvoiceShowMore -> {
                val visibility = mDataBind.linearLayoutCompat.visibility
                // A visible block becomes gone with the arrow at 180 degrees, and any other state
                // becomes visible with the arrow at 0.
                if (visibility == View.VISIBLE) {
                    mDataBind.linearLayoutCompat.visibility = View.GONE
                    mDataBind.imageView1.rotation = 180f
                } else {
                    mDataBind.linearLayoutCompat.visibility = View.VISIBLE
                    mDataBind.imageView1.rotation = 0f
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before fetching, so one resume causes at most one extra request.
        if (needRefresh) {
            needRefresh = false
            fetchOrderWithHouse()
        }
    }

    override fun subscribe() {
        super.subscribe()
        // Each detail emission, refreshes included, first requests the invoice info for orderId
        // and then binds the detail, so in this activity the invoice request follows each detail
        // load.
        mViewModel.feeOrderDetailLiveData.observe(this) {
            fetchOrderById()
            bindOrderDetail()
        }

        mViewModel.invoiceInfoLiveData.observe(this) {
            // Null invoice info is ignored, leaving the invoice rows as they were.
            if (it == null) return@observe
            bindInvoiceInfo(it)
        }
    }

    /**
     * 绑定发票信息
     */
    private fun bindInvoiceInfo(propertyFeeLastInvoiceInfoBean: PropertyFeeLastInvoiceInfoBean) {
        // With no detail loaded, the elvis treats isForPay as true, so isNoPaid is false. It is
        // passed as the second setRightText argument for the address, phone, bank, account and
        // receiver rows.
        val isNoPaid = !(mViewModel.feeOrderDetailLiveData.value?.isForPay() ?: true)
        //拿到上次缴费时使用的信息
        personalInvoice = propertyFeeLastInvoiceInfoBean.isPersonalType
        if (propertyFeeLastInvoiceInfoBean.isCompanyType) {
            //拿到上次缴费时使用的公司类型
            mDataBind.invoiceInfoLayout7.setRightText(propertyFeeLastInvoiceInfoBean.invoiceTitle)
            mDataBind.invoiceInfoLayout6.setRightText(
                propertyFeeLastInvoiceInfoBean.invoiceTaxpayerNo
            )
            mDataBind.invoiceInfoLayout1.setRightText(
                propertyFeeLastInvoiceInfoBean.invoiceAddress, isNoPaid
            )
            mDataBind.invoiceInfoLayout4.setRightText(propertyFeeLastInvoiceInfoBean.invoicePhone, isNoPaid)
            mDataBind.invoiceInfoLayout2.setRightText(
                propertyFeeLastInvoiceInfoBean.invoiceBank, isNoPaid
            )
            mDataBind.invoiceInfoLayout3.setRightText(
                propertyFeeLastInvoiceInfoBean.invoiceBankAccount, isNoPaid
            )
            mDataBind.invoiceInfoLayout9.setRightText(propertyFeeLastInvoiceInfoBean.receivePhone, isNoPaid)
            //进来时因为是公司的发票，需要切换公司
            mDataBind.textView9.performClick()
        } else {
            //拿到上次缴费时使用的个人类型
            mDataBind.invoiceInfoLayout8.setRightText(propertyFeeLastInvoiceInfoBean.invoiceTitle)
            // The personal case uses textView10's click listener in the same way, and the receiver
            // phone is filled after that click.
            mDataBind.textView10.performClick()
            mDataBind.invoiceInfoLayout9.setRightText(propertyFeeLastInvoiceInfoBean.receivePhone, isNoPaid)
        }
        mViewModel.feeOrderDetailLiveData.value?.let {
            // Only for an order that is not for pay does the invoice type choose the visible
            // block: a company type shows linearLayoutCompat and hides linearLayout2, and a
            // personal type does the reverse.
            if (!it.isForPay()) {
                if (propertyFeeLastInvoiceInfoBean.isCompanyType) {
                    mDataBind.linearLayoutCompat.visibility = View.VISIBLE
                    mDataBind.linearLayout2.visibility = View.GONE
                } else {
                    mDataBind.linearLayoutCompat.visibility = View.GONE
                    mDataBind.linearLayout2.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 绑定订单详情
     */
    private fun bindOrderDetail() {
        mViewModel.feeOrderDetailLiveData.value?.let {
            // The whole bean goes to data binding first, and the setters below then set individual
            // fields, with the customer name and phone masked.
            mDataBind.setFeePayOrderDetail(it)
            mDataBind.invoiceInfoLayout5.setCanEdit(false)
            mDataBind.invoiceInfoLayout5.setRightText(it.invoiceContent)
            val orderStatus = it.orderStatus
            mDataBind.textView7.text = it.houseName//订单标题
            mDataBind.textView12.text = it.customerName.maskNameChars()
            mDataBind.textView13.text = (it.customerPhone ?: "").maskMiddleDigits()//手机号
            mDataBind.textView11.text = it.orderNo//订单号
            //账期信息
            mFeeOrderItemAdapter.setList(it.chargeItemCycles)
            //订单金额信息
            mDataBind.layoutOne.setRightText("¥ " + StringFormatter.formatAmount(it.totalAmount ?: ""))
            mDataBind.layoutTwo.setRightText("-¥ " + StringFormatter.formatAmount(it.discountSum ?: ""))
            mDataBind.layoutFive.setRightText("¥ " + StringFormatter.formatAmount(it.getRealPayAmount()))
        }
    }

    /**
     * 查询临时订单接口
     */
    private fun fetchOrderWithHouse() {
        orderId?.let {
            mViewModel.getOrderDetail(it, houseId)
        }
    }

    /**
     * 获取ViewModel
     */
    override val viewModel: PropertyFeeOrderListViewModel
        get() = mViewModel

    /**
     * Requests the order's invoice info; the result arrives through invoiceInfoLiveData and is
     * bound by bindInvoiceInfo.
     */
    private fun fetchOrderById() {
        orderId?.let {
            mViewModel.getFeeOrderInvoiceInfo(it)
        }
    }

    /**
     * Choosing personal shows invoiceInfoLayout8 and hides linearLayout, and choosing company does
     * the reverse. textView10 and textView9 always take opposite selected states, so exactly one
     * looks chosen.
     */
    private fun switchInvoiceType(personal: Boolean) {
        mDataBind.invoiceInfoLayout8.visibility = if (personal) View.VISIBLE else View.GONE
        mDataBind.linearLayout.visibility = if (personal) View.GONE else View.VISIBLE
        mDataBind.textView10.isSelected = personal
        mDataBind.textView9.isSelected = !personal

    }
}
