/*
 * One page of inventory tasks for the status in its arguments: "0" is pending, "1" is done. It
 * reads rows through the activity-scoped InventoryManageViewModel, so the shared filter applies. A
 * tapped row opens AssertListActivity. The list reloads on the first data load, on an explicit
 * refresh, and on a resume while needRefresh is set.
 */
package com.belmemex.wnyg.main.service.asserts

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseVmFragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.local.InventoryTaskToListPageParam
import com.belmemex.wnyg.entity.response.InventoryTaskBean
import com.belmemex.wnyg.main.service.asserts.list.AssertListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 盘点任务列表（待盘点 / 已盘点）
 */
class InventoryPageFragment : BaseVmFragment() {

    /**
     * activityViewModels gives every page and the filter panel one instance, and so one
     * taskRequest.
     */
    private val mViewModel: InventoryManageViewModel by activityViewModels()
    override val viewModel get() = mViewModel

    private val mAdapter = object : BaseQuickAdapter<InventoryTaskBean, BaseViewHolder>(R.layout.item_idle_correct_task) {
        override fun convert(holder: BaseViewHolder, item: InventoryTaskBean) {
            holder.setText(R.id.tvName, item.planName)
                .setText(R.id.tvStatus, item.auditNofityStatusDes())
                .setText(R.id.tvRequire, "${item.number ?: ""}  ${item.warehouseName ?: ""}  ${item.staffName ?: ""}")
                .setText(R.id.tvTime, item.deadlineDate)
        }
    }

    override fun getLayoutRes() = R.layout.fragment_idle_correct_task_list

    override fun initView() {
        mRootView?.findViewById<RecyclerView>(R.id.recyclerView)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val task = mAdapter.data[position]
            AssertListActivity.start(mActivity, InventoryTaskToListPageParam().apply {
                taskId = task.taskId
                planName = task.planName
                wareHouseName = task.warehouseName
                // Editing in the asset list is allowed only when this page shows status "0".
                canEdit = arguments?.getString("status") == "0"
            })
        }
    }

    override fun initData() = refresh()

    override fun onResume() {
        super.onResume()
        // needRefresh is cleared before reloading, so one raised flag gives exactly one reload on
        // resume.
        if (needRefresh) {
            needRefresh = false
            refresh()
        }
    }

    fun refresh() {
        // A missing status falls back to "0". The callback replaces the whole adapter list with
        // the returned rows.
        mViewModel.loadTasks(arguments?.getString("status") ?: "0") { mAdapter.setList(it) }
    }

    companion object {
        fun newInstance(status: String) = InventoryPageFragment().apply {
            arguments = Bundle().apply { putString("status", status) }
        }
    }
}
