/*
 * Shows one paged tab of check plans, filtered by a single plan status. The filter fields live in
 * the request held by the activity-scoped CheckPlanViewModel. Each load writes this tab's status
 * into that shared request, then asks this fragment's own list view model for a page. The host
 * marks tabs with needRefresh, and a marked tab reloads from page 1 on its next resume.
 */
package com.belmemex.wnyg.main.service.check

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belmemex.wnyg.entity.response.CheckPlanResponse
import com.belmemex.wnyg.main.service.check.checkplandetail.CheckPlanDetailActivity
import com.belmemex.wnyg.main.service.check.adapter.CheckPlanAdapter
import com.belmemex.wnyg.main.service.check.viewmodel.CheckPlanListViewModel
import app.ui.fragment.ListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val KEY_STATE = "key_state"

class CheckPlanFragment : ListFragment<CheckPlanResponse>() {

    companion object {
        fun newInstance(state: String) = CheckPlanFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_STATE, state)
            }
        }
    }

    // Shared with the host activity, which holds the filter request
    private val checkViewModel by activityViewModels<CheckPlanViewModel>()


    private val mViewModel by viewModel<CheckPlanListViewModel>()

    /**
     * Falls back to an empty string when no argument was set; the host's first tab is also created
     * with "".
     */
    val planState: String by lazy { arguments?.get(KEY_STATE) as? String ?: "" }

    override fun createAdapter() = CheckPlanAdapter(mutableListOf())

    override val viewModel: CheckPlanListViewModel
        get() = mViewModel

    /**
     * The flag is cleared first so that onResume does not reload again, and the page is reset so
     * the list starts over.
     */
    fun refreshFirstPage() {
        needRefresh = false
        pageIndex = 1
        loadData()
    }

    /**
     * The request is shared by every tab, so planStatus is overwritten with this tab's value just
     * before each load. If the request is null, nothing is loaded.
     */
    override fun loadData() {
        val request = checkViewModel.checkPlanRequest.value
        request?.run {
            planStatus = this@CheckPlanFragment.planState
            mViewModel.loadPlanList(this, this@CheckPlanFragment.pageIndex)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = listAdapter.data
        // Opens the detail screen with the planId of the row at the tapped position in the
        // adapter's current data.
        CheckPlanDetailActivity.start(requireActivity(), item[position].planId)
    }

    /**
     * Tabs marked while they were off screen catch up here, from page 1.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            refreshFirstPage()
        }
    }

}
