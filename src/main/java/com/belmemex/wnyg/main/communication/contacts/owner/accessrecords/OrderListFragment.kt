/*
 * Shows a user's orders in a paged list with pull-to-refresh and load-more, and opens an order
 * detail screen when a row is tapped. The page counter is shared state: onRefresh resets it to 1,
 * onLoadMore increments it, and refresh sends it with the user id to
 * ShoppingListViewModel.loadShoppingList. Results arrive through the orders LiveData in
 * onOrdersLoaded, which reads the same counter to decide whether to replace the list (page 1) or
 * append to it. A page with fewer than 10 items is treated as the last one.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.accessrecords

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BindingFragment
import app.ui.mvvm.BaseViewModel
import com.pelmeza.baseui.binding.AbstractRefreshListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.OrderListResponse
import com.belmemex.wnyg.main.communication.contacts.owner.detail.ShoppingListViewModel
import com.belmemex.wnyg.main.service.order.OrderDetailActivity
import com.belmemex.wnyg.main.service.order.OrderListAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderListFragment : BindingFragment<AbstractRefreshListBinding>() {
    override val viewModel: BaseViewModel get() = orderViewModel
    override fun getLayoutRes(): Int = R.layout.include_recyclerview
    /**
     * Obtained through Koin and scoped to this fragment, so each fragment instance keeps its own
     * order state.
     */
    private val orderViewModel by viewModel<ShoppingListViewModel>()
    private lateinit var orderListAdapter: OrderListAdapter
    /**
     * Read from the arguments once, on first access, and then reused by every refresh call.
     */
    private val userIdLazy by lazy { arguments?.getString("user_id") }

    /**
     * 1-based page number, sent with each request and checked again when the result arrives.
     */
    private var page = 1
    override fun initData() {
        super.initData()
        refresh()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        orderListAdapter = OrderListAdapter(mutableListOf())
        mDataBind.recyclerView.adapter = orderListAdapter
        orderListAdapter.setOnItemClickListener { adapter, view, position ->
            onOrderClick(
                adapter,
                view,
                position
            )
        }
        mDataBind.refreshLayout.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        mDataBind.refreshLayout.setEnableLoadMore(true)
        mDataBind.refreshLayout.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
        orderViewModel.orders.observe(viewLifecycleOwner) {
            onOrdersLoaded(it)
        }
    }

    private fun getUserId(): String? {
        return userIdLazy
    }

    private fun onOrderClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(activity, OrderDetailActivity::class.java)
        // The order id of the tapped row is converted to a string before it is put into the
        // intent.
        intent.putExtra(
            "orderId",
            orderListAdapter.data[position].orderId.toString()
        )
        startActivity(intent)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        refresh()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter goes up before the request is made; if there is no user id, refresh returns
        // early and the higher value stays.
        page++
        refresh()
    }

    private fun onOrdersLoaded(list: List<OrderListResponse.Data.Order>?) {
        // A null result only shows the empty view; the adapter data and the refresh or load-more
        // state are left unchanged.
        if (list ==null){
            orderListAdapter.setEmptyView(R.layout.layout_empty)
        }
        if (list != null) {
            if (page == 1) {
                orderListAdapter.setList(list)
                if (list.isEmpty()) orderListAdapter.setEmptyView(R.layout.layout_empty)
                // Fewer than 10 items ends paging; for example, a first page of 6 orders turns off
                // further load-more.
                if (list.size < 10) {
                    mDataBind.refreshLayout.finishRefreshWithNoMoreData()
                } else {
                    mDataBind.refreshLayout.finishRefresh()
                }
            } else {
                // Later pages are appended to the existing data; for example, page 2 with 7 orders
                // adds them and finishes with no more data.
                orderListAdapter.data.addAll(list)
                if (list.size < 10) {
                    mDataBind.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    mDataBind.refreshLayout.finishLoadMore()
                }
            }
            // This call is needed because addAll on the data list does not notify the adapter by
            // itself.
            orderListAdapter.notifyDataSetChanged()
        }
    }

    private fun refresh() {
        // Without a user id, no request is made.
        val userId: String = getUserId()?:return
        orderViewModel.loadShoppingList(userId, page)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(userId: String): OrderListFragment {
            val fragment = OrderListFragment()
            val bundle = Bundle()
            bundle.putString("user_id", userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
