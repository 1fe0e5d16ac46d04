/*
 * Lists the tasks by plan name and state text and opens the tapped one through openTask. openTask
 * sits in the companion, so it can be called without showing the dialog. It starts the screen from
 * the Activity passed in, not from the fragment's host.
 */
package com.belmemex.wnyg.main.service.patrol.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belmemex.wnyg.entity.response.InspectionTaskResponse
import com.belmemex.wnyg.main.service.common.navigator.ActivityNavigator
import com.belmemex.wnyg.main.service.engineering.inspection.edit.EditInspectionTaskDetailActivity
import com.belmemex.wnyg.main.service.engineering.maintenance.MaintenanceDetailActivity

/** The tasks of a scanned equipment to choose the one to open. */
class TaskChoiceDialog(
    private val act: Activity,
    private val taskType: String?,
    private val tasks: List<InspectionTaskResponse>
) : DialogFragment() {

    /**
     * The labels are built in the order of tasks, so the tapped index maps straight back to its
     * task.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(tasks.map { "${it.planName ?: ""}  ${it.getTaskStateTextShow()}" }.toTypedArray()) { _, which ->
                openTask(act, tasks[which], taskType)
            }
            .create()

    fun show(fm: FragmentManager) = show(fm, "TaskChoiceDialog")

    companion object {
        /** Opens a task's record screen: inspection ("1") or maintenance. */
        fun openTask(act: Activity, task: InspectionTaskResponse, taskType: String?) {
            // TextUtils.equals also accepts null, so a null taskType, like any value other than
            // "1", opens the maintenance screen.
            val cls = if (TextUtils.equals(taskType, "1")) EditInspectionTaskDetailActivity::class.java else MaintenanceDetailActivity::class.java
            ActivityNavigator.start(act, cls, task.taskId, null)
        }
    }
}
