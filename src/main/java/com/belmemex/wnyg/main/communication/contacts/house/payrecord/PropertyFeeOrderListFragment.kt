/*
 * Shows a paged list of property-fee payment orders for the house held by the activity-scoped
 * HouseDetailViewModel, and tapping a row opens that order's detail screen. Data flows from
 * houseInfo changes, observed in initData, to loadData. loadData builds the request body from the
 * house and project ids and passes it, with the current page, to
 * PropertyFeeOrderListViewModel.getList. The ListFragment base gets that view model through the
 * viewModel override and the adapter through createAdapter.
 */
package com.belmemex.wnyg.main.communication.contacts.house.payrecord

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.fragment.ListFragment
import com.belmemex.wnyg.entity.request.FeeGetPayOrderListBody
import com.belmemex.wnyg.entity.response.FeePayOrderItemBean
import com.belmemex.wnyg.entity.response.HouseInfoDetailV2Bean
import com.belmemex.wnyg.main.communication.contacts.house.HouseDetailViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

class PropertyFeeOrderListFragment : ListFragment<FeePayOrderItemBean>() {

    private val feeOrderViewModel by viewModels<PropertyFeeOrderListViewModel>()
    /**
     * This is scoped to the hosting activity, so this list uses the same house as the activity's
     * other screens.
     */
    private val houseViewModel by activityViewModels<HouseDetailViewModel>()
    private lateinit var feeOrderListAdapter: FeeOrderItemAdapter
    private var type: String? = null
    override val viewModel: PropertyFeeOrderListViewModel
        get() = feeOrderViewModel

    override fun createAdapter(): BaseQuickAdapter<FeePayOrderItemBean, *> {
        feeOrderListAdapter = FeeOrderItemAdapter()
        return feeOrderListAdapter
    }

    override fun initData() {
        super.initData()
        // The observer is tied to this fragment's lifecycle, and each new houseInfo value reloads
        // the list at the current pageIndex.
        houseViewModel.houseInfo.observe(this){
            onHouseInfoChanged(it)
        }
    }

    override fun initView() {
        super.initView()
        type = arguments?.getString("type")
    }

    override fun loadData() {
        val pageIndex = pageIndex
        val body = FeeGetPayOrderListBody()
        // If houseInfo has no value yet, both HouseID and PrecinctID go into the request as null.
        body.HouseID = houseViewModel.houseInfo.value?.houseId
        body.PrecinctID = houseViewModel.houseInfo.value?.projectId
        feeOrderViewModel.getList(page = pageIndex, body = body)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        navigateToOrderDetail(feeOrderListAdapter.data[position])
    }


    private fun navigateToOrderDetail(bean: FeePayOrderItemBean) {
        // Rows with a null or empty orderNo are skipped, so tapping them opens nothing.
        if (!TextUtils.isEmpty(bean.orderNo)) {
            PropertyFeeOrderDetailActivity.launch(
                requireActivity(),
                bean.orderNo ?: "",
                houseViewModel.houseInfo.value?.houseId,
                true
            )
        }
    }


    private fun onHouseInfoChanged(bean: HouseInfoDetailV2Bean?) {
        loadData()
    }

    companion object {
        fun newInstance(state: String): PropertyFeeOrderListFragment {
            val fragment = PropertyFeeOrderListFragment()
            val bundle = Bundle()
            // The value is stored under "type", the key that initView reads back into type.
            bundle.putString("type", state)
            fragment.arguments = bundle
            return fragment
        }
    }
}
