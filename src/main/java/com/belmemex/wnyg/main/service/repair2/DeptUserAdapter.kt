/*
 * Lists account and department entries as cards, showing the account and the department name given
 * by deptNameShow().
 */
package com.belmemex.wnyg.main.service.repair2

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.UserErpDeptInfoBean
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.InfoCardBinding2

class DeptUserAdapter : BaseQuickAdapter<UserErpDeptInfoBean, BaseDataBindingHolder<InfoCardBinding2>>(
    R.layout.info_card
) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<InfoCardBinding2>, item: UserErpDeptInfoBean) {
        // A null binding leaves the card unchanged.
        holder.dataBinding?.apply {
            // The label is kept even when ierpUser is null, which then shows just the label.
            titleText.text = "帐号：" + item.ierpUser.orEmpty()
            valueText.text = item.deptNameShow()
        }
    }
}
