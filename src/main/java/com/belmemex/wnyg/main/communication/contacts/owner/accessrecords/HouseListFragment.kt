/*
 * Shows one user's houses in a pull-to-refresh list and opens a house detail screen when a row is
 * tapped. The user id comes from the fragment arguments set by newInstance. loadHouses asks the
 * activity-scoped OwnerInfoDetailViewModel to fetch the houses, and its otherHouses LiveData feeds
 * onHousesChanged, which replaces the adapter data. Because the view model belongs to the host
 * activity, anything else using that activity's instance sees the same otherHouses data.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.accessrecords

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.BindingFragment
import app.ui.mvvm.BaseViewModel
import com.pelmeza.baseui.binding.AbstractRefreshListBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.UserOtherHouseV2Bean
import com.belmemex.wnyg.main.communication.contacts.house.HouseInfoDetailActivity
import com.belmemex.wnyg.main.communication.contacts.owner.adapter.UserOtherHouseAdapter
import com.belmemex.wnyg.main.communication.contacts.owner.detail.OwnerInfoDetailViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

class HouseListFragment : BindingFragment<AbstractRefreshListBinding>() {


    /**
     * The base fragment is handed the shared house view model as its view model.
     */
    override val viewModel: BaseViewModel get() =
        houseViewModel

    override fun getLayoutRes(): Int = R.layout.include_recyclerview

    /**
     * Scoped to the host activity rather than this fragment, so it outlives the fragment's view.
     */
    private val houseViewModel by activityViewModels<OwnerInfoDetailViewModel>()

    private lateinit var mAdapter: UserOtherHouseAdapter
    private var userId: String? = null


    override fun initData() {
        super.initData()
        // Read before loadHouses, which needs it to be non-null.
        userId = arguments?.getString("user_id")
        loadHouses()
    }

    override fun initView() {
        mDataBind.refreshLayout.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        mAdapter = UserOtherHouseAdapter(mutableListOf())
        mDataBind.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                adapter,
                view,
                position
            )
        }

        houseViewModel.otherHouses.observe(viewLifecycleOwner) {
            onHousesChanged(it)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadHouses() {
        // Throws NullPointerException if the fragment was created without a "user_id" argument, so
        // it must be created through newInstance.
        houseViewModel.loadOtherHouses(userId!!)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh indicator closes at once, before the request starts, so it does not wait for
        // the new list.
        refreshLayout.finishRefresh()
        loadHouses()
    }

    private fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes adapter data. houseId travels under the key "houseCode".
        val bean: UserOtherHouseV2Bean = mAdapter.data[position]
        val intent = Intent(requireActivity(), HouseInfoDetailActivity::class.java)
        intent.putExtra("houseCode", bean.houseId)
        startActivity(intent)
    }

    private fun onHousesChanged(listData: List<UserOtherHouseV2Bean>) {
        mAdapter.setList(listData)
        // The empty view is set only for an empty list; a non-empty list simply replaces the old
        // rows.
        if (listData.isEmpty()) mAdapter.setEmptyView(R.layout.layout_empty)
    }

    companion object {
        fun newInstance(userId: String): HouseListFragment {
            val fragment = HouseListFragment()
            val bundle = Bundle()
            bundle.putString("user_id", userId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
