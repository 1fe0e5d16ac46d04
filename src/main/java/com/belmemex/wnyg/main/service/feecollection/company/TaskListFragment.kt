/*
 * Shows a paged list of company tasks in a load-more list. Pages arrive through the [pages]
 * LiveData, which by default maps the shared TaskViewModel's statistics to their task page. [load]
 * asks for a page, and the observer merges each result into the adapter and tracks the current
 * page. Pull-to-refresh is off, so a new first page only comes from whoever reloads the
 * statistics; [refresh] resets the page counter before that happens.
 */
package com.belmemex.wnyg.main.service.feecollection.company

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.BaseListMoreResponse
import com.belmemex.wnyg.entity.response.FeeCollectionCompanyTaskItemBean
import com.belmemex.wnyg.main.service.feecollection.common.util.MoneyFormatter
import com.belmemex.wnyg.main.service.feecollection.company.detail.FeeCollectionCompanyTaskDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The company's tasks, page by page from the statistics its activity loads (or, in a subclass, from [pages]); a task opens its detail. */
open class TaskListFragment : Fragment() {
    private val taskViewModel: TaskViewModel by sharedViewModel()
    /**
     * A new mapped LiveData is built on each access, but onViewCreated reads it once, so one
     * observer sits on one mapping; null statistics and a null page both arrive as null.
     */
    protected open val pages: LiveData<BaseListMoreResponse.Data<FeeCollectionCompanyTaskItemBean>?> get() = taskViewModel.taskStatisticDetail.map { it?.taskAppVoPage }
    protected open fun load(page: Int) = taskViewModel.loadTaskStatistic(page)
    /**
     * The last page shown. It moves up only when a result's current is greater, so a repeated page
     * is not appended twice.
     */
    private var page = 1
    /**
     * Each row shows the party A name and phone separated by a space, with a missing part left
     * blank.
     */
    private val taskAdapter = object : BaseQuickAdapter<FeeCollectionCompanyTaskItemBean, BaseViewHolder>(R.layout.item_fee_collection_company_task) {
        override fun convert(holder: BaseViewHolder, item: FeeCollectionCompanyTaskItemBean) {
            holder.setText(R.id.tvTaskName, item.taskName)
                .setText(R.id.tvTaskCode, item.taskCode)
                .setText(R.id.tvPartyA, "${item.partyAName ?: ""} ${item.partyAPhone ?: ""}")
                .setText(R.id.tvProject, item.projectFormatName)
                .setText(R.id.tvReturnedFee, "${MoneyFormatter.formatMoney(item.returnedFee)}元")
            holder.getView<TextView>(R.id.tvLevel).apply {
                text = item.levelName
                // An empty colour leaves the layout's text colour as it is.
                if (!TextUtils.isEmpty(item.levelColor)) setTextColor(Color.parseColor(item.levelColor))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_fee_collection_company_task_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = taskAdapter
        }
        // Opens the detail by the row's task id, or by an empty string when the task has none.
        taskAdapter.setOnItemClickListener { _, _, position ->
            FeeCollectionCompanyTaskDetailActivity.start(requireActivity(), taskAdapter.data[position].taskId ?: "")
        }
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setEnableRefresh(false)
        // Asks for the page after the last one shown; the result reaches the adapter through the
        // observer below.
        refreshLayout.setOnLoadMoreListener { load(page + 1) }
        pages.observe(viewLifecycleOwner) { bean ->
            val data = bean ?: return@observe
            // Example: with page 2 shown, a result with current 3 is appended and page becomes 3,
            // a second delivery of page 3 adds nothing, and a result with current 1 replaces the
            // whole list.
            val isNewPage = data.current > page
            page = data.current
            if (data.current <= 1) taskAdapter.setList(data.rows) else if (isNewPage) taskAdapter.addData(data.rows)
            refreshLayout.finishLoadMore()
            // Loading more stops once current reaches the total page count, e.g. current 4 of
            // pages 4.
            refreshLayout.setNoMoreData(data.current >= data.pages)
        }
    }

    /** The list starts again from the first page with the next statistics. */
    fun refresh() {
        // Only the counter is reset here; the list itself is replaced when the next first page
        // arrives through the observer.
        page = 1
    }
}
