/*
 * Shows one verification order chosen by the "id" extra and lists its goods. From this page the
 * user can call the buyer, copy the order id, open logistics and open the owner's info. The
 * orderDetail observer stores phone, packageType and jdOrderId, and the click listeners read them
 * at click time, so clicks made before the detail arrives use the defaults. goodsAdapter is
 * lateinit and created in initView, so initView has to run before orderItemGroups emits.
 */
package com.belmemex.wnyg.main.service.verification

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.activity.BindingActivity
import app.ui.helper.showLongToastMessage
import app.ui.mvvm.BaseViewModel
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.ext.setStatusBar
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.VerificationDetailBinding
import com.belmemex.wnyg.extension.showToastMessage
import com.belmemex.wnyg.main.service.order.logistics.LogisticsNavigator
import com.fondesa.recyclerviewdivider.dividerBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class VerificationDetailActivity : BindingActivity<VerificationDetailBinding>() {
    override val viewModel by viewModel<VerificationViewModel>()
    /**
     * Null when the intent has no "id" extra; then no detail is requested and analytics events
     * carry an empty order id.
     */
    private val orderId by lazy { intent.getStringExtra("id") }
    private lateinit var goodsAdapter: OrderItemAdapter
    /**
     * Stays empty until orderDetail arrives, and the call button does nothing while it is empty.
     */
    private var phone: String = ""
    /**
     * Default passed to LogisticsNavigator if logistics is opened before orderDetail replaces it.
     */
    private var packageType = 2
    private var jdOrderId: String? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        orderId?.let {
            viewModel.verificationOrderDetail(it)
        }
        mDataBind.setViewModel(viewModel)
        // Each emission replaces the whole list, which is why the full notifyDataSetChanged is
        // used.
        viewModel.orderItemGroups.observe(this) {
            goodsAdapter.data.clear()
            goodsAdapter.data.addAll(it)
            goodsAdapter.notifyDataSetChanged()
        }
        mDataBind.callPhone.setOnClickListener {
            if (!TextUtils.isEmpty(phone)) {
                CallPhoneDialog.newInstance(phone).show(supportFragmentManager, "CallPhoneDialog")
            }
        }
        mDataBind.copyOrderId.setOnClickListener {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("id", orderId)
            cmb.setPrimaryClip(mClipData)
            showLongToastMessage("复制订单号")
        }
        mDataBind.viewLogistics.setOnClickListener {
            LogisticsNavigator.openLogistics(this, packageType, orderId, jdOrderId)
        }

        // Divider between the goods items
        this@VerificationDetailActivity.dividerBuilder().colorRes(2131100098).size(1)
            .build().addTo(mDataBind.goodList)
        // Verification succeeded: report it and close the page after a short delay
        viewModel.loading.observe(this){
            // A true value is treated as a successful verification, and each true emission repeats
            // the toast, the event and the delayed finish.
            if (it){
                showToastMessage("核销成功！")
                reportEventWithParams(
                    "yx_order_verification_post",
                    hashMapOf("order_id" to orderId.orEmpty())
                )
                // Running in lifecycleScope cancels the delayed finish if the activity is
                // destroyed first, and the one-second delay leaves the toast time to show.
                lifecycleScope.launch {
                    delay(1000L)
                    finish()
                }
            }
        }
        viewModel.orderDetail.observe(this){ response ->
            phone=response.phone
            packageType=response.packageType
            // Expects itemVoList and its last group to be non-empty, because last() throws on an
            // empty list.
            jdOrderId=response.itemVoList.last().last().jdOrderId
            val userId = response.userId
            // The listener is set again on each emission, so it uses the newest userId and
            // kcloudUserId; a null kcloudUserId is sent as an empty string.
            mDataBind.ownerInfo.setOnClickListener {
                Router.withApi(RouterApi::class.java)
                    .go2OwnerInfo(this,userId,"",response.kcloudUserId.orEmpty())
            }
        }
    }

    override fun initStatusBar() {
        setStatusBar(com.just.agentweb.R.color.white, mDataBind.titleBar).init()
    }

    override fun initView() {
        mDataBind.goodList.layoutManager = LinearLayoutManager(this)
        goodsAdapter = OrderItemAdapter(ArrayList())
        mDataBind.goodList.adapter = goodsAdapter
        reportEventWithParams(
            "yx_order_verification_visit",
            hashMapOf("order_id" to orderId.orEmpty())
        )
    }

    override fun getLayoutId(): Int = R.layout.act_verificationdetail

}
