/*
 * Shows a house's bill charge items in a list that cannot be refreshed. The house code comes from
 * the fragment arguments and is copied into an activity-scoped member-list view model. House info
 * from an activity-scoped detail view model supplies the project id. Each house info emission
 * requests bills, and the result comes back through the bill view model's LiveData into the
 * adapter.
 */
package com.belmemex.wnyg.main.communication.contacts.house

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BindingFragment
import app.ui.mvvm.BaseViewModel
import com.pelmeza.baseui.binding.AbstractRefreshListBinding
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.PayCallBillChargeItemBean
import org.koin.androidx.viewmodel.ext.android.viewModel

class HouseBillFragment : BindingFragment<AbstractRefreshListBinding>() {

    companion object {
        /**
         * The "houseCode" key must match the one read back in initView.
         */
        fun newInstance(houseCode: String): HouseBillFragment {
            val fragment = HouseBillFragment()
            val bundle = Bundle()
            bundle.putString("houseCode", houseCode)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val houseBillViewModel by viewModel<HouseBillViewModel>()
    private val projectViewModel by activityViewModels<HouseMemberListViewModel>()
    private val houseInfoViewModel by activityViewModels<HouseDetailViewModel>()
    private lateinit var mAdapter: BillChargeAdapter
    private var houseCode: String? = null

    /**
     * Exposes the fragment-scoped bill view model to the base fragment.
     */
    override val viewModel: BaseViewModel get() = houseBillViewModel

    override fun initData() {
        super.initData()
        houseBillViewModel.bills.observe(viewLifecycleOwner) {
            showBills(it)
        }
        // Each house info value, even a null one, starts a new bill request.
        houseInfoViewModel.houseInfo.observe(this) {
            fetchBills(it?.projectId)
        }
    }

    override fun initView() {
        houseCode = arguments?.getString("houseCode")
        // A missing argument is stored as an empty string in the shared view model.
        projectViewModel.houseCode = houseCode.orEmpty()
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        mAdapter = BillChargeAdapter(arrayListOf())
        mDataBind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, _ ->
            openHouseDetail(houseCode.orEmpty())
        }
        // The list is loaded only through house info changes, so pull-to-refresh and load-more
        // stay off.
        mDataBind.refreshLayout.setEnableRefresh(false)
        mDataBind.refreshLayout.setEnableLoadMore(false)
    }

    // Bills are only requested once the house code from the arguments is known
    private fun fetchBills(projectId: String?) {
        houseCode?.let {
            // A missing project id is sent as an empty string.
            houseBillViewModel.loadHouseBills(it, projectId.orEmpty())
        }
    }

    private fun showBills(list: List<PayCallBillChargeItemBean>?) {
        // A null or empty result clears the old rows and shows the empty layout instead.
        if (list.isNullOrEmpty()) {
            mAdapter.setList(arrayListOf())
            mAdapter.setEmptyView(R.layout.layout_empty)
        } else {
            mAdapter.setList(list)
        }
    }

    private fun openHouseDetail(houseCode: String) {

    }

    override fun getLayoutRes(): Int = R.layout.fragment_house_bill

}
