/*
 * Binds each house change entry into a row of four labels and three dividers. The row's position
 * decides the styling: the first entry is highlighted with a red action label and red divider, and
 * later entries use dark silver throughout.
 */
package com.belmemex.wnyg.main.communication.contacts.house.log

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.DividedLabelRowBinding
import com.belmemex.wnyg.entity.response.HouseHistory

class HouseHistoryAdapter: BaseQuickAdapter<HouseHistory, BaseDataBindingHolder<DividedLabelRowBinding>>(R.layout.item_house_edit_log) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<DividedLabelRowBinding>, item: HouseHistory) {
        val dataBinding: DividedLabelRowBinding? = holder.dataBinding
        dataBinding?.run {
            // Both branches set every label colour and the divider background, so a recycled row
            // never keeps the other branch's styling.
            val layoutPosition = holder.layoutPosition
            if (layoutPosition == 0) {
                // 第一行的文字颜色有区分
                val color = ContextCompat.getColor(context,R.color.sliver)
                thirdLabel.setTextColor(color)
                secondLabel.setTextColor(ContextCompat.getColor(context,R.color.red_dark))
                topDivider.setBackgroundResource(R.drawable.red_gradient_horizontal)
                firstLabel.setTextColor(color)
                fourthLabel.setTextColor(color)
            } else {
                val color = ContextCompat.getColor(context,R.color.dark_sliver)
                thirdLabel.setTextColor(color)
                secondLabel.setTextColor(color)
                topDivider.setBackgroundResource(R.drawable.dark_sliver_gradient_horizontal)
                firstLabel.setTextColor(color)
                fourthLabel.setTextColor(color)
            }
            // 第一行没有上分割线
            middleDivider.visibility = if (layoutPosition == 0)View.GONE else View.VISIBLE
            // 最后一行没有下分割线
            bottomDivider.visibility = if (layoutPosition == data.size - 1)View.GONE else View.VISIBLE
            // 只要一条数据则连上下分割线都没有显示了
            if (data.size == 1) {
                middleDivider.visibility = View.GONE
                bottomDivider.visibility = View.GONE
            }

            // The first and fourth labels show the date and time parts of the entry, the third the
            // operator's real name, and the second the action.
            firstLabel.text = item.getDateStr()
            fourthLabel.text = item.getTimeStr()
            thirdLabel.text = item.operatorRealName
            secondLabel.text = item.action
        }
    }
}
