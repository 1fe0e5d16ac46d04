/*
 * Shows a dialog listing the given members and hands the one the user taps to the caller's
 * callback, then dismisses itself. bindView sets up a vertical list, the member item adapter and a
 * size-1 divider in the divider colour.
 */
package com.taltatix.baseui.comm.house.user.dialog

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BaseDialog
import com.pelmeza.basecore.entity.response.User
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.fondesa.recyclerviewdivider.dividerBuilder

class AddReportChooseMemberDialog(private val memberList: List<User>, val onChooseItemAction: ((item: User) -> Unit)) : BaseDialog() {

    override fun getLayoutRes(): Int {
        return LayoutIds.dialog_add_report_choose_member
    }

    override fun bindView(v: View) {
        var rcv: RecyclerView = v.findViewById(ResourceIds.mRvMember)
        rcv.layoutManager = LinearLayoutManager(rcv.context)
        // The adapter gets its own mutable copy of memberList, so the adapter's list and the
        // caller's list are separate objects.
        var mAdapter = AddReportChooseHouseMemberItemAdapter(memberList.toMutableList())
        mAdapter.setOnItemClickListener { _, _, position ->
            onChooseItemAction.invoke(mAdapter.data[position])
            dismissAllowingStateLoss()
        }
        rcv.adapter = mAdapter
        requireActivity().dividerBuilder().size(1, 0).colorRes(ColorRes.divider_color).build().addTo(rcv)
    }
}
