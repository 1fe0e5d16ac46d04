/*
 * Shows a bottom sheet of a customer's phone numbers, taken from the CustomerViewModel shared with
 * the host activity, and calls a number when its row is tapped. The numbers are copied once in
 * onViewCreated from customerDetail without observing it, so the customer detail must be loaded
 * before the dialog opens, and later changes do not reach an open dialog.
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
import com.belmemex.wnyg.entity.response.CustomerDetailResponse
import com.belmemex.wnyg.main.service.rental.customer.CustomerViewModel

class CustomerMobileDialog : DialogFragment() {
    private val viewModel by activityViewModels<CustomerViewModel>()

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
            // The sheet's height is one third of the value at index 1 of the screen size, so 1920
            // pixels gives 640; the width fills the screen.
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
        val contacts = viewModel.customerDetail.value?.mobiles?.run {
            filter { item -> item.mobile.isNotEmpty() && item.mobile != "0" }
        }

        adapter.apply {
            setList(contacts)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@CustomerMobileDialog.adapter
        }
        // This reads the tapped entry from the adapter's data, which is the filtered list, so the
        // number and the row always agree.
        adapter.setOnItemClickListener { adapter, view, position ->
            callTelNum(requireContext(), this@CustomerMobileDialog.adapter.data[position].mobile)
        }
    }

    private val adapter = CustomerMobileAdapter(mutableListOf())

    class CustomerMobileAdapter(data: MutableList<CustomerDetailResponse.Mobile>) :
        BaseQuickAdapter<CustomerDetailResponse.Mobile, BaseViewHolder>(R.layout.layout_contact_item, data) {
        override fun convert(holder: BaseViewHolder, item: CustomerDetailResponse.Mobile) {
            holder.setText(R.id.username, item.username)
            holder.setBackgroundResource(
                R.id.tv_head,
                if (item.isFemale()) {
                    R.drawable.yh_nv
                } else {
                    R.drawable.yh_nan
                }
            )
            // The mobile text view shows phoneAttr rather than the number.
            holder.setText(R.id.mobile, item.phoneAttr)
            // Rows that survive the filter all have a non-empty mobile, so this shows the call
            // button on every row.
            holder.setVisible(R.id.call_btn, !TextUtils.isEmpty(item.mobile))
        }
    }
}
