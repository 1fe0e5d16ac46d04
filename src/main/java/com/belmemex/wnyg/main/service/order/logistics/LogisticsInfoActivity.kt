/*
 * Lists every delivery of one order and opens the detail screen for the one tapped. The order id
 * comes from the "orderId" intent extra and is read lazily. initView sets up a vertical list with
 * a click handler. initData requests the deliveries and observes the list LiveData. bindDeliveries
 * then either fills the rows or shows the empty layout.
 */
package com.belmemex.wnyg.main.service.order.logistics

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RecyclerViewBinding
import com.belmemex.wnyg.entity.response.Delivery
import app.ui.base.activity.BindingActivity
import app.ui.mvvm.BaseViewModel

class LogisticsInfoActivity : BindingActivity<RecyclerViewBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.act_logistics_info_layout
    }

    override val viewModel: BaseViewModel get() {
        return logisticsViewModel
    }

    override fun initData() {
        super.initData()
        logisticsViewModel.getDelivery(orderId)
        logisticsViewModel.deliveryListLiveData.observe(this) {
            bindDeliveries(it)
        }
    }

    override fun initView() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = DeliveryAdapter()
        // The lambda forwards the adapter, view and position from BaseQuickAdapter to onItemClick.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        mDataBind.recyclerView.adapter = mAdapter

    }

    private val logisticsViewModel: LogisticsViewModel by viewModels()

    private val orderId by lazy {
        intent.getStringExtra("orderId")!!
    }

    private lateinit var mAdapter: DeliveryAdapter

    private fun bindDeliveries(list: List<Delivery>?) {
        // A null list and an empty list both count as no data.
        val hasData = null != list && list.isNotEmpty()
        if (hasData) {
            // The non-null assertion holds here because hasData already checked for null.
            mAdapter.setList(list!!)
        } else {
            // Rows already shown from an earlier emission are not cleared on this branch.
            mAdapter.setEmptyView(R.layout.layout_empty)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data, which comes from the last setList call.
        val data = mAdapter.data[position]
        // The detail screen gets the tapped delivery's jdOrderId rather than this screen's
        // orderId, under the same "orderId" extra key.
        LogisticsActivity.start(this, data.jdOrderId)
    }

    companion object {
        fun start(
            act: Activity,
            orderId: String
        ) {
            val i = Intent(act, LogisticsInfoActivity::class.java)
            i.putExtra("orderId", orderId)
            act.startActivity(i)
        }
    }
}
