/*
 * Binds chosen-staff chips that show only the first character of each staff name.
 */
package com.taltatix.baseui.comm.org.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.R
import com.pelmeza.baseui.binding.SingleTextBinding

class BusinessOpportunityOrgChooseUserAdapter :
    BaseQuickAdapter<ContactListBean.StaffBean, BaseDataBindingHolder<SingleTextBinding>>(
        R.layout.item_business_opportunity_org_choose_user
    ) {
    init {
        // Registering the container lets an item-child click listener receive taps on it; without
        // this call those taps are not delivered.
        addChildClickViewIds(R.id.mLayoutChooseUser)
    }
    override fun convert(
        holder: BaseDataBindingHolder<SingleTextBinding>,
        item: ContactListBean.StaffBean
    ) {
        holder.dataBinding?.let { binding ->
            val staffName = item.staffName
            // The check guards subSequence(0, 1), which needs at least one character; a null or
            // empty name leaves the chip blank.
            if (!TextUtils.isEmpty(staffName)) {
                binding.titleText.text = staffName?.subSequence(0, 1)
            } else {
                binding.titleText.text = ""
            }
        }
    }
}
