/*
 * Shows one state's tasks of a task type in a RecyclerView, loading pages of 20 through
 * EngineeringApi.listTasks. The page counter is shared by the scroll listener, reload and load.
 * Reaching the bottom with exactly page*20 rows asks for the next page, and a failed request steps
 * the counter back so the same page can be asked for again. needRefresh lets the parent request a
 * reload that runs on the next onResume.
 */
package com.belmemex.wnyg.main.service.engineering.inspection.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.entity.response.InspectionTaskResponse
import com.belmemex.wnyg.main.service.engineering.EngineeringApi
import com.belmemex.wnyg.main.service.patrol.dialog.TaskChoiceDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.launch

/** One state's page of the task list: the user's tasks of the type in that state, page by page; a tap opens the task. */
class InspectionTaskFragment : Fragment() {

    /** Set when the page's tab is chosen: the page reloads when it shows next. */
    var needRefresh = false
    private var page = 1
    /**
     * Falls back to "1" when the fragment was created without newInstance arguments.
     */
    private val taskType get() = arguments?.getString("type") ?: "1"
    private val adapter = object : BaseQuickAdapter<InspectionTaskResponse, BaseViewHolder>(android.R.layout.simple_list_item_2) {
        override fun convert(holder: BaseViewHolder, item: InspectionTaskResponse) {
            holder.setText(android.R.id.text1, item.planName)
            holder.setText(android.R.id.text2, "${item.getTaskStateTextShow(true)}  ${item.progressTextShow()}  ${item.endAt ?: ""}")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@InspectionTaskFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    // A full last page means more may follow: with 40 rows on page 2 it loads page
                    // 3, and with 35 rows it stops. Until the new rows arrive, the size no longer
                    // equals page*20, so further scroll events do not ask again.
                    if (!rv.canScrollVertically(1) && this@InspectionTaskFragment.adapter.data.size == page * 20) {
                        page++
                        load()
                    }
                }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Opens the tapped task with this page's task type.
        adapter.setOnItemClickListener { _, _, position -> TaskChoiceDialog.openTask(requireActivity(), adapter.data[position], taskType) }
        reload()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // The flag is cleared before reloading, so one tab choice gives one reload.
            needRefresh = false
            reload()
        }
    }

    private fun reload() {
        // Going back to page 1 makes the response replace the list instead of appending to it.
        page = 1
        load()
    }

    private fun load() {
        val status = arguments?.getString("status") ?: ""
        // Bound to the view's lifecycle, so the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching turns a network or parsing exception into a null result, which is then
            // handled like a refusal from the server.
            val call = runCatching { EngineeringApi.service.listTasks(taskType, status, page, 20) }
            val result = call.getOrNull()
            if (result?.result == true) {
                val rows = result.data?.rows ?: emptyList()
                if (page == 1) adapter.setList(rows) else adapter.addData(rows)
            } else {
                // Stepping back lets the next scroll to the bottom ask for the failed page again;
                // the toast uses the server message, then the exception's message.
                if (page > 1) page--
                showToastMessage(result?.message ?: call.exceptionOrNull()?.message ?: "")
            }
        }
    }

    companion object {
        /**
         * The type and status go into the arguments, which load and taskType read back.
         */
        fun newInstance(taskType: String, status: String) = InspectionTaskFragment().apply {
            arguments = Bundle().apply { putString("type", taskType); putString("status", status) }
        }
    }
}
