/*
 * Binds each organization item to a list row, showing its name and a check mark when it is
 * checked.
 */
package com.belmemex.wnyg.main.me.setting

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.UserOrgItemBean

class UserOrgAdapter: BaseQuickAdapter<UserOrgItemBean, BaseViewHolder>(R.layout.item_mine_company_rv) {
    override fun convert(holder: BaseViewHolder, item: UserOrgItemBean) {
        holder.setText(R.id.companyName, item.organizationName)
        // An unchecked row hides the mark but keeps its space.
        holder.setVisible(com.mobile.auth.R.id.checked,item.checked)
    }
}
