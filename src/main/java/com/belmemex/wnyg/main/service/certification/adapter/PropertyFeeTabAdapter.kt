/*
 * Draws one fee tab per item, showing its count text and label. A selected tab gets the primary
 * bottom-border drawable and primary-coloured text; any other tab gets no background and grey
 * text. Selection is read only from item.isSelect, so the caller must change the flags and notify
 * the adapter for a tab switch to appear.
 */
package com.belmemex.wnyg.main.service.certification.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.TextPairFrameBinding
import com.belmemex.wnyg.entity.datasource.PropertyFeeAskPayTabBean

class PropertyFeeTabAdapter :
    BaseQuickAdapter<PropertyFeeAskPayTabBean, BaseDataBindingHolder<TextPairFrameBinding>>(R.layout.tab_owner_certification) {
    override fun convert(
        holder: BaseDataBindingHolder<TextPairFrameBinding>,
        item: PropertyFeeAskPayTabBean
    ) {
        val binding = holder.dataBinding ?: return

        binding.run {
            secondaryText.text = item.countShow()
            primaryText.text = item.text
            // Both colours are resolved on every bind, so each branch only has to apply them.
            val selectedColor = ContextCompat.getColor(context, R.color.colorPrimary)
            val normalColor = ContextCompat.getColor(context, R.color.colorGrey16)
            if (item.isSelect) {
                container.setBackgroundResource(R.drawable.shape_border_bottom_primary_2)
                secondaryText.setTextColor(selectedColor)
                primaryText.setTextColor(selectedColor)
            } else {
                // Clearing the background is needed because a recycled row may still carry the
                // selected border from an earlier bind.
                container.background = null
                secondaryText.setTextColor(normalColor)
                primaryText.setTextColor(normalColor)
            }
        }

    }
}
