/*
 * Shows the task houses of one patrol state, with the state key taken from the arguments set by
 * create. Loading goes through the PatrolViewModel shared with the activity, and the results
 * arrive in this fragment's own houses LiveData. Each result fills the list and posts the state
 * key with the total on the task-count channel. Tapping a row opens that house's patrol detail.
 */
package com.belmemex.wnyg.main.service.idlepatrol.patrol.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.entity.response.HouseBeanV2
import com.belmemex.wnyg.main.service.idlepatrol.patrol.PatrolViewModel
import com.belmemex.wnyg.main.service.idlepatrol.patrol.detail.IdleHousePatrolDetailActivity
import com.belmemex.wnyg.main.service.idlepatrol.patrol.search.HouseSearchAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** One patrol state's task houses ("0" to patrol, "1" patrolled, "2" missed); tells the list its count; a row opens the house's patrol. */
class PatrolFragment : Fragment() {
    private val viewModel: PatrolViewModel by sharedViewModel()
    private val houses = MutableLiveData<Pair<Int, List<HouseBeanV2>>>()
    private val adapter = HouseSearchAdapter()
    /**
     * Returns "0" when the argument is missing. requireArguments throws if the fragment has no
     * arguments at all.
     */
    val stateKey: String get() = requireArguments().getString("state", "0")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@PatrolFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        houses.observe(viewLifecycleOwner) {
            adapter.setList(it.second)
            // Posts the server's total (first), not the number of rows shown. The load asks for
            // page 1 with a limit of 100.
            LiveEventBus.get("channel_idle_task_count", Pair::class.java).post(Pair(stateKey, it.first))
        }
        adapter.setOnItemClickListener { _, _, position ->
            val house = adapter.data[position]
            // A missing task id or house id is passed as an empty string.
            IdleHousePatrolDetailActivity.start(requireActivity(), house.taskId.orEmpty(), house.houseId.orEmpty())
        }
        refresh()
    }

    fun refresh() {
        // Does nothing until the view exists, because results are observed on the view's
        // lifecycle. onViewCreated makes the first call.
        if (view != null) viewModel.loadTaskHouses(stateKey, houses)
    }

    companion object {
        fun create(state: String) = PatrolFragment().apply { arguments = bundleOf("state" to state) }
    }
}
