/*
 * Shows only the first character of each department name. Clicks on the row layout come in as
 * child clicks.
 */
package com.taltatix.baseui.comm.dept.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.ContactListBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.ResourceIds
import com.pelmeza.baseui.binding.SingleTextBinding

class AppChooseDeptSimpleNameAdapter :
    BaseQuickAdapter<ContactListBean, BaseDataBindingHolder<SingleTextBinding>>(LayoutIds.chooseDeptSimpleName) {

    init {
        addChildClickViewIds(
            ResourceIds.deptItemLayout
        )
    }

    override fun convert(
        holder: BaseDataBindingHolder<SingleTextBinding>,
        item: ContactListBean
    ) {
        holder.dataBinding?.run {
            // 设置名称的第一个字符
            var name = item.name
            // A null or empty name clears the text, so a recycled row does not keep the previous
            // letter. For "Sales" the row shows "S".
            if (!TextUtils.isEmpty(name)) {
                var firstName = name?.subSequence(0, 1)
                titleText.text = firstName
            } else {
                titleText.text = ""
            }
        }
    }
}
