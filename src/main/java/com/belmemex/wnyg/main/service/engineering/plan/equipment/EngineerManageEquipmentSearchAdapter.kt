/*
 * Lists equipment search results by display name, marking the chosen ones as selected.
 */
package com.belmemex.wnyg.main.service.engineering.plan.equipment

import android.widget.TextView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Equipment found for a plan; a chosen one shows selected. */
class EngineerManageEquipmentSearchAdapter :
    BaseQuickAdapter<EngineerManageEquipmentBean, BaseViewHolder>(R.layout.item_engineer_manage_equipment_search) {

    override fun convert(holder: BaseViewHolder, item: EngineerManageEquipmentBean) {
        holder.getView<TextView>(R.id.mTvName).run {
            text = item.equipmentNameShow()
            // The selected state follows chooseFlag on every bind, so flipping the flag and
            // rebinding the row updates its look.
            isSelected = item.chooseFlag
        }
    }
}
