/*
 * Shows one task's progress records in a RecyclerView built in code, taking the task id from the
 * "key_id" argument that newInstance sets. The view model is asked once when the view is created,
 * and the list is replaced each time the view model posts.
 */
package com.belmemex.wnyg.main.service.feecollection.task.detail.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.feecollection.task.detail.adapter.CalledHistoryAdapter
import com.belmemex.wnyg.main.service.feecollection.task.detail.viewmodel.CalledHistoryListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The whole call history of one task. */
class CalledHistoryFragment : Fragment() {

    private val listViewModel: CalledHistoryListViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = CalledHistoryAdapter(requireContext())
        // Shown whenever the adapter holds no rows.
        adapter.setEmptyView(R.layout.layout_empty_status)
        listViewModel.calledHistoryList.observe(viewLifecycleOwner) { adapter.setList(it) }
        // requireArguments throws if the fragment was made without arguments; a missing key sends
        // an empty id.
        listViewModel.requestCalledHistoryList(requireArguments().getString("key_id") ?: "")
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    companion object {
        fun newInstance(taskId: String) = CalledHistoryFragment().apply {
            arguments = Bundle().apply { putString("key_id", taskId) }
        }
    }
}
