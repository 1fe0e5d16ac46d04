/*
 * Base for the purchase-order and delivery-order pickers, which share the activity's
 * DeliveryOrderViewModel. initData loads the supplier's orders of the given type and ticks those
 * the subclass reports as picked, keeping every order in all. filter narrows the shown rows by
 * keyword. selected returns the ticked orders from the full list.
 */
package com.belmemex.wnyg.main.service.asserts.instock.purchase.choose

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseVmFragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.InStockSupplierDeliveryOrderBean
import com.belmemex.wnyg.main.service.asserts.instock.purchase.choose.delivery.DeliveryOrderViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A supplier's purchase or delivery orders to tick; the list keeps those the keyword matches.
 */
abstract class OrderChooseFragment(private val type: String) : BaseVmFragment() {

    protected val mViewModel: DeliveryOrderViewModel by activityViewModels()
    override val viewModel get() = mViewModel
    /**
     * Every loaded order, whether shown or not. The adapter shows only the part that matches the
     * keyword.
     */
    private var all: List<InStockSupplierDeliveryOrderBean> = listOf()
    private var keyword: String? = null

    private val mAdapter = object : BaseQuickAdapter<InStockSupplierDeliveryOrderBean, BaseViewHolder>(R.layout.item_idle_correct_task) {
        override fun convert(holder: BaseViewHolder, item: InStockSupplierDeliveryOrderBean) {
            holder.setText(R.id.tvName, name(item))
                .setText(R.id.tvStatus, if (item.checkStatus) "✓" else "")
                .setText(R.id.tvRequire, "${item.supplierName ?: ""}  ${item.receiverName ?: ""}")
                .setText(R.id.tvTime, item.createdAt)
        }
    }

    abstract fun name(item: InStockSupplierDeliveryOrderBean): String?
    abstract fun isPicked(item: InStockSupplierDeliveryOrderBean): Boolean
    abstract fun matches(item: InStockSupplierDeliveryOrderBean, key: String?): Boolean

    override fun getLayoutRes() = R.layout.fragment_idle_correct_task_list

    override fun initView() {
        mRootView?.findViewById<RecyclerView>(R.id.recyclerView)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Tapping flips the bean's own checkStatus. That bean is the same object held in all, so
        // the tick survives filtering and is seen by selected.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].checkStatus = !mAdapter.data[position].checkStatus
            mAdapter.notifyItemChanged(position)
        }
    }

    override fun initData() {
        // Ticks come from the picks the caller passed in. They are set before the first show, so
        // the list opens already ticked.
        mViewModel.loadOrders(type) { list ->
            list.forEach { it.checkStatus = isPicked(it) }
            all = list
            show()
        }
    }

    protected fun filter(key: String?) {
        keyword = key
        show()
    }

    private fun show() = mAdapter.setList(all.filter { matches(it, keyword) })

    /**
     * Reads all, not the shown rows, so an order that was ticked and then hidden by the keyword
     * still counts.
     */
    protected fun selected() = ArrayList(all.filter { it.checkStatus })
}
