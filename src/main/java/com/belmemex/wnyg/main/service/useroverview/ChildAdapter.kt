/*
 * Binds each NameValueCountBean into a two-text cell, with the name in contentText and the count
 * in titleText. Entries with a non-empty value get a right-side forward arrow tinted with the
 * content text colour. Entries without a value have all compound drawables cleared, which matches
 * the activity ignoring taps on such entries.
 */
package com.belmemex.wnyg.main.service.useroverview

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.TwoTextBinding5
import com.belmemex.wnyg.entity.response.NameValueCountBean
import com.belmemex.wnyg.extension.setCompoundDrawables

/**
 *@desc 分组内子项列表
 */
class ChildAdapter(private val list: MutableList<NameValueCountBean>) : BaseQuickAdapter<NameValueCountBean, BaseDataBindingHolder<TwoTextBinding5>>(R.layout.two_text, list) {

    @SuppressLint("UseCompatTextViewDrawableApis")
    override fun convert(holder: BaseDataBindingHolder<TwoTextBinding5>, item: NameValueCountBean) {
        holder.dataBinding?.run {
            contentText.text = item.name
            titleText.text = item.count

            if (!TextUtils.isEmpty(item.value)) {
                contentText.setCompoundDrawables(left = null, top = null, right = R.drawable.icon_arrow_foward, bottom = null)
                contentText.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_text_content))
            } else {
                // Clearing is needed because holders are reused, so an arrow set for an earlier
                // item would otherwise stay on this one.
                contentText.setCompoundDrawables(left = null, top = null, right = null, bottom = null)
            }

        }
    }
}
