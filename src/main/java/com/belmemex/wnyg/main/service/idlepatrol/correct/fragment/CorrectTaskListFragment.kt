/*
 * Shows one status page of vacant-house correction tasks. newInstance stores the status and an
 * optional task id. initData loads the list through the view model and posts the page's total to
 * an event bus channel as a status and count pair. initView binds the list, opens a task's detail
 * on tap, and reloads whenever the refresh channel fires.
 */
package com.belmemex.wnyg.main.service.idlepatrol.correct.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseVmFragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.IdleCorrectTaskBean
import com.belmemex.wnyg.main.service.idlepatrol.correct.IdleHouseCorrectTaskViewModel
import com.belmemex.wnyg.main.service.idlepatrol.correct.detail.IdleHouseCorrectTaskDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 整改任务列表（一个状态一页）
 */
class CorrectTaskListFragment : BaseVmFragment() {

    private val mViewModel: IdleHouseCorrectTaskViewModel by viewModel()
    override val viewModel get() = mViewModel

    private val mAdapter = object : BaseQuickAdapter<IdleCorrectTaskBean, BaseViewHolder>(R.layout.item_idle_correct_task) {
        override fun convert(holder: BaseViewHolder, item: IdleCorrectTaskBean) {
            holder.setText(R.id.tvName, item.houseName)
                .setText(R.id.tvStatus, item.correctStateShow())
                .setText(R.id.tvRequire, item.correctRequired)
                .setText(R.id.tvTime, item.createdAt)
        }
    }

    override fun getLayoutRes() = R.layout.fragment_idle_correct_task_list

    override fun initView() {
        mRootView?.findViewById<RecyclerView>(R.id.recyclerView)?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Taps on rows without a task item id are ignored.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position].taskItemId?.let { IdleHouseCorrectTaskDetailActivity.launch(mActivity, it) }
        }
        mViewModel.taskList.observe(this) { mAdapter.setList(it) }
        // Any String posted on the refresh channel re-runs initData, reloading with the same
        // arguments.
        LiveEventBus.get("channel_idle_refresh_correct_task_list", String::class.java).observe(this) { initData() }
    }

    override fun initData() {
        // A missing status falls back to "0", the in-progress list.
        val status = arguments?.getString("status") ?: "0"
        mViewModel.requestTaskList(status, arguments?.getString("key_id")) {
            // The status travels with its count so a listener can tell which page the count
            // belongs to; for example, status "1" with 12 tasks posts ("1", 12).
            LiveEventBus.get("channel_idle_correct_task_count", Pair::class.java).post(Pair(status, it))
        }
    }

    companion object {
        fun newInstance(status: String, taskId: String?) = CorrectTaskListFragment().apply {
            arguments = Bundle().apply {
                putString("status", status)
                putString("key_id", taskId)
            }
        }
    }
}
