/*
 * Lists materials from LinkAssertViewModel and lets the user tick at most one. getSelectedBean
 * hands the ticked bean to the caller. Each refresh loads a new list and clears the choice.
 */
package com.belmemex.wnyg.main.service.asserts.instock.other.link

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseVmFragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.InStockAssertBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 物资列表，单选
 */
class LinkAssertFragment : BaseVmFragment() {

    private val mViewModel: LinkAssertViewModel by activityViewModels()
    override val viewModel get() = mViewModel
    private var selected: InStockAssertBean? = null

    private val mAdapter = object : BaseQuickAdapter<InStockAssertBean, BaseViewHolder>(R.layout.item_idle_correct_task) {
        override fun convert(holder: BaseViewHolder, item: InStockAssertBean) {
            // The tick uses identity, so only the object actually tapped shows it, even when
            // another row has the same fields.
            holder.setText(R.id.tvName, item.materialName)
                .setText(R.id.tvStatus, if (item === selected) "✓" else "")
                .setText(R.id.tvRequire, "${item.materialCode ?: ""}  ${item.specification ?: ""}")
                .setText(R.id.tvTime, item.categoryName)
        }
    }

    override fun getLayoutRes() = R.layout.fragment_idle_correct_task_list

    override fun initView() {
        mRootView?.findViewById<RecyclerView>(R.id.recyclerView)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            selected = mAdapter.data[position]
            // Redraws every row, so the tick on the previously chosen row disappears.
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() = refresh()

    fun refresh() {
        mViewModel.loadMaterials {
            // The old beans are not in the new list, so the choice is cleared before the list is
            // shown.
            selected = null
            mAdapter.setList(it)
        }
    }

    /**
     * Null until a row is tapped, and null again after each refresh.
     */
    fun getSelectedBean() = selected
}
