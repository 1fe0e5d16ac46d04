/*
 * Shows a paged, divider-separated list of houses backed by OccupancyListViewModel, configured by
 * a boolean passed through the fragment arguments. Each page request goes to the view model with
 * the fragment's current page index, and tapping a row opens the house detail screen.
 */
package com.belmemex.wnyg.main.me.dashboard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.fragment.ListFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fondesa.recyclerviewdivider.dividerBuilder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.belmemex.wnyg.main.communication.contacts.house.HouseInfoDetailActivity

class HouseListFragment : ListFragment<HouseBeanV2>() {
    companion object {
        fun newInstance(type: Boolean): HouseListFragment {
            val fragment = HouseListFragment()
            val bundle = Bundle()
            bundle.putBoolean("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val typeFlag: Boolean by lazy {
        // A missing arguments bundle or a missing key both fall back to true.
        arguments?.getBoolean("type", true) ?: true
    }

    /**
     * Every access goes through ViewModelProvider, which returns the instance already stored for
     * this fragment, so the factory and typeFlag matter only on first creation.
     */
    override val viewModel: OccupancyListViewModel get() {
        return ViewModelProvider(this, OccupancyListViewModel.Factory(typeFlag)).get(OccupancyListViewModel::class.java)
    }

    override fun createAdapter(): BaseQuickAdapter<HouseBeanV2, out BaseViewHolder> = HouseAdapter()

    override fun initView() {
        super.initView()
        recyclerView?.let {
            requireActivity().dividerBuilder()
                .colorRes(R.color.c_divide)
                .size(1)
                .build()
                .addTo(it)
        }
    }

    override fun loadData() {
        viewModel.getData(page = pageIndex)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because createAdapter supplies a HouseAdapter; a null houseId is passed
        // on as an empty string.
        HouseInfoDetailActivity.start(requireActivity(), (adapter as HouseAdapter).data[position].houseId ?: "")
    }
}
