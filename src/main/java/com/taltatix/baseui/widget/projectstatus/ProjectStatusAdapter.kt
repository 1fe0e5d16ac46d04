/*
 * Binds project rows whose name and value come from data binding, plus a strip of three status
 * labels. Each bind first resets the first label's text, colour and background. It then shows the
 * labels by the projectExtraValue flags, and finally lets housePatrolStatus override them: "1"
 * shows a rounded, outlined patrolled badge, "2" shows the missed-patrol text, and any other
 * non-null code hides all three. A null housePatrolStatus leaves the extra-value result unchanged.
 */
package com.taltatix.baseui.widget.projectstatus

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.NameAndValueBean
import com.pelmeza.baseui.ColorRes
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.NameValueItemBinding

class ProjectStatusAdapter(list: MutableList<NameAndValueBean>) :
    BaseQuickAdapter<NameAndValueBean, BaseDataBindingHolder<NameValueItemBinding>>(LayoutIds.itemNameValueStatus, list) {

    override fun convert(holder: BaseDataBindingHolder<NameValueItemBinding>, item: NameAndValueBean) {
        val bind = holder.dataBinding
        if (bind != null) {
            bind.setNameValue(item)
            // A recycled row may still carry the patrolled look set below, so the first label
            // starts again from the layout's text, colour (the same as the other labels') and
            // background.
            bind.statusInclude.firstText.text = ""
            bind.statusInclude.firstText.setTextColor(bind.statusInclude.secondText.textColors)
            bind.statusInclude.firstText.background = null
            val extraValue = item.projectExtraValue
            if (extraValue != null) {
                // Only an explicit false shows the first label. A null flag hides it, just as a
                // null virtualValue or withdrawalValue hides the second or third label.
                bind.statusInclude.firstText.visibility = if (extraValue.enabledValue == false) View.VISIBLE else View.GONE
                bind.statusInclude.secondText.visibility = if (extraValue.virtualValue == true) View.VISIBLE else View.GONE
                bind.statusInclude.thirdText.visibility = if (extraValue.withdrawalValue == true) View.VISIBLE else View.GONE
            }else {
                bind.statusInclude.firstText.visibility = View.GONE
                bind.statusInclude.secondText.visibility = View.GONE
                bind.statusInclude.thirdText.visibility = View.GONE
            }
            // Runs only for a non-null status, and inside the block this is the status string.
            item.housePatrolStatus?.apply {
                when {
                    TextUtils.equals(this, "1") -> {
                        bind.statusInclude.firstText.text = "已巡检"
                        bind.statusInclude.firstText.setTextColor(ContextCompat.getColor(context, ColorRes.patrolledStatus))
                        // 设置背景
                        val drawable = GradientDrawable()
                        // 设置背景颜色
                        drawable.setColor(Color.parseColor("#E1EBF7"))
                        // 设置圆角
                        drawable.cornerRadius = SizeUtils.dp2px(5f).toFloat()
                        // 设置边框粗细，边框颜色
                        drawable.setStroke(SizeUtils.dp2px(1f), ContextCompat.getColor(context, ColorRes.patrolledStatus))
                        // A new drawable is made on every bind. The reset at the top of convert
                        // removes it when the row is reused for another status.
                        bind.statusInclude.firstText.background = drawable
                        bind.statusInclude.firstText.visibility = View.VISIBLE
                    }
                    // "2" keeps the reset colour and empty background and changes only the text,
                    // so it looks like the other labels.
                    TextUtils.equals(this, "2") -> {
                        bind.statusInclude.firstText.text = "已漏检"
                        bind.statusInclude.firstText.visibility = View.VISIBLE
                    }else -> {
                        bind.statusInclude.firstText.visibility = View.GONE
                        bind.statusInclude.secondText.visibility = View.GONE
                        bind.statusInclude.thirdText.visibility = View.GONE
                    }
                }
            }

        }
    }
}
