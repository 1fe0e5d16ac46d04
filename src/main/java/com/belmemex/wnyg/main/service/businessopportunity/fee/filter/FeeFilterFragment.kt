package com.belmemex.wnyg.main.service.businessopportunity.fee.filter

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.GetBusinessOpportunityProgressBody
import com.belmemex.wnyg.main.service.businessopportunity.fee.FeeViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The cost list's filter drawer: area range and date range written into the list's request body; confirm or reset hands over to onConfirm. */
class FeeFilterFragment(private val onConfirm: (View) -> Unit) : Fragment(R.layout.fragment_business_opportunity_record_filter) {
    private val feeViewModel: FeeViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindRecordFilter(view, feeViewModel.getRequestBody().value, onConfirm)
    }
}

/** Fills the record filter's fields from body, writes them back on confirm (blank for none), clears them on reset; both then call onConfirm. */
fun bindRecordFilter(view: View, body: GetBusinessOpportunityProgressBody?, onConfirm: (View) -> Unit) {
    val fields = listOf(R.id.bo_filter_area_min, R.id.bo_filter_area_max, R.id.bo_filter_start, R.id.bo_filter_end).map { view.findViewById<EditText>(it) }
    fun values() = fields.map { it.text.toString().trim().ifEmpty { null } }
    body?.run { listOf(areaMin, areaMax, startAt, endAt).forEachIndexed { i, v -> fields[i].setText(v) } }
    view.findViewById<View>(R.id.mTvConfirm).setOnClickListener {
        body?.apply { values().let { areaMin = it[0]; areaMax = it[1]; startAt = it[2]; endAt = it[3] } }
        onConfirm(it)
    }
    view.findViewById<View>(R.id.mTvReset).setOnClickListener {
        fields.forEach { f -> f.setText("") }
        body?.apply { areaMin = null; areaMax = null; startAt = null; endAt = null }
        onConfirm(it)
    }
}
