/*
 * Holds the inspection problem screen's title bar, equipment name label and list as read-only
 * properties. Each is taken by find with its id when the binding is constructed, in declaration
 * order.
 */
package com.belmemex.wnyg.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.binding.ViewsBinding
import com.taltatix.baseui.widget.CommTitleLayout

/** activity_inspection_task_result_problem (InspectionTaskResultProblemActivity). */
class ActivityInspectionTaskResultProblemBinding(root: View) : ViewsBinding(root) {
    val topBar: CommTitleLayout = find(R.id.topBar)
    val tvEquipmentName: TextView = find(R.id.tvEquipmentName)
    val recyclerView: RecyclerView = find(R.id.recyclerView)
}
