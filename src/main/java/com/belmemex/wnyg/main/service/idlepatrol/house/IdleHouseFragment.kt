/*
 * Lists vacant houses for the project held in the shared HouseViewModel. The rows come from the
 * view model's houseList. filterByType stores a house type and refreshes, and each refresh asks
 * the view model to reload with that type. A tapped row opens the house detail with its id, task
 * and patrol state.
 */
package com.belmemex.wnyg.main.service.idlepatrol.house

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.main.service.idlepatrol.house.detail.IdleHouseDetailActivity
import com.belmemex.wnyg.main.service.idlepatrol.patrol.search.HouseSearchAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** The vacant houses of the list's project, all or of one type ("0" vacant, "1" rented); a row opens the house. */
class IdleHouseFragment : Fragment() {
    private val viewModel: HouseViewModel by sharedViewModel()
    private val adapter = HouseSearchAdapter()
    private var houseType: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // The qualified name picks the fragment's adapter rather than the RecyclerView's own
            // adapter property.
            adapter = this@IdleHouseFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.houseList.observe(viewLifecycleOwner) { adapter.setList(it) }
        adapter.setOnItemClickListener { _, _, position ->
            val house = adapter.data[position]
            IdleHouseDetailActivity.start(requireActivity(), house.houseId.orEmpty(), house.taskId, house.patrolState)
        }
        refresh()
    }

    fun filterByType(state: String?) {
        houseType = state
        refresh()
    }

    fun refresh() {
        // Skipped until the view exists, because the houseList observer is only registered in
        // onViewCreated.
        if (view != null) viewModel.loadHouses(houseType)
    }
}
