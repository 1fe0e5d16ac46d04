/*
 * Shows a tree of unit and house rows that ContactsViewModel delivers through treeLiveData.
 * initView wires the list, the observer and the click handler. initData then starts one of two
 * loads, chosen by the staff id argument, and the tree arrives later through the live data. Unit
 * rows open or close in place. House rows go to onHouseClick, which hands the house to one of
 * three outlets in a fixed order of precedence.
 */
package com.belmemex.wnyg.main.communication.contacts

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.fragment.BaseVmFragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.local.PropertyProvisionalChooseHouseResultBean
import com.belmemex.wnyg.main.communication.contacts.house.HouseInfoDetailActivity
import com.belmemex.wnyg.main.communication.contacts.tree.ContactsTreeAdapter
import com.belmemex.wnyg.main.communication.contacts.tree.node.HouseNode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 通讯录: the unit, floor and house tree of the staff's houses (of yxStaffId when given). A tapped house goes to the
 * select listener, else back to a caller waiting for a result, else to the house detail.
 */
class ContactsFragment : BaseVmFragment() {

    interface OnContactsSelectListener {
        fun onHouseSelected(houseInfo: PropertyProvisionalChooseHouseResultBean)
    }

    companion object {
        /**
         * Only staffId is written into the arguments. A null staffId is stored as a null value,
         * which initData reads back as null and turns into the scope load.
         */
        fun newInstance(showTree: Boolean, chooseUser: Boolean, staffId: String? = null) = ContactsFragment().apply {
            arguments = bundleOf("key_yx_staff_id" to staffId)
        }
    }

    override val viewModel: ContactsViewModel by viewModel()

    /**
     * Set by the host through setOnContactsSelectListener. When it is present, it takes precedence
     * over both other outlets in onHouseClick.
     */
    private var selectListener: OnContactsSelectListener? = null

    /**
     * The fragment holds the adapter, not the view, so a recreated view reattaches the same
     * adapter and its data.
     */
    private val adapter = ContactsTreeAdapter()

    fun setOnContactsSelectListener(listener: OnContactsSelectListener) {
        selectListener = listener
    }

    override fun getLayoutRes(): Int = R.layout.fragment_contacts

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.contactsList)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Observed with viewLifecycleOwner so a rebuilt view does not add a second observer. Each
        // emission replaces the adapter's whole list.
        viewModel.treeLiveData.observe(viewLifecycleOwner) { adapter.setList(it) }
        // Only unit and house rows react; any other item type falls through the when with no
        // action. A house row is cast to HouseNode, so HOUSE_NODE positions must hold HouseNode
        // items.
        adapter.setOnItemClickListener { _, _, position ->
            when (adapter.getItemType(position)) {
                ContactsTreeAdapter.UNIT_NODE -> adapter.expandOrCollapse(position)
                ContactsTreeAdapter.HOUSE_NODE -> onHouseClick(adapter.data[position] as HouseNode)
            }
        }
    }

    override fun initData() {
        val staffId = arguments?.getString("key_yx_staff_id")
        // With a staff id, that staff member's houses are loaded; without one, the staff's whole
        // scope is loaded.
        if (staffId != null) viewModel.loadContactsHouses(staffId) else viewModel.loadScopeHouseList()
    }

    /**
     * Order of precedence: a registered listener, then a calling activity, then the detail screen.
     * callingActivity is non-null only when this activity was started for a result.
     */
    private fun onHouseClick(node: HouseNode) {
        val house = node.houseInfo
        val listener = selectListener
        val act = requireActivity()
        if (listener != null) {
            // The listener gets a new result bean that maps houseCode to houseId, fullName to
            // houseName, and carries projectId over.
            listener.onHouseSelected(PropertyProvisionalChooseHouseResultBean().apply {
                houseId = house.houseCode
                houseName = house.fullName
                projectId = house.projectId
            })
        } else if (act.callingActivity != null) {
            // houseInfo is built by string concatenation as name plus owner in parentheses. For
            // example, houseName 1-101 with a null houseOwner gives 1-101(null).
            act.setResult(Activity.RESULT_OK, Intent()
                .putExtra("houseInfo", house.houseName + "(" + house.houseOwner + ")")
                .putExtra("house_address", house.fullName)
                .putExtra("communityCode", node.communityCode)
                .putExtra("houseCode", house.houseCode))
            // Finishing hands the result back to the caller at once and closes the activity that
            // hosts this fragment.
            act.finish()
        } else {
            // A null houseCode is passed as an empty string.
            HouseInfoDetailActivity.start(act, house.houseCode ?: "")
        }
    }
}
