/*
 * Binds the rows of a line-choice list of name/value pairs. Each row shows the name, a check mark
 * when its value equals the chooseId given at construction, and up to three status tags driven by
 * projectExtraValue. A null projectExtraValue hides all three tags. Every branch sets each view's
 * visibility explicitly, so a recycled holder never keeps the previous row's state.
 */
package com.belmemex.wnyg.main.service.workorder.line.choice

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.entity.NameAndValueBean
import com.belmemex.wnyg.R

class LineChoiceAdapter(data: MutableList<NameAndValueBean>,
                        private val chooseId: String? = null
) : BaseQuickAdapter<NameAndValueBean, BaseViewHolder>(R.layout.item_line_choice, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: NameAndValueBean) {
        val tvNameView = holder.getView<TextView>(R.id.item_line_choice_tv_name)
        val choiceCheckView = holder.getView<View>(R.id.check_view)//是否选中
        tvNameView.text = item.showName()

        // checkState is overwritten on every bind, so selection comes only from chooseId. With a
        // null chooseId, only items whose value is also null are checked.
        item.checkState = (TextUtils.equals(item.value, chooseId))
        choiceCheckView.visibility = if (item.checkState) View.VISIBLE else View.GONE

        val tvEnableView = holder.getView<View>(R.id.tv_enable)
        val tvVirtualView = holder.getView<View>(R.id.tv_virtual)
        val tvWithdrawalView = holder.getView<View>(R.id.tv_withdrawal)
        val projectExtraValueVo = item.projectExtraValue
        if (projectExtraValueVo != null) {
            // Shows when enabledValue is explicitly false or isForbidden() is true; a null
            // enabledValue on its own leaves the tag hidden.
            tvEnableView.visibility = if (projectExtraValueVo.enabledValue == false || item.isForbidden()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tvVirtualView.visibility = if (projectExtraValueVo.virtualValue == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tvWithdrawalView.visibility = if (projectExtraValueVo.withdrawalValue == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            tvEnableView.visibility = View.GONE
            tvVirtualView.visibility = View.GONE
            tvWithdrawalView.visibility = View.GONE
        }
    }
}
