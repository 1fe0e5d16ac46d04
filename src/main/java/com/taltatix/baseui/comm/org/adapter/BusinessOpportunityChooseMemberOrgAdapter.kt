/*
 * Binds department rows of a member picker, each showing the department name and a count that is
 * either a plain total or a chosen/total fraction. The fraction appears only when both the chosen
 * count and the staff count are nonzero, and a fully chosen department has its icon and count
 * faded. Every branch sets the text, the color and both alphas, so a recycled row never keeps
 * another department's look.
 */
package com.taltatix.baseui.comm.org.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.R
import com.pelmeza.baseui.binding.AbstractImageThreeTextBinding

class BusinessOpportunityChooseMemberOrgAdapter :
    BaseQuickAdapter<ContactListBean, BaseDataBindingHolder<AbstractImageThreeTextBinding>>(
        R.layout.item_business_opportunity_org_department
    ) {


    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<AbstractImageThreeTextBinding>,
        item: ContactListBean
    ) {
        holder.dataBinding?.let { binding ->
            val name = item.name
            binding.nameText.text = name
            val currentCount = item.getMemberChooseCount()  //当前选择的数量
            val maxCount = item.getStaffCount()  //总数量
            // Example: 3 chosen of 5 shows "（3/5）" in the selected color, while 0 chosen of 5, or
            // a staff count of 0, goes to the else branch.
            if (maxCount!=0&&currentCount!=0){
                binding.detailText.text = "（$currentCount/$maxCount）"
                binding.detailText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorSelectedCount
                    )
                )
                if (currentCount == maxCount){
                    // 选择数等于总人数
                    binding.iconImage.alpha = 0.5F
                    binding.countText.alpha = 0.5F
                }else{
                    binding.iconImage.alpha = 1F
                    binding.countText.alpha = 1F
                }
            }else{
                // Shows the total alone, e.g. "（5）", and restores full opacity in case the reused
                // view was faded for another item.
                binding.detailText.text = "（$maxCount）"
                binding.iconImage.alpha = 1F
                binding.countText.alpha = 1F
                binding.detailText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorDefaultCount
                    )
                )
            }
        }
    }



}
