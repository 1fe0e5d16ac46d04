/*
 * Lists the equipment chosen for a plan by display name, and taps on a row's delete icon reach the
 * screen as child clicks.
 */
package com.belmemex.wnyg.main.service.engineering.plan.add.adapter

import com.belmemex.wnyg.R
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The equipment chosen for a plan, each with its delete icon. */
class EngineerManageEquipmentAdapter :
    BaseQuickAdapter<EngineerManageEquipmentBean, BaseViewHolder>(R.layout.item_engineer_manage_equipment) {

    init {
        // Registering the icon's id is what lets the adapter's item-child click listener receive
        // its taps.
        addChildClickViewIds(R.id.iconDelete)
    }

    override fun convert(holder: BaseViewHolder, item: EngineerManageEquipmentBean) {
        holder.setText(R.id.tv, item.equipmentNameShow())
    }
}
