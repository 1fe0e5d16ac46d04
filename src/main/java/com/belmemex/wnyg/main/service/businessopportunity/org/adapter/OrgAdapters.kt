/*
 * Four list adapters for the organisation picker: the department path, the sub-departments of the
 * current one, the members of a department or a search, and the chosen people. They only bind
 * data. Which rows they hold, and each member's isChoose flag, are set by their callers.
 */
package com.belmemex.wnyg.main.service.businessopportunity.org.adapter

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.ContactListBean

/** The department path above the lists; the last step is highlighted and has no arrow. */
class DeptStepAdapter : BaseQuickAdapter<ContactListBean, BaseViewHolder>(R.layout.item_business_opportunity_org_dept) {
    override fun convert(holder: BaseViewHolder, item: ContactListBean) {
        // Only the row at the final position counts as last. For example, with three steps the row
        // at position 2 is highlighted and has no arrow.
        val last = holder.layoutPosition == data.size - 1
        holder.setText(R.id.labelText, item.name)
            .setTextColor(R.id.labelText, ContextCompat.getColor(context, if (last) R.color.colorHighlight else R.color.colorNormal))
            .setGone(R.id.iconImage, last)
    }
}

/** The sub-departments of the department shown, with their member counts. */
class DeptListAdapter : BaseQuickAdapter<ContactListBean, BaseViewHolder>(R.layout.item_business_opportunity_org_department) {
    override fun convert(holder: BaseViewHolder, item: ContactListBean) {
        // The count comes from getStaffCount in brackets. The detail marker is hidden when
        // children is null or empty.
        holder.setText(R.id.idNameText, item.name)
            .setText(R.id.idCountText, "(${item.getStaffCount()})")
            .setGone(R.id.idDetailText, item.children.isNullOrEmpty())
    }
}

/** Members of a department (or search results, which also show the department); a check mark unless single-choice. */
class DeptMemberAdapter(private val chooseMode: Boolean, private val search: Boolean = false) :
    BaseQuickAdapter<ContactListBean.StaffBean, BaseViewHolder>(R.layout.item_business_opportunity_org_department_member) {

    /**
     * This is false for an empty list, so select-all is never reported when there is nothing to
     * choose.
     */
    fun isAllSelected() = data.isNotEmpty() && data.all { it.isChoose }

    /**
     * This runs for item updates that carry a payload, and it refreshes only the check state,
     * leaving the texts bound.
     */
    override fun convert(holder: BaseViewHolder, item: ContactListBean.StaffBean, payloads: List<Any>) {
        holder.getView<android.view.View>(R.id.backImage).isSelected = item.isChoose
    }

    override fun convert(holder: BaseViewHolder, item: ContactListBean.StaffBean) {
        // In choose mode the check mark is hidden altogether.
        holder.getView<android.view.View>(R.id.backImage).apply { isSelected = item.isChoose; isVisible = !chooseMode }
        // Search results show the member's department path under the name; a department's member
        // list shows the phone instead.
        holder.setText(R.id.labelText, item.staffName)
            .setText(R.id.infoText, if (search) item.deptFullName() else item.staffPhone)
    }
}

/** The chosen people shown as chips. */
class SelectUserAdapter : BaseQuickAdapter<ContactListBean.StaffBean, BaseViewHolder>(R.layout.item_business_opportunity_org_choose_user) {
    override fun convert(holder: BaseViewHolder, item: ContactListBean.StaffBean) {
        holder.setText(R.id.idSingleText, item.staffName)
    }
}
