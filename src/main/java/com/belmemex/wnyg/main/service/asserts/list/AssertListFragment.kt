/*
 * Shows an inventory task's stocks from the activity-shared AssertListViewModel. Loading and
 * filtering happen in the ViewModel, and the fragment redraws whenever shownStocks changes. It
 * reloads on start and whenever an inventory submit event arrives. A tapped stock opens the detail
 * screen with the ViewModel's edit flag.
 */
package com.belmemex.wnyg.main.service.asserts.list

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseVmFragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.InventoryTaskStockBean
import com.belmemex.wnyg.main.service.asserts.detail.AssertDetailInfoActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 盘点任务的资产列表
 */
class AssertListFragment : BaseVmFragment() {

    private val mViewModel: AssertListViewModel by activityViewModels()
    override val viewModel get() = mViewModel

    private val mAdapter = object : BaseQuickAdapter<InventoryTaskStockBean, BaseViewHolder>(R.layout.item_idle_correct_task) {
        override fun convert(holder: BaseViewHolder, item: InventoryTaskStockBean) {
            holder.setText(R.id.tvName, item.materialName)
                .setText(R.id.tvStatus, if (item.hasInventory()) "已盘点" else "未盘点")
                .setText(R.id.tvRequire, "${item.assetsCode ?: ""}  ${item.specification ?: ""}  ${item.model ?: ""}")
                .setText(R.id.tvTime, "账面数量 ${item.stockCount()}")
        }
    }

    override fun getLayoutRes() = R.layout.fragment_idle_correct_task_list

    override fun initView() {
        mRootView?.findViewById<RecyclerView>(R.id.recyclerView)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            AssertDetailInfoActivity.startWithBean(mActivity, mAdapter.data[position], mViewModel.canEdit())
        }
        // Bound to the fragment's own lifecycle, so updates arrive only while the fragment is
        // started.
        mViewModel.shownStocks.observe(this) { mAdapter.setList(it) }
        // Any event on this channel reloads the stocks. The string payload is ignored.
        LiveEventBus.get("channel_inventory_submit_success", String::class.java).observe(this) { refresh() }
    }

    override fun initData() = refresh()

    /**
     * The ViewModel reads the request when called, so filters changed before a refresh take
     * effect.
     */
    fun refresh() = mViewModel.loadStocks()
}
