/*
 * Lists a house's members as plain text rows after the layout's first child and reports whether
 * any member has a phone. The fragment reads the house id from its arguments and asks the view
 * model to load the members. It redraws the rows on every change of userInHouse.
 */
package com.belmemex.wnyg.main.service.feecollection.house.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belmemex.wnyg.R
import com.belmemex.wnyg.main.communication.contacts.house.HouseDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The members of a house (name, relation, phone); complete once the house has a member with a phone. */
class HouseUserInfoFragment : Fragment() {

    private val houseViewModel: HouseDetailViewModel by viewModel()

    /**
     * Returns false when the member list is null or empty, or when no member has a non-empty
     * phone.
     */
    fun isInfoComplete(): Boolean = houseViewModel.userInHouse.value?.any { !it.phone.isNullOrEmpty() } == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_fee_collection_house_user_info, container, false) as LinearLayout
        // Each emission removes every child after the first before adding rows, so repeated
        // updates don't pile up.
        houseViewModel.userInHouse.observe(viewLifecycleOwner) { users ->
            while (layout.childCount > 1) layout.removeViewAt(1)
            users?.forEach {
                layout.addView(TextView(requireContext()).apply {
                    text = "${it.realName ?: ""}  ${it.relationType?.name ?: ""}  ${it.phone ?: ""}"
                    setPadding(0, 8, 0, 8)
                })
            }
        }
        houseViewModel.getHouseMember(requireArguments().getString("key_house_id") ?: "")
        return layout
    }

    companion object {
        fun newInstance(houseId: String) = HouseUserInfoFragment().apply {
            arguments = Bundle().apply { putString("key_house_id", houseId) }
        }
    }
}
