/*
 * Binds each audit-record bean into the shared info-rows item layout. It fills the apply number,
 * the form, line, category and project names, the joined community names, the apply type in a
 * fixed blue, the creation time and a status-coloured title.
 */
package com.taltatix.quality_internal.feature.form.apply.g

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality_internal.R
import com.taltatix.quality_internal.binding.InfoRowsBinding
import com.taltatix.quality_internal.entity.response.QualityInternalFormApplyAuditListBean
import com.pelmeza.basecore.ext.getColorCompat
import com.pelmeza.basecore.util.StringFormatter
import java.util.ArrayList

/**
 * The numbered rows are not filled in bean-field order; for example, row4 shows the form name and
 * row1 the creation time.
 */
class ApplyAuditListAdapter : BaseQuickAdapter<QualityInternalFormApplyAuditListBean, BaseDataBindingHolder<InfoRowsBinding>>(R.layout.quality_internal_item_form_apply_record){
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<InfoRowsBinding>, item: QualityInternalFormApplyAuditListBean) {
        holder.dataBinding?.apply {
            valueText.text = item.applyNo
            row4.setRightText(item.formName)
            row7.setRightText(item.lineName)
            row6.setRightText(item.categoryName)
            row5.setRightText(item.projectName)
            // A null relations list becomes an empty list, and each relation with a null name adds
            // an empty string, so the join still gets one entry per relation.
            row3.setRightText(StringFormatter.joinList(item.communityRelations?.map {
                it.nonCommunityName ?: ""
            } ?: ArrayList(), "、"))
            // The colour is set on every bind, before the text, so the type value always uses this
            // colour.
            row2.getRightTextView().setTextColor(context.getColorCompat(R.color.quality_internal_color_073FC7))
            row2.setRightText(item.applyTypeName())
            row1.setRightText(item.createdAt)
            // Title text and color change only when applyStatus is non-null; otherwise the title
            // text is cleared.
            item.applyStatus?.let{
                titleText.text = item.applyStatusStr()
                titleText.setTextColor(context.getColorCompat(item.applyStatusColor()))
            } ?: run { titleText.text = "" }
        }
    }
}
