/*
 * Lists suppliers from SupplierViewModel and marks the one whose id was passed to newInstance. A
 * tapped row is reported to the listener set through setOnItemClickListener. Each refresh reloads
 * the suppliers and rebuilds the rows as name and id pairs.
 */
package com.belmemex.wnyg.main.service.asserts.instock.supplier

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseVmFragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.NameAndValueBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 供应商列表，已选的供应商（key_id）标为选中
 */
class SupplierFragment : BaseVmFragment() {

    interface OnItemClickListener {
        fun onItemClick(itemBean: NameAndValueBean)
    }

    /**
     * Null until set, and taps are ignored until then.
     */
    private var listener: OnItemClickListener? = null
    private val mViewModel: SupplierViewModel by activityViewModels()
    override val viewModel get() = mViewModel

    private val mAdapter = object : BaseQuickAdapter<NameAndValueBean, BaseViewHolder>(R.layout.item_simple_select_list) {
        override fun convert(holder: BaseViewHolder, item: NameAndValueBean) {
            holder.setText(R.id.tv_name, item.name)
            // The row's selected state carries the mark. item_simple_select_list decides how that
            // state looks.
            holder.itemView.isSelected = item.checkState
        }
    }

    fun setOnItemClickListener(l: OnItemClickListener) {
        listener = l
    }

    override fun getLayoutRes() = R.layout.fragment_idle_correct_task_list

    override fun initView() {
        mRootView?.findViewById<RecyclerView>(R.id.recyclerView)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position -> listener?.onItemClick(mAdapter.data[position]) }
    }

    override fun initData() = refresh()

    fun refresh() {
        // Read on every refresh, so the mark always follows the id given at creation.
        val chosen = arguments?.getString("key_id")
        mViewModel.loadSuppliers { list ->
            mAdapter.setList(list.map {
                // A null supplier id becomes "" in the bean, but the comparison uses the raw id.
                // So when no id was passed, a supplier whose id is null is marked.
                NameAndValueBean(it.supplierName, it.supplierId ?: "").apply { checkState = it.supplierId == chosen }
            })
        }
    }

    companion object {
        fun newInstance(id: String?) = SupplierFragment().apply {
            arguments = Bundle().apply { putString("key_id", id) }
        }
    }
}
