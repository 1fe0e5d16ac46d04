/*
 * Binds each correct-audit record into one row through data binding. Point name and address fill
 * the two value texts, while standard item text, staff name and correct name fill the right-hand
 * text of the third, second and first info rows.
 */
package com.taltatix.quality.feature.line.audit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.R
import com.taltatix.quality.binding.InfoRowsBinding3
import com.taltatix.quality.entity.response.QualityCorrectAuditListBean

class CorrectAuditAdapter(private val list: MutableList<QualityCorrectAuditListBean>) :
    BaseQuickAdapter<QualityCorrectAuditListBean, BaseDataBindingHolder<InfoRowsBinding3>>(
        R.layout.quality_item_quality_task_correct_task,
        list
    ) {
    override fun convert(holder: BaseDataBindingHolder<InfoRowsBinding3>, item: QualityCorrectAuditListBean) {
        // A holder without a binding is left unfilled.
        val b = holder.dataBinding ?: return
        b.secondValueText.text = item.pointName
        b.firstValueText.text = item.pointAddress
        b.thirdRow.setRightText(item.standardItemText)
        b.secondRow.setRightText(item.staffName)
        b.firstRow.setRightText(item.correctName)
    }
}
