/*
 * Binds each KQNameCountHStateBean into a linear text item. It sets the background, selected
 * state, text colour and bold or normal weight from the bean's bgRes and isChoose. The full bind
 * applies all of these. The payload bind reacts only to payload 1 and rewrites just the label, so
 * counts can be refreshed without rebinding background or selection. showCount is fixed at
 * construction and decides whether the count is appended to the name.
 */
package com.taltatix.baseui.comm.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.KQNameCountHStateBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.LinearTextBinding

/**
 *  空置房巡查状态
 */
class IdleHousePatrolStateAdapter(
    mList: MutableList<KQNameCountHStateBean>,
    val showCount: Boolean = true
) :
    BaseQuickAdapter<KQNameCountHStateBean, BaseDataBindingHolder<LinearTextBinding>>(
        LayoutIds.itemLinearText, mList
    ) {

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<LinearTextBinding>,
        item: KQNameCountHStateBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.dataBinding?.let {
            payloads.forEach { payload ->
                when (payload) {
                    // Only the integer payload 1 is handled; any other payload leaves the view as
                    // it was.
                    1 -> {
                        if (showCount) {
                            it.textView.text = item.stateName + " " + item.count
                        } else {
                            it.textView.text = item.stateName
                        }

                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<LinearTextBinding>,
        item: KQNameCountHStateBean
    ) {
        holder.dataBinding?.let {
            it.linearLayout.setBackgroundResource(item.bgRes)
            it.linearLayout.isSelected = item.isChoose
            it.textView.isSelected = item.isChoose

            if (showCount) {
                // For example, stateName "Idle" with count 3 gives the label "Idle 3".
                it.textView.text = item.stateName + " " + item.count
            } else {
                it.textView.text = item.stateName
            }
            // bgRes is used both as a background drawable and as a colour state list, so the
            // resource must resolve in both lookups; the text colour can then follow the
            // isSelected flag set above.
            it.textView.setTextColor(ContextCompat.getColorStateList(context, item.bgRes))
            if (item.isChoose) {
                it.textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                it.textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }
}
