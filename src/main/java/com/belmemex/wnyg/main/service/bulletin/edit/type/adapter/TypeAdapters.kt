/*
 * Two adapters for choosing a bulletin category in two steps: first-level names with the chosen
 * one on a white background, and second-level names with their remarks. Both bind into
 * item_bulletin_text and work on the list passed in, not a copy.
 */
package com.belmemex.wnyg.main.service.bulletin.edit.type.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.InformationBulletinCategoryBean

/** The first-level categories; the chosen one stands out. */
class FirstLevelTypeAdapter(data: MutableList<InformationBulletinCategoryBean>) :
    BaseQuickAdapter<InformationBulletinCategoryBean, BaseViewHolder>(R.layout.item_bulletin_text, data) {
    override fun convert(holder: BaseViewHolder, item: InformationBulletinCategoryBean) {
        holder.setText(R.id.tv_title, item.categoryName)
            .setBackgroundColor(R.id.tv_title, if (item.isChoose) Color.WHITE else Color.TRANSPARENT)
    }
}

/** The second-level categories of the chosen first level, each with its remark. */
class SecondLevelTypeAdapter(data: MutableList<InformationBulletinCategoryBean>) :
    BaseQuickAdapter<InformationBulletinCategoryBean, BaseViewHolder>(R.layout.item_bulletin_text, data) {
    override fun convert(holder: BaseViewHolder, item: InformationBulletinCategoryBean) {
        holder.setText(R.id.tv_title, item.categoryName).setText(R.id.tv_content, item.remark)
    }
}
