/*
 * Shows one check plan's details and a paged list of its tasks, both loaded through the shared
 * CheckPlanViewModel and delivered to the observers in subscribe. initData asks for the detail and
 * page 1. Load-more, refresh and the channel_refresh_check_task bus event change pageIndex and
 * request again. pageIndex is state shared between the requests and the taskItems observer, which
 * reads it to decide whether to clear or append and to step back after a failed page.
 * refreshLayout, mVerifyItemList and mVerifyItemAdapter are lateinit and set in initView, so task
 * results must not arrive before initView runs.
 */
package com.belmemex.wnyg.main.service.check.checkplandetail

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.activity.BindingActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.CheckPlanBinding
import com.belmemex.wnyg.entity.response.CheckPlanTaskItemsResponse
import com.belmemex.wnyg.main.service.check.CheckPlanViewModel
import com.belmemex.wnyg.main.service.check.rectificationcheck.RectificationTaskCheckList2Activity
import com.belmemex.wnyg.main.service.check.task.CheckTaskCheckItemListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckPlanDetailActivity : BindingActivity<CheckPlanBinding>(), View.OnClickListener {

    private val viewModelLazy = viewModel<CheckPlanViewModel>()

    private val planIdLazy = lazy {
        // A missing or non-String extra gives an empty string, so planId is never null and the
        // ?.also blocks below always run, even with an empty id.
        intent?.extras?.get("key_id")?.takeIf { it is String }?.run { this as? String } ?: ""
    }

    private val obtainViewModel by viewModelLazy
    private val planId by planIdLazy

    /**
     * Counts pages from 1 and holds the page most recently requested. Load-more raises it before
     * the request, and a failed page lowers it again in subscribe.
     */
    private var pageIndex = 1
    private lateinit var refreshLayout: RefreshLayout
    private lateinit var mVerifyItemList: MutableList<CheckPlanTaskItemsResponse>
    private lateinit var mVerifyItemAdapter: CheckPlanTaskItemAdapter

    companion object {

        /**
         * Stores the id under key_id, which is the key planIdLazy reads back.
         */
        fun start(activity: Activity, checkPlanId: String) {
            val intent = Intent(activity, CheckPlanDetailActivity::class.java)
            intent.putExtra("key_id", checkPlanId)
            activity.startActivity(intent)
        }
    }

    private fun requestTaskItems() {
        planId?.also {
            obtainViewModel.loadTaskItems(it, pageIndex)
        }
    }

    private fun requestPlanDetail() {
        mDataBind.apply {
            planId?.also {
                obtainViewModel.loadCheckPlanDetail(it)
            }
        }
    }

    private fun reloadFirstPage() {
        // The reset must come before the request, so that the observer clears the list instead of
        // appending the new first page.
        pageIndex = 1
        requestPlanDetail()
        requestTaskItems()
    }

    override fun getLayoutId(): Int = R.layout.activity_check_plan_detail

    override val viewModel: CheckPlanViewModel
        get() = obtainViewModel

    override fun initData() {
        super.initData()
        requestPlanDetail()
        requestTaskItems()
    }

    override fun initView() {
        mDataBind.apply {
            refreshLayout.setOnRefreshListener {
                reloadFirstPage()
                // The refresh animation is finished as soon as the requests start, not when their
                // results arrive.
                refreshLayout.finishRefresh()
            }

            val recyclerView = findViewById<RecyclerView>(R.id.recyclerView).apply {
                this@CheckPlanDetailActivity.refreshLayout = this@CheckPlanDetailActivity.findViewById(R.id.refreshLayout)
                this@CheckPlanDetailActivity.refreshLayout.setEnableRefresh(false)
                this@CheckPlanDetailActivity.refreshLayout.setOnLoadMoreListener {
                    // If this page fails, the observer steps pageIndex back, so the next load-more
                    // asks for the same page. For example, going from page 2 to 3 and failing
                    // returns pageIndex to 2.
                    pageIndex += 1
                    requestTaskItems()
                }
                layoutManager = LinearLayoutManager(this@CheckPlanDetailActivity)
                overScrollMode = View.OVER_SCROLL_NEVER
            }

            // The list starts empty, and subscribe clears it or appends to it before notifying the
            // adapter.
            mVerifyItemList = mutableListOf()
            mVerifyItemAdapter = CheckPlanTaskItemAdapter(mVerifyItemList)

            recyclerView.adapter = mVerifyItemAdapter
            mVerifyItemAdapter.setOnItemClickListener { _, _, position ->
                val taskId = mVerifyItemAdapter.data[position].taskId
                CheckTaskCheckItemListActivity.start(this@CheckPlanDetailActivity, taskId)
            }
            // onClick acts only on the R.id.tvRectificationCheck id and ignores any other.
            statusText.setOnClickListener(this@CheckPlanDetailActivity)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvRectificationCheck -> {
                planId?.also {
                    RectificationTaskCheckList2Activity.launch(this, it)
                }
            }
        }
    }

    override fun subscribe() {
        obtainViewModel.taskItems.observe(this) {
            // A null page skips the merge, ends a load-more and steps its page back, and still
            // notifies the adapter.
            if (it == null) {
                if (pageIndex > 1) pageIndex -= 1
                refreshLayout.finishLoadMore(false)
            } else {
                // A page with fewer than 10 rows ends loading more. For example, 7 rows on page
                // 3 does, while a full page of 10 only finishes this load.
                if (it.size < 10) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
                // Page 1 replaces the list and later pages append. A bus-triggered reload after
                // three pages resets to 1, so the list is cleared before the new rows are added.
                if (pageIndex == 1) {
                    mVerifyItemList.clear()
                }
                mVerifyItemList.addAll(it)
            }
            mVerifyItemAdapter.notifyDataSetChanged()
        }
        obtainViewModel.checkPlanDetail.observe(this) {
            // On a successful response this can receive null when the response had no data.
            mDataBind.setCheckPlan(it)
        }
        // Any event on this channel reloads the detail and the first page, whatever its payload.
        LiveEventBus.get("channel_refresh_check_task", Any::class.java).observe(this, Observer {
            reloadFirstPage()
        })
    }

}
