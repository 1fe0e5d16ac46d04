/*
 * Three BaseQuickAdapter lists for the bulletin detail, all bound into item_bulletin_text: trends,
 * receivers with their read state, and comments with nested replies. The reply adapter rebuilds
 * its child views on every bind. It reports taps on replies to ReplyActionListener as a parent
 * position and a child index.
 */
package com.belmemex.wnyg.main.service.bulletin.detail.adapter

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.InformationBulletinCommentBean
import com.belmemex.wnyg.entity.response.InformationBulletinTrendBean
import com.belmemex.wnyg.entity.response.InformationBulletinUserBean

/** The bulletin's trends: who, what kind (its title), when, what was written and how many files. */
class InformationBulletinDynamicAdapter(val activity: Activity) :
    BaseQuickAdapter<InformationBulletinTrendBean, BaseViewHolder>(R.layout.item_bulletin_text) {
    override fun convert(holder: BaseViewHolder, item: InformationBulletinTrendBean) {
        // A trend with files shows their count after the text, so two files add "  [2]"; with
        // none, nothing is added.
        val files = item.files?.size ?: 0
        // Null name, title or time become empty text, so the double-space separators stay in
        // place.
        holder.setText(R.id.tv_title, "${item.createdName ?: ""}  ${item.title ?: ""}  ${item.createdAt ?: ""}")
            .setText(R.id.tv_content, item.remark + if (files > 0) "  [$files]" else "")
    }
}

/** The main or copy receivers of a bulletin, each with whether it has been read. */
class InformationBulletinPersonAdapter(val activity: Activity, list: List<InformationBulletinUserBean>) :
    BaseQuickAdapter<InformationBulletinUserBean, BaseViewHolder>(R.layout.item_bulletin_text, list.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: InformationBulletinUserBean) {
        holder.setText(R.id.tv_title, item.staffName)
            .setText(R.id.tv_content, if (item.isRead()) "已读" else "未读")
    }
}

/** The comments with their replies under them; a tap or long press on a reply goes to the listener. */
class InformationBulletinReplyAdapter(
    val activity: Activity,
    private val showChildren: Boolean,
    private val listener: ReplyActionListener
) : BaseQuickAdapter<InformationBulletinCommentBean, BaseViewHolder>(R.layout.item_bulletin_text) {

    interface ReplyActionListener {
        fun onReplyChildClick(parentPos: Int, childpos: Int)
        fun onReplyChildLongClick(parentPos: Int, childpos: Int)
    }

    override fun convert(holder: BaseViewHolder, item: InformationBulletinCommentBean) {
        holder.setText(R.id.tv_title, "${item.commentStaffName ?: ""}  ${item.createdAt ?: ""}")
            .setText(R.id.tv_content, item.remark)
        val box = holder.getView<LinearLayout>(R.id.ll_children)
        // Rows are recycled, so old replies are cleared first; without this a reused row would
        // keep the previous comment's replies.
        box.removeAllViews()
        // With showChildren false the reply box is left empty.
        if (!showChildren) return
        item.children?.forEachIndexed { i, child ->
            box.addView(TextView(context).apply {
                text = "${child.commentStaffName ?: ""} 回复 ${child.receiveStaffName ?: ""}：${child.remark ?: ""}"
                // Subtracting headerLayoutCount turns the layout position into an index into data,
                // and i is the reply's index in children.
                setOnClickListener { listener.onReplyChildClick(holder.layoutPosition - headerLayoutCount, i) }
                setOnLongClickListener {
                    listener.onReplyChildLongClick(holder.layoutPosition - headerLayoutCount, i)
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
            })
        }
    }
}
