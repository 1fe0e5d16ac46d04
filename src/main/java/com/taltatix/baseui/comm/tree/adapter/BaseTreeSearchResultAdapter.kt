/*
 * Shows tree search hits. Each row has a portrait built from the first character of the display
 * name, the name as subtitle, and a selection mark that is hidden in single-choose mode. A payload
 * of 1 refreshes only that mark. isAllChoose reports whether every listed hit is chosen.
 */
package com.taltatix.baseui.comm.tree.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.BaseTreeBean
import com.pelmeza.baseui.LayoutIds
import com.pelmeza.baseui.binding.UserPortraitBinding

class BaseTreeSearchResultAdapter(private val singleChoose: Boolean) : BaseQuickAdapter<BaseTreeBean, BaseDataBindingHolder<UserPortraitBinding>>(LayoutIds.item_base_tree_search_result) {

    override fun convert(holder: BaseDataBindingHolder<UserPortraitBinding>, item: BaseTreeBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach { payload ->
            //payload 1：只刷新选中状态
            when (payload) {
                1 -> {
                    holder.dataBinding?.avatarImage?.isSelected = item.isChoose
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<UserPortraitBinding>, item: BaseTreeBean) {
        holder.dataBinding?.apply {
            avatarImage.visibility = if (singleChoose) View.GONE else View.VISIBLE
            subtitleText.text = item.nameShow()
            item.nameShow().let { name ->
                if (!TextUtils.isEmpty(name)) {
                    // Only the first character becomes the portrait text. An empty name passes an
                    // empty string instead of calling subSequence, which would throw.
                    portrait.bindUser(null, name.subSequence(0, 1).toString(),null)
                } else portrait.bindUser(null, "",null)
            }
            avatarImage.isSelected = item.isChoose
            nameText.visibility = View.GONE
        }
    }

    /**
     * Returns false for an empty list and returns early at the first unchosen item, so true means
     * the list is non-empty and every item is chosen.
     */
    fun isAllChoose(): Boolean {
        if (data.isEmpty()) return false
        data.forEach {
            if (!it.isChoose) return false
        }
        return true
    }
}
