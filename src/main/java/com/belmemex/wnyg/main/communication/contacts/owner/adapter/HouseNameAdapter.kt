/*
 * Shows each string of the supplied list as the text of the nameText view, one row per string; the
 * list passed in becomes the adapter's data.
 */
package com.belmemex.wnyg.main.communication.contacts.owner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R

class HouseNameAdapter(
        data: MutableList<String>
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.abstract_employee_house_name, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.nameText, item)
    }
}
