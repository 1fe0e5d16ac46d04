/*
 * Lets the user pick a result filter in a single-choice dialog and writes it into the activity's
 * shared record query. Only the OK button changes the query, and onConfirm runs after that.
 */
package com.belmemex.wnyg.main.service.engineering.record.filter

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.belmemex.wnyg.main.service.engineering.record.InspectionRecordViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Filters the screen's records by result (all, normal, abnormal), then tells the screen. */
class InspectionTaskFilterDialog(private val taskType: String? = null, private val onConfirm: () -> Unit = {}) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val query = requireActivity().getViewModel(null, InspectionRecordViewModel::class, null).queryParams.value!!
        // Rows map to the query's result by position: null is all, true is normal, false is
        // abnormal; e.g. a result of false preselects row 2.
        val results = arrayOf(null, true, false)
        var chosen = results.indexOf(query.result)
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(arrayOf("全部", "正常", "异常"), chosen) { _, which -> chosen = which }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                taskType?.let { query.taskCategory = it }
                // The chosen row is applied only here, so cancelling leaves the query as it was.
                query.result = results[chosen]
                onConfirm()
            }
            .create()
    }
}
