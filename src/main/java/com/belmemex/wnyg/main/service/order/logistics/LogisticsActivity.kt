/*
 * Shows the delivery detail for one order, with the order id taken from the "orderId" intent extra
 * that start() puts in. initView builds an empty list adapter and reports a visit event with that
 * id. initData asks LogisticsViewModel for the detail and observes its LiveData, and each Delivery
 * it emits fills the header texts and replaces the list rows.
 */
package com.belmemex.wnyg.main.service.order.logistics

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import com.pelmeza.basecore.analytics.reportEventWithParams
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.Delivery
import app.ui.base.activity.BaseActivity2
import app.ui.mvvm.BaseViewModel
import kotlinx.android.synthetic.main.activity_logistics.*

class LogisticsActivity : BaseActivity2() {

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()

        // The request is sent before the observer is attached, and LiveData still hands its latest
        // value to the observer once the screen is active.
        logisticsViewModel.getDeliveryDetail(orderId)
        logisticsViewModel.deliveryDetailLiveData.observe(this) {
            bindDelivery(it)
        }
    }

    override fun initView() {
        mAdapter = DeliveryInfoAdapter(arrayListOf())
        // This must run before the adapter is set on the RecyclerView, because RecyclerView
        // rejects a change to stable ids once the adapter has observers.
        mAdapter.setHasStableIds(true)
        logisticsRecyclerView.adapter = mAdapter
        reportEventWithParams(
            "yx_order_delivery_visit",
            hashMapOf(
                "order_id" to orderId
            )
        )
    }

    private val orderId by lazy {
        // Reading this without the extra throws, because of the non-null assertion.
        intent.getStringExtra("orderId")!!
    }

    @Override
    override fun getLayoutId(): Int {
        return R.layout.activity_logistics
    }

    override val viewModel: BaseViewModel get() {
        return logisticsViewModel
    }

    private lateinit var mAdapter: DeliveryInfoAdapter

    private val logisticsViewModel: LogisticsViewModel by viewModels()

    // A null Delivery is ignored, so the earlier texts and rows stay on screen.
    private fun bindDelivery(it: Delivery?) {
        if (null != it) {
            logisticsNameTv.text = "${it.company}：" + "${it.jdDeliveryOrderId}"
            mOrderIdTv.text = "订单编号：" + "${it.jdOrderId}"
            // toList copies the contents, and setList swaps all current rows for them.
            mAdapter.setList(it.deliveryContents.toList())
        }
    }

    companion object {
        fun start(
            act: Activity,
            orderId: String
        ) {
            val i = Intent(act, LogisticsActivity::class.java)
            i.putExtra("orderId", orderId)
            act.startActivity(i)
        }
    }
}
