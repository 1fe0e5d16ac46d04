/*
 * Lists in-stock orders from the activity-scoped InStockViewModel and opens the matching edit
 * screen for the order's type. The list reloads on the first data load, on an explicit refresh
 * call, and on any post to the add-in-stock-success channel of LiveEventBus. Rows reuse the task
 * item layout.
 */
package com.belmemex.wnyg.main.service.asserts.instock

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseVmFragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.InStockListBean
import com.belmemex.wnyg.main.service.asserts.instock.other.AddOtherInStockActivity
import com.belmemex.wnyg.main.service.asserts.instock.purchase.AddPurchaseInStockActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 入库单列表：按页面的筛选条件读取，点击打开该入库单
 */
class InStockFragment : BaseVmFragment() {

    private val mViewModel: InStockViewModel by activityViewModels()
    override val viewModel get() = mViewModel

    private val mAdapter = object : BaseQuickAdapter<InStockListBean, BaseViewHolder>(R.layout.item_idle_correct_task) {
        override fun convert(holder: BaseViewHolder, item: InStockListBean) {
            holder.setText(R.id.tvName, item.instockName)
                .setText(R.id.tvStatus, if (item.isCgInStock()) "采购物资入库" else "其他入库")
                .setText(R.id.tvRequire, "${item.instockCode ?: ""}  ${item.supplierName ?: ""}")
                .setText(R.id.tvTime, item.createdAt)
        }
    }

    override fun getLayoutRes() = R.layout.fragment_idle_correct_task_list

    override fun initView() {
        mRootView?.findViewById<RecyclerView>(R.id.recyclerView)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // Purchase orders open the purchase screen; all others open the other in-stock screen.
            // Both receive the order id.
            if (item.isCgInStock()) AddPurchaseInStockActivity.start(mActivity, item.instockId)
            else AddOtherInStockActivity.start(mActivity, item.instockId)
        }
        // Observed with the fragment, not viewLifecycleOwner, so this observer lives as long as
        // the fragment.
        mViewModel.inStockList.observe(this) { mAdapter.setList(it) }
        // Any post on this channel reloads the list, whatever String it carries.
        LiveEventBus.get("channel_add_in_stock_success", String::class.java).observe(this) { refresh() }
    }

    override fun initData() = refresh()

    /**
     * Only starts the load; the rows arrive later through inStockList.
     */
    fun refresh() = mViewModel.loadList()
}
