/*
 * Shows the projects from CommonViewModel as a single-choice list and writes the tapped project's
 * id into the FeeViewModel shared with the host activity, so other fragments on that screen read
 * the same choice. Each row's check mark is worked out from that id when the row is bound, not
 * from the list's own choice state, so any change to the id needs a full adapter refresh. The
 * confirm button only calls the callback given to the constructor.
 */
package com.belmemex.wnyg.main.service.pay.filter

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.service.pay.fee.FeeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.entity.response.ProjectResultBean
import com.taltatix.baseui.comm.CommonViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The drawer's project filter: a tap chooses the project in the screen's FeeViewModel, confirm
 * hands the button to onConfirm.
 */
class FilterFragment(private val onConfirm: (View) -> Unit = {}) : Fragment(R.layout.pay_filter_fragment) {

    private val feeViewModel: FeeViewModel by sharedViewModel()
    // Scoped to this fragment, so its project list is not shared with other fragments on the
    // screen.
    private val commonViewModel: CommonViewModel by viewModel()

    private val adapter = object : BaseQuickAdapter<ProjectResultBean, BaseViewHolder>(
        android.R.layout.simple_list_item_single_choice
    ) {
        override fun convert(holder: BaseViewHolder, item: ProjectResultBean) {
            (holder.itemView as CheckedTextView).apply {
                text = item.showName()
                // The check state is recomputed from the shared selection on every bind, so a full
                // refresh moves the mark to the newly chosen row.
                isChecked = item.projectId == feeViewModel.selectedProjectId.value
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rvProject).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FilterFragment.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            feeViewModel.selectedProjectId.value = item.projectId
            setSelectedName(item.showName())
            // A full refresh is needed because the previously checked row can be anywhere in the
            // list and must be redrawn unchecked.
            adapter.notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener { onConfirm(it) }
        commonViewModel.projectList.observe(viewLifecycleOwner) {
            adapter.setList(it)
            // After each list update, the header shows the name of the already selected project if
            // it is in the new list; otherwise the header text is left as it was.
            it?.firstOrNull { p -> p.projectId == feeViewModel.selectedProjectId.value }
                ?.let { p -> setSelectedName(p.showName()) }
        }
        // The request runs on each view creation, so the list is fetched again whenever the view
        // is rebuilt.
        commonViewModel.getProjectList()
    }

    // Safe to call before the view exists or after it is destroyed, because the null view is
    // skipped and then nothing changes.
    fun setSelectedName(name: String) {
        view?.findViewById<TextView>(R.id.tvProject)?.text = name
    }

    // Uses the same null-safe view lookup as setSelectedName, so the call does nothing while there
    // is no view.
    fun setExpanded(expanded: Boolean) {
        view?.findViewById<View>(R.id.rvProject)?.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    // Only redraws the rows from the current shared selection; it changes neither the selection
    // nor the header text.
    fun reset() {
        adapter.notifyDataSetChanged()
    }
}
