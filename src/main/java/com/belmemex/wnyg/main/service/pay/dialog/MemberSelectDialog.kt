/*
 * A bottom dialog that lists the given members, with the name on top and the phone below. Tapping
 * a member closes the dialog and passes that member to the listener.
 */
package com.belmemex.wnyg.main.service.pay.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BaseDialog
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.PayCalledHouseListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Picks one of the house's members; the listener gets the one tapped. */
class MemberSelectDialog(
    private val members: MutableList<PayCalledHouseListBean.PayCalledHouseMemberBean>,
    private val listener: Listener
) : BaseDialog() {

    /**
     * The caller supplies this receiver for the tapped member.
     */
    interface Listener {
        fun onItemSelected(item: PayCalledHouseListBean.PayCalledHouseMemberBean)
    }

    override fun getLayoutRes() = R.layout.pay_member_select_dialog

    override fun getDialogGravity() = Gravity.BOTTOM

    override fun bindView(view: View) {
        val adapter = object : BaseQuickAdapter<PayCalledHouseListBean.PayCalledHouseMemberBean, BaseViewHolder>(
            android.R.layout.simple_list_item_2, members
        ) {
            override fun convert(holder: BaseViewHolder, item: PayCalledHouseListBean.PayCalledHouseMemberBean) {
                holder.setText(android.R.id.text1, item.realName)
                // Shows the masked number when present, and the raw phone when it is null.
                holder.setText(android.R.id.text2, item.desensitizePhone ?: item.phone)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // position indexes members, the list handed to the adapter, so it names the tapped
            // row; the dialog closes before the listener runs.
            listener.onItemSelected(members[position])
        }
        view.findViewById<RecyclerView>(R.id.rvMember).apply {
            layoutManager = LinearLayoutManager(context)
            // this.adapter is the RecyclerView's property, while the plain name is the local
            // adapter built above.
            this.adapter = adapter
        }
    }
}
