/*
 * Shows a dialog that lists an order's goods. newInstance stores an order id and a parcelable item
 * list in the arguments, and the lazy fields read them back on first use. bindView hands the list
 * to a FreeDeliveryAdapter and makes the close button dismiss the dialog. The arguments must be
 * set before bindView runs, because the list field casts the fetched value with no null fallback.
 */
package com.belmemex.wnyg.main.service.verification

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.FreeDeliveryResponse
import com.belmemex.wnyg.main.service.order.FreeDeliveryAdapter

class VerificationGoodsDialog : BaseDialog() {


    override fun getLayoutRes(): Int = R.layout.dialog_order_good_list

    /**
     * Falls back to an empty string when the arguments or the key are absent.
     */
    private val orderId by lazy {
        arguments?.getString("key_order_id", "") ?: ""
    }
    private val goodList by lazy {
        arguments?.getParcelableArrayList<FreeDeliveryResponse.Item>("key_good_list") as ArrayList<FreeDeliveryResponse.Item>
    }


    override fun bindView(v: View) {

        val listView = v.findViewById<RecyclerView>(R.id.dialog_order_good_list_list)
        val closeBtn = v.findViewById<TextView>(R.id.dialog_order_good_list_close)

        closeBtn.setOnClickListener {
            dismiss()
        }


        // The adapter starts empty and is filled by setList after it is attached to the list.
        val listAdapter = FreeDeliveryAdapter(arrayListOf())
        listView.adapter = listAdapter

        listAdapter.setList(goodList)

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        fun newInstance(orderId: String, data: ArrayList<FreeDeliveryResponse.Item>): VerificationGoodsDialog {
            return VerificationGoodsDialog().apply {
                arguments = Bundle().apply {
                    putString("key_order_id", orderId)
                    putParcelableArrayList("key_good_list", data)
                }
            }
        }
    }

}
