/*
 * Loads the follow-up records of one opportunity and lists each as its time and content. Tapping a
 * row closes the dialog and hands that record to the listener. If the load fails, only a toast is
 * shown and the list stays empty.
 */
package com.belmemex.wnyg.main.service.businessopportunity.detail.followup.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.lifecycle.lifecycleScope
import app.ui.dialog.BaseDialog
import app.ui.helper.showToastMessage
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.BusinessOpportunityDetailProgressListBean
import com.belmemex.wnyg.main.service.businessopportunity.BusinessOpportunityApi
import kotlinx.coroutines.launch

/** The follow-up records of opportunity [projectId] to choose the stage a cost belongs to. */
class ProgressListDialog(
    private val projectId: String,
    private val selectListener: ProgressSelectListener,
) : BaseDialog() {

    interface ProgressSelectListener {
        fun onSelected(itemBean: BusinessOpportunityDetailProgressListBean)
    }

    /**
     * Reuses the generic name/value picker layout; its tip and add button are hidden below.
     */
    override fun getLayoutRes() = R.layout.dialog_name_value_picker

    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun bindView(view: View) {
        view.findViewById<View>(R.id.tvPickerTip).visibility = View.GONE
        view.findViewById<View>(R.id.tvPickerAdd).visibility = View.GONE
        val list = view.findViewById<ListView>(R.id.lvPickerItems)
        // The records arrive after the dialog is shown, and lifecycleScope stops the load if the
        // dialog goes away.
        lifecycleScope.launch {
            // runCatching turns a thrown network error into a null response, so it takes the same
            // path as a failed result.
            val response = runCatching { BusinessOpportunityApi.api.progressList(projectId) }.getOrNull()
            // `!= true` covers both a null response and a false result. For a thrown error, the
            // message passed on is null.
            if (response?.result != true) return@launch showToastMessage(response?.message)
            // A null list becomes empty, which leaves the picker with no rows.
            val records = response.data.orEmpty()
            list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1,
                records.map { "${it.createdAt.orEmpty()}  ${it.progressContent.orEmpty()}" })
            list.setOnItemClickListener { _, _, position, _ ->
                dismissAllowingStateLoss()
                // Rows were built from `records` in the same order, so the position indexes the
                // matching record.
                selectListener.onSelected(records[position])
            }
        }
    }
}
