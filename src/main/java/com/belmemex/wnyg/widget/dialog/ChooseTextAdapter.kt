/*
 * Binds each string to a list row and colours its text blue when it equals chooseText, black
 * otherwise.
 */
package com.belmemex.wnyg.widget.dialog

import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R

class ChooseTextAdapter(data: MutableList<String>, var chooseText: String) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_choose_city, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_reason, item)
        // The colour is chosen only at bind time, so changing chooseText affects rows only once
        // they are rebound.
        if (TextUtils.equals(chooseText, item))
            holder.setTextColor(R.id.tv_reason, ContextCompat.getColor(context, R.color.base_blue))
        else
            holder.setTextColor(R.id.tv_reason, ContextCompat.getColor(context, R.color.black))

    }
}
