/*
 * Binds each BusinessGuideResponse.Row into an item_business_guide list row. It shows the title,
 * the update time after a fixed label and the view count as text, and loads the cover image into
 * the image view through loadAnyImageDefault.
 */
package com.belmemex.wnyg.main.service.notice

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mobile.auth.R
import com.belmemex.wnyg.entity.response.BusinessGuideResponse
import com.belmemex.wnyg.extension.loadAnyImageDefault

class BusinessGuideAdapter(data: MutableList<BusinessGuideResponse.Row>): BaseQuickAdapter<BusinessGuideResponse.Row, BaseViewHolder>(
    R.layout.item_business_guide, data) {
    override fun convert(holder: BaseViewHolder, item: BusinessGuideResponse.Row) {
        holder.setText(R.id.title, item.title)
        holder.setText(R.id.time, "发布时间：" + item.updateTime)
        holder.setText(R.id.viewNum, item.viewNum.toString())

        val imageLeft = holder.getView<AppCompatImageView>(R.id.image)
        loadAnyImageDefault(context, item.cover, imageLeft)
    }
}
