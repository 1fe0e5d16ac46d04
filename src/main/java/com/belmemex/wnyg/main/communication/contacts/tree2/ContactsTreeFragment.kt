/*
 * Shows the same unit and house tree list, but on the activity-scoped ContactsViewModel, so the
 * host activity and this fragment share one tree. initData always requests the whole scope. House
 * taps go out only through the optional listener, as the raw house response object.
 */
package com.belmemex.wnyg.main.communication.contacts.tree2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseVmFragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.ContactsHouseResponse
import com.belmemex.wnyg.main.communication.contacts.ContactsViewModel
import com.belmemex.wnyg.main.communication.contacts.tree.ContactsTreeAdapter
import com.belmemex.wnyg.main.communication.contacts.tree.node.HouseNode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The house tree of the staff's whole scope, on the activity's ContactsViewModel (a filter reloads it there);
 * a tapped house goes to the select listener.
 */
class ContactsTreeFragment : BaseVmFragment() {

    interface HouseSelectListener {
        fun onHouseSelected(houseData: ContactsHouseResponse.Floor.House)
    }

    companion object {
        fun newInstance(choose: Boolean) = ContactsTreeFragment()
    }

    /**
     * Scoped to the host activity, so any load that the activity or another fragment starts on
     * this view model also lands in this list.
     */
    override val viewModel: ContactsViewModel by sharedViewModel()

    /**
     * Optional. With none set, tapping a house row has no effect.
     */
    private var houseSelectListener: HouseSelectListener? = null

    private val adapter = ContactsTreeAdapter()

    fun setHouseSelectListener(listener: HouseSelectListener) {
        houseSelectListener = listener
    }

    override fun getLayoutRes(): Int = R.layout.fragment_contacts

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.contactsList)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Observed with viewLifecycleOwner, so a recreated view does not stack observers. Each
        // emission replaces the adapter's list.
        viewModel.treeLiveData.observe(viewLifecycleOwner) { adapter.setList(it) }
        adapter.setOnItemClickListener { _, _, position ->
            when (adapter.getItemType(position)) {
                ContactsTreeAdapter.UNIT_NODE -> adapter.expandOrCollapse(position)
                // The house is passed as the response object itself, not converted into a result
                // bean as ContactsFragment does.
                ContactsTreeAdapter.HOUSE_NODE -> houseSelectListener?.onHouseSelected((adapter.data[position] as HouseNode).houseInfo)
            }
        }
    }

    override fun initData() {
        // Reloading on the shared view model also replaces the tree seen by any other screen on
        // the same activity.
        viewModel.loadScopeHouseList()
    }
}
