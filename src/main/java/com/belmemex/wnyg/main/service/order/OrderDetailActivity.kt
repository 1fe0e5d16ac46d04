/*
 * Shows one order's detail screen. initData reads the orderId extra, asks OrderDetailViewModel to
 * load that order and binds the view model to the layout. initView builds the package list that
 * the orderDetailItems observer later fills. The contact and logistics fields start with defaults
 * and are replaced only when orderDetail emits, so taps made before the load finishes use those
 * defaults.
 */
package com.belmemex.wnyg.main.service.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.pelmeza.basecore.ext.ActivityResultUtils
import com.pelmeza.router.RouterApi
import com.xiaojinzi.component.impl.Router
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.OrderDetailBinding3
import com.belmemex.wnyg.main.service.order.logistics.LogisticsNavigator
import com.belmemex.wnyg.main.service.verification.OrderItemAdapter
import app.ui.base.activity.BindingActivity
import app.ui.helper.showLongToastMessage
import app.ui.mvvm.BaseViewModel
import com.fondesa.recyclerviewdivider.dividerBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderDetailActivity: BindingActivity<OrderDetailBinding3>() {
    override fun getLayoutId()= R.layout.act_order_detail

    private val mViewModel: OrderDetailViewModel by viewModel()

    private var phone = ""
    private var userId = ""
    private var kcloudUserId: String? = ""
    private var jdOrderId :String? = null
    private var orderId: String? = null

    /**
     * Default package type passed to LogisticsNavigator until the loaded detail replaces it.
     */
    private var packageType = 2
    override val viewModel: BaseViewModel get() {
        return mViewModel
    }

    /**
     * Created in initView, so initView must have run before orderDetailItems emits, or setList
     * finds it uninitialised.
     */
    private lateinit var mGoodsListAdapter: OrderItemAdapter

    override fun initData() {
        dividerBuilder().colorRes(R.color.color_divider).size(1).build().addTo(mDataBind.recyclerView)
        orderId = intent?.getStringExtra("orderId")
        // Without an orderId extra nothing is fetched or bound and the order-number tap does
        // nothing, but the other listeners below are still attached.
        if (orderId != null) {
            reportEventWithParams("yx_order_detail_visit", hashMapOf("order_id" to orderId!!))
            mViewModel.fetchOrderDetail(orderId!!)
            mDataBind.setOrder(mViewModel)
            mDataBind.orderNoText.setOnClickListener {
                copyOrderIdToClipboard(orderId!!,it)
            }
        }


        // phone stays empty until the detail loads, so the call dialog opens only after that.
        mDataBind.imageView.setOnClickListener {
            if (!TextUtils.isEmpty(phone)){
                CallPhoneDialog
                    .newInstance(phone)
                    .show(supportFragmentManager,"CallPhoneDialog")
            }
        }

        mDataBind.discountText.setOnClickListener {
            val api = Router.withApi(RouterApi::class.java)
            // kcloudUserId can be null from the response and is then sent as an empty string.
            api.go2OwnerInfo(this@OrderDetailActivity, userId, "", kcloudUserId ?: "")
        }

        // jdOrderId is still null here if the detail has not loaded yet.
        mDataBind.topDivider.setOnClickListener {
            LogisticsNavigator.openLogistics(this@OrderDetailActivity, packageType, orderId, jdOrderId)
        }
        mViewModel.orderDetail.observe(this){
            packageType = it.packageType
            phone = it.phone
            userId = it.userId
            this.kcloudUserId = it.kcloudUserId
            // Takes the jdOrderId of the first item in the first package. This expects at least
            // one package holding at least one item, because first() throws on an empty list.
            jdOrderId = it.itemVoList.first().first().jdOrderId
        }

        mViewModel.orderDetailItems.observe(this){
            // A null or empty list is ignored, so the adapter keeps the rows it already shows.
            if (!it.isNullOrEmpty()){
                mGoodsListAdapter.setList(it)
            }
        }

    }

    /**
     * Copies the order id as plain text under the label "id" and confirms with a long toast.
     */
    private fun copyOrderIdToClipboard(orderId:String, view: View){
        val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip:ClipData  = ClipData.newPlainText("id", orderId);
        clipboard.setPrimaryClip(clip);
        showLongToastMessage("复制订单号")
    }

    override fun initView() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        // A second, space-only divider adds gaps between packages on top of the colour divider
        // added in initData.
        val dex = dividerBuilder().size(15, 1).asSpace()
        dex.build().addTo(mDataBind.recyclerView)
        // Starts empty; rows arrive only through the orderDetailItems observer.
        mGoodsListAdapter = OrderItemAdapter(arrayListOf())
        mDataBind.recyclerView.adapter = mGoodsListAdapter

    }

    override fun initStatusBar() {
        ActivityResultUtils.setupStatusBar(this, com.just.agentweb.R.color.white, mDataBind.titleLayout).init()
    }
}
