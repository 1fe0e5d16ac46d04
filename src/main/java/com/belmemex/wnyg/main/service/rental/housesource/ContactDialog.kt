/*
 * Shows a bottom sheet of a rental house's contacts, read from the HouseSourceViewModel it shares
 * with the host activity, and dials a contact's mobile when a row is tapped. The list is read once
 * from detailLiveData in onViewCreated and is not observed, so getHouseDetail must have published
 * its result before the dialog is shown.
 */
package com.belmemex.wnyg.main.service.rental.housesource

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.taltatix.baseui.utils.callTelNum
import com.pelmeza.basecore.DensityUtil
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse

class ContactDialog : DialogFragment() {
    private val viewModel by activityViewModels<HouseSourceViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ContactDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_custom_contact_list, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            // Index 1 of the screen size is passed as the height, so a 2400-pixel screen gives an
            // 800-pixel tall dialog across the full width.
            val height = DensityUtil.getScreenSize(it)[1]
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.DialogAnimBottom)
            it.attributes.dimAmount = 0.1f
            it.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, height / 3)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }

        // Only numbers that can actually be dialled are listed
        val contacts = viewModel.detailLiveData.value?.contacts?.run {
            filter { item -> item.mobile.isNotEmpty() && item.mobile != "0" }
        }

        adapter.apply {
            setList(contacts)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@ContactDialog.adapter
        }
        // The position indexes the adapter's own data, which is the filtered list, so the dialled
        // number matches the tapped row.
        adapter.setOnItemClickListener { adapter, view, position ->
            callTelNum(requireContext(), this@ContactDialog.adapter.data[position].mobile)
        }
    }

    /**
     * This is initialised when the fragment is constructed, so it already exists when
     * onViewCreated binds it.
     */
    private val adapter = ContactAdapter(mutableListOf())

    class ContactAdapter(data: MutableList<RentalHouseDetailResponse.Contact>) :
        BaseQuickAdapter<RentalHouseDetailResponse.Contact, BaseViewHolder>(R.layout.layout_contact_item, data) {
        override fun convert(holder: BaseViewHolder, item: RentalHouseDetailResponse.Contact) {
            holder.setText(R.id.username, item.username)
            holder.setBackgroundResource(
                R.id.tv_head,
                if (item.sex == "先生") {
                    R.drawable.yh_nan
                } else {
                    R.drawable.yh_nv
                }
            )
            holder.setText(R.id.mobile, item.relation)
            // After the filter in onViewCreated, every row has a non-empty mobile, so the call
            // button shows on each row.
            holder.setVisible(R.id.call_btn, !TextUtils.isEmpty(item.mobile))
        }
    }
}
