/*
 * Binds one name-value pair per row: the row's text view shows the name, and its text color is
 * picked from four fixed colors according to the value string.
 */
package com.taltatix.quality.feature.report.statistics

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityColors
import com.taltatix.quality.binding.TextOnlyBinding
import com.pelmeza.basecore.entity.NameAndValueBean

class NameValueAdapter : BaseQuickAdapter<NameAndValueBean, BaseDataBindingHolder<TextOnlyBinding>>(
    LayoutIds.itemNameValue,
) {
    /**
     * Only the exact strings "0" through "3" set a color. Any other value, including an empty one,
     * sets no color here, so the view keeps whatever color it already has.
     */
    override fun convert(holder: BaseDataBindingHolder<TextOnlyBinding>, item: NameAndValueBean) {
        // When dataBinding is null, nothing in the row is bound.
        holder.dataBinding?.apply {
            textView.text = item.name

            when(item.value){
                "0" -> {
                    textView.setTextColor(ContextCompat.getColor(context, QualityColors.valueZeroColor))
                }
                "1" -> {
                    textView.setTextColor(ContextCompat.getColor(context, QualityColors.valueOneColor))
                }
                "2" -> {
                    textView.setTextColor(ContextCompat.getColor(context, QualityColors.valueTwoColor))
                }
                "3" -> {
                    textView.setTextColor(ContextCompat.getColor(context, QualityColors.valueThreeColor))
                }
            }


        }
    }
}
