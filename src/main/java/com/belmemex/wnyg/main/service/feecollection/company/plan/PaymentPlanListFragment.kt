/*
 * Shows the task's payment plan from the PaymentPlanViewModel shared with its activity, requesting
 * the list when the view is made. A tap opens the plan detail with the node's id and the task
 * bean.
 */
package com.belmemex.wnyg.main.service.feecollection.company.plan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.feecollection.company.plan.detail.FeeCollectionCompanyPaymentPlanDetailActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The task's payment plan nodes; a node opens its detail. */
class PaymentPlanListFragment : Fragment(R.layout.fragment_fee_collection_company_payment_plan_list) {
    private val mViewModel: PaymentPlanViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val planAdapter = PaymentPlanAdapter(false)
        // The loading layout is the empty view, so it also stays on screen when the list comes
        // back empty.
        planAdapter.setEmptyView(R.layout.empty_loading_layout)
        planAdapter.setOnItemClickListener { _, _, position ->
            val bean = mViewModel.getTaskBean() ?: return@setOnItemClickListener
            // A node without an id passes an empty string.
            FeeCollectionCompanyPaymentPlanDetailActivity.start(requireActivity(), planAdapter.data[position].planId.orEmpty(), bean)
        }
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = planAdapter
        }
        mViewModel.planList.observe(viewLifecycleOwner) { planAdapter.setList(it) }
        // Requested after the observer is attached so that the result reaches the adapter.
        mViewModel.requestPlanList()
    }
}
