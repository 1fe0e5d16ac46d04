/*
 * Shows one list of owner certification applications for the status passed in its arguments, with
 * project and keyword filters read from an activity-scoped view model that other fragments of the
 * same activity share. loadData builds request params from mState and those filters, then asks
 * this fragment's own view model for the current page. Each total that view model reports is
 * posted on an event bus together with the status. An item-change event on the bus sends the list
 * back to page 1 and reloads it. Row taps open the detail screen, and the phone button opens a
 * call dialog.
 */
package com.belmemex.wnyg.main.service.certification

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.taltatix.baseui.widget.dialog.CallPhoneDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.GetOwnerCertificationApplyParams
import com.belmemex.wnyg.entity.response.OwnerCertificationApplyBean
import com.belmemex.wnyg.main.service.certification.adapter.OwnerCertificationAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class OwnerCertificationApplyFragment :
    ListFragment<OwnerCertificationApplyBean>(),
    OnItemChildClickListener {

    /**
     * Status filter sent with every request; initView sets it from the "key_state" argument,
     * falling back to "0", and loadData reads it, so loading must not start before initView.
     */
    lateinit var mState: String
    /**
     * Same class as viewModel but scoped to the activity; here it is only read for the selected
     * project and search keyword.
     */
    private val sharedViewModel: OwnerCertificationApplyListViewModel by activityViewModels()
    /**
     * Per-fragment instance that holds this list's rows and total, so each status keeps its own
     * data.
     */
    override val viewModel: OwnerCertificationApplyListViewModel by viewModel()
    private lateinit var mAdapter: OwnerCertificationAdapter
    /**
     * Lets refreshList skip exactly one call, the first one made with an empty keyword.
     */
    private var isFirstLoad = true
    /**
     * Project id used by the latest loadData, compared in refreshList to detect a project change.
     */
    private var loadedProjectId: String? = null

    companion object {
        fun newInstance(state: String): OwnerCertificationApplyFragment {
            return OwnerCertificationApplyFragment().apply {
                arguments = Bundle().apply {
                    putString("key_state", state)
                }
            }
        }
    }

    override fun createAdapter(): BaseQuickAdapter<OwnerCertificationApplyBean, *> {
        mAdapter = OwnerCertificationAdapter()
        mAdapter.setOnItemChildClickListener(this)
        return mAdapter
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("channel_owner_verify_item_change", Any::class.java)
            .observe(this) { _ ->
                pageIndex = 1
                loadData()
            }
        // Uses viewLifecycleOwner, so initData must run after the view exists, which is why
        // onViewCreated calls it.
        viewModel.totalCount.observe(viewLifecycleOwner, this::onTotalCountChanged)
    }

    override fun initView() {
        super.initView()
        mState = arguments?.getString("key_state", "0") ?: "0"
        recyclerView?.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100098))
        refreshLayout?.layout?.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100098))
    }

    private fun onTotalCountChanged(totalCount: Int?) {
        if (totalCount != null) {
            // The status goes with the count so a listener can tell which list the total belongs
            // to.
            LiveEventBus.get("channel_owner_verify_total_count", Pair::class.java)
                .post(Pair(mState, totalCount))
        }
    }

    override fun loadData() {
        val body = GetOwnerCertificationApplyParams()
        body.status = mState
        val selectProjectId = sharedViewModel.selectProjectId.value
        loadedProjectId = selectProjectId
        if (!TextUtils.isEmpty(selectProjectId)) {
            // An empty selection leaves projectIds unset, so the list is not limited to one
            // project.
            body.projectIds = listOf(selectProjectId ?: "")
        }
        body.keyWord = sharedViewModel.searchContent.value
        viewModel.getPageData(body, pageIndex)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = mAdapter.data[position]
        if (view.id == R.id.tvCallPhone) {
            val phone = data.applicantPhone
            if (!TextUtils.isEmpty(phone)) {
                CallPhoneDialog.newInstance(phone).show(childFragmentManager, "CallPhoneDialog")
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = mAdapter.data[position]
        val id = item.id
        if (id != null) {
            OwnerCertificationApplyDetailActivity.Launcher.start(requireActivity(), id)
        }
    }

    // The first call with no keyword is skipped unless the project changed since the last load;
    // later calls refresh the list.
    fun refreshList() {
        val value = sharedViewModel.searchContent.value
        if (isFirstLoad && TextUtils.isEmpty(value)) {
            isFirstLoad = false
            // Example: the last load used project "A" and the selection is still "A", so no
            // refresh happens; if the selection is now "B", the code falls through to autoRefresh.
            if (TextUtils.equals(loadedProjectId, sharedViewModel.selectProjectId.value)) return
        }
        refreshLayout?.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIsHasData = true
        initData()
    }

    override fun initImmersionBar() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
