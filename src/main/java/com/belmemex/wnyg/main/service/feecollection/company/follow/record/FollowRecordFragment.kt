/*
 * Lists a task's follow-ups with CalledHistoryAdapter, fed from the view model it shares with its
 * activity.
 */
package com.belmemex.wnyg.main.service.feecollection.company.follow.record

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.feecollection.company.follow.FeeCollectionCompanyAddViewModel
import com.belmemex.wnyg.main.service.feecollection.task.detail.adapter.CalledHistoryAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The follow-ups of the task its activity's view model holds. */
class FollowRecordFragment : Fragment(R.layout.fragment_fee_collection_company_payment_plan_list) {
    private val viewModel: FeeCollectionCompanyAddViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = CalledHistoryAdapter(requireContext())
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Observed before the load below so its result reaches the list; a list already loaded
        // shows at once.
        viewModel.followList.observe(viewLifecycleOwner) { adapter.setList(it) }
        // Without a task id nothing is loaded and the list stays empty.
        viewModel.followTaskId?.let { viewModel.loadFollowList(it) }
    }
}
