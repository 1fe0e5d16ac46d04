/*
 * Binds staff rows of a member picker, each with a name, an optional department line and a check
 * flag whose selected state follows the item's isChoose. Callers can refresh just the check flag
 * through a partial update, and isAllChoose reports whether every loaded staff item is chosen.
 */
package com.taltatix.baseui.comm.org.adapter

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.R
import com.pelmeza.baseui.binding.AbstractPortraitBinding

/**
 * singleChoose hides the check flag entirely, and showDeptName controls only whether the
 * department line is visible, since its text is set either way.
 */
class BusinessOpportunityChooseMemberOrgUserAdapter(
    private val singleChoose: Boolean = false,
    private val showDeptName: Boolean = false
) :
    BaseQuickAdapter<ContactListBean.StaffBean, BaseDataBindingHolder<AbstractPortraitBinding>>(
        R.layout.item_business_opportunity_org_department_member
    ) {


    override fun convert(
        holder: BaseDataBindingHolder<AbstractPortraitBinding>,
        item: ContactListBean.StaffBean,
        payloads: List<Any>
    ) {

        super.convert(holder, item, payloads)
        for (payload: Any in payloads) {
            // Only payload 1, e.g. from notifyItemChanged(position, 1), copies isChoose onto the
            // flag without rebinding the rest of the row; any other payload changes nothing here.
            if (payload == 1) {
                holder.dataBinding?.mIvCheckFlag?.apply {
                    isSelected = item.isChoose
                }
            }
        }
    }

    fun isAllChoose(): Boolean {
        // An empty list returns false, so an empty department is never reported as fully chosen.
        if (data.isEmpty()) {
            return false
        }
        for (contactListBean in data) {
            if (!contactListBean.isChoose) {
                return false
            }
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<AbstractPortraitBinding>,
        item: ContactListBean.StaffBean
    ) {

        holder.dataBinding?.let { binding ->

            binding.mIvCheckFlag.visibility = if (singleChoose) View.GONE else View.VISIBLE

            binding.phoneText.text = item.staffName

            // Set on every full bind so a recycled row shows this item's choice rather than the
            // previous one's.
            binding.mIvCheckFlag.isSelected = item.isChoose

            binding.mTvDeptName.visibility =
                if(showDeptName) View.VISIBLE else View.GONE
            binding.mTvDeptName.text = item.deptFullName()
            binding.portraitWidget.bindUser("", item.staffName, "")


        }
    }
}
