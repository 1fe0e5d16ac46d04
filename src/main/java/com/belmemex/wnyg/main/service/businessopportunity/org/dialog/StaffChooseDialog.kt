/*
 * Shows the caller's chosen people in a bottom dialog with a count title and a delete button per
 * row. The adapter holds its own copy of the list. Each delete removes the row from that copy,
 * tells the listener with the position and item, and updates the count. When the copy becomes
 * empty the dialog closes.
 */
package com.belmemex.wnyg.main.service.businessopportunity.org.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.BaseDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.ContactListBean

/** The chosen people, each removable; every removal is reported at once so the caller's list keeps step. */
class StaffChooseDialog(
    private val list: MutableList<ContactListBean.StaffBean>,
    private val listener: OnStaffRemovedListener
) : BaseDialog() {

    private lateinit var countText: TextView

    override fun getLayoutRes() = R.layout.dialog_business_opportunity_edit_choose_user

    override fun getDialogGravity() = Gravity.BOTTOM

    override fun bindView(view: View) {
        countText = view.findViewById(R.id.title_text)
        view.findViewById<View>(R.id.right_text).setOnClickListener { dismissAllowingStateLoss() }
        // The adapter gets a copy of list, so deleting here never changes the caller's list. The
        // listener is the only way the caller learns of a removal.
        val adapter = object : BaseQuickAdapter<ContactListBean.StaffBean, BaseViewHolder>(
            R.layout.item_business_opportunity_select_user_edit, ArrayList(list)
        ) {
            override fun convert(holder: BaseViewHolder, item: ContactListBean.StaffBean) {
                holder.setText(R.id.titleText, item.staffName).setText(R.id.subtitleText, item.deptFullName())
            }
        }
        adapter.addChildClickViewIds(R.id.mIvDelete)
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.data[position]
            // The item is read before removal. The position passed on is its index in the copy at
            // that moment, which matches the caller's list only if the caller removes at the same
            // index each time.
            adapter.removeAt(position)
            listener.onStaffRemoved(position, item)
            showCount(adapter.data.size)
            // Deleting the last person closes the dialog, as nothing is left to show.
            if (adapter.data.isEmpty()) dismissAllowingStateLoss()
        }
        view.findViewById<RecyclerView>(R.id.max_height_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        // The first count uses list.size, which equals the copy's size at this point.
        showCount(list.size)
    }

    @SuppressLint("SetTextI18n")
    private fun showCount(count: Int) {
        countText.text = "已选择($count)"
    }

    interface OnStaffRemovedListener {
        fun onStaffRemoved(position: Int, itemBean: ContactListBean.StaffBean)
    }
}
