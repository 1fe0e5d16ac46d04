/*
 * Builds radio options at run time for three filters: levels from the last loaded statistics, plus
 * fixed pairs for status and contract status. Each button is tagged with the value it stands for,
 * and buttons matching the current filter start checked. Confirm reads each group's checked tag
 * back into the shared request object, dismisses, and calls onConfirm, which is left to reload.
 */
package com.belmemex.wnyg.main.service.feecollection.company.dialog

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.feecollection.company.TaskViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Filters the company's tasks by level, task status and contract status; confirm writes the choice into
 * the task request and hands the confirm view to [onConfirm], reset clears it.
 */
class FeeCollectionCompanyTaskFilterDialog(private val onConfirm: (View) -> Unit) : BaseDialog() {
    private val taskViewModel: TaskViewModel by sharedViewModel()

    override fun getLayoutRes(): Int = R.layout.dialog_fee_collection_company_task_filter

    override fun getHeight(): Int = android.view.WindowManager.LayoutParams.WRAP_CONTENT

    override fun bindView(view: View) {
        val request = taskViewModel.taskStatisticRequest.value ?: return
        // Level options come only from statistics already loaded; before any load the level group
        // is empty.
        val levels = taskViewModel.taskStatisticDetail.value?.taskLevelStatisticVos.orEmpty().map { it.levelName to it.levelId }
        val groups = listOf(
            view.findViewById<RadioGroup>(R.id.rgLevel) to levels,
            view.findViewById<RadioGroup>(R.id.rgStatus) to listOf("进行中" to "1", "已完成" to "2"),
            view.findViewById<RadioGroup>(R.id.rgContractStatus) to listOf("履约中" to "1", "已终止" to "2")
        )
        // Kept in the same order as groups, so chosen[g] is the current value for group g.
        val chosen = listOf(request.levelId, request.status, request.contractStatus)
        groups.forEachIndexed { g, (group, options) ->
            options.forEach { (name, value) ->
                group.addView(RadioButton(view.context).apply {
                    id = View.generateViewId()
                    text = name
                    tag = value
                    // Example: a request with status 2 checks the 已完成 button, while a null level
                    // id checks no level button, even one whose id is also null.
                    isChecked = value != null && value == chosen[g]
                })
            }
        }
        // Gives the checked button's tag, or null when nothing is checked, since no child has the
        // id -1.
        fun checked(group: RadioGroup) = group.findViewById<View>(group.checkedRadioButtonId)?.tag as String?
        view.findViewById<View>(R.id.tvReset).setOnClickListener { groups.forEach { it.first.clearCheck() } }
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            // The request is changed in place and no LiveData value is set, so observers of
            // taskStatisticRequest are not notified.
            request.levelId = checked(groups[0].first)
            request.status = checked(groups[1].first)
            request.contractStatus = checked(groups[2].first)
            dismiss()
            onConfirm(it)
        }
    }
}
