package com.belmemex.wnyg.main.service.businessopportunity.followup.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.businessopportunity.fee.filter.bindRecordFilter
import com.belmemex.wnyg.main.service.businessopportunity.followup.BusinessOpportunityFollowUpViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The follow-up list's filter drawer: area range and date range written into the list's filter body; confirm or reset calls the listener. */
class BusinessOpportunityFollowUpFilterFragment(private val listener: View.OnClickListener) : Fragment(R.layout.fragment_business_opportunity_record_filter) {
    private val followUpViewModel: BusinessOpportunityFollowUpViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindRecordFilter(view, followUpViewModel.getFilterBody().value) { listener.onClick(it) }
    }
}
