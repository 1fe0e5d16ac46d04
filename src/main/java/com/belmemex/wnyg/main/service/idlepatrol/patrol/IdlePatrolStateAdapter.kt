/*
 * Draws the patrol-state switch bar, one row per state. A full bind sets the background, the
 * selected flags, the label, the text colour and the typeface. A partial bind with payload 1
 * rewrites only the label, so a changed count does not redraw the rest of the row.
 */
package com.belmemex.wnyg.main.service.idlepatrol.patrol

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.belmemex.wnyg.entity.local.IdleHousePatrolStateBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.LinearTextBinding

/**
 * 状态切换栏：名称（和数量），选中项加粗
 */
class IdlePatrolStateAdapter(list: List<IdleHousePatrolStateBean>, private val showCount: Boolean = true) :
    BaseQuickAdapter<IdleHousePatrolStateBean, BaseDataBindingHolder<LinearTextBinding>>(
        LayoutIds.itemLinearText, list.toMutableList()
    ) {

    /**
     * Builds the label as the name, a space, then the count. For example, name "A" with count 5
     * gives "A 5". When showCount is false the label is the name alone.
     */
    @SuppressLint("SetTextI18n")
    private fun text(item: IdleHousePatrolStateBean) =
        if (showCount) item.stateName + " " + item.count else item.stateName

    override fun convert(
        holder: BaseDataBindingHolder<LinearTextBinding>,
        item: IdleHousePatrolStateBean,
        payloads: List<Any>
    ) {
        // Only a payload list containing 1 changes the row. Any other payload leaves the row
        // exactly as it is.
        if (payloads.contains(1)) holder.dataBinding?.textView?.text = text(item)
    }

    override fun convert(holder: BaseDataBindingHolder<LinearTextBinding>, item: IdleHousePatrolStateBean) {
        holder.dataBinding?.let {
            it.linearLayout.setBackgroundResource(item.bgRes)
            it.linearLayout.isSelected = item.isChoose
            it.textView.isSelected = item.isChoose
            it.textView.text = text(item)
            // The bgRes resource serves as the background drawable and also as the text's colour
            // state list. The text colour therefore follows the isSelected flag set on the text
            // view.
            it.textView.setTextColor(ContextCompat.getColorStateList(context, item.bgRes))
            it.textView.typeface = Typeface.defaultFromStyle(if (item.isChoose) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
