/*
 * Renders a second-level subject list on the same row layout as the first level. The chosen entry
 * is marked by selected state and lineX only, and the title is never bolded.
 */
package com.taltatix.baseui.comm.subject.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.entity.response.SubjectBean
import com.pelmeza.baseui.R

class ChooseWorkOrderProjectType2Adapter(val list: MutableList<SubjectBean>) :
    BaseQuickAdapter<SubjectBean, BaseViewHolder>(R.layout.item_subject_list, list) {

    override fun convert(holder: BaseViewHolder, item: SubjectBean) {
        val bgSelect = holder.getView<LinearLayout>(R.id.bgSelect)
        val tvCheckName = holder.getView<TextView>(R.id.title)
        val x = holder.getView<View>(R.id.lineX)

        // Background drawable and text color are reapplied on every bind, so each row's look
        // depends only on item.isChoose.
        bgSelect.setBackgroundResource(com.pelmeza.baseui.R.drawable.bg_selected)
        tvCheckName.setTextColor(ContextCompat.getColor(context, com.pelmeza.baseui.R.color.text_primary))

        bgSelect.isSelected = item.isChoose
        tvCheckName.isSelected = item.isChoose
        x.visibility = if (item.isChoose) View.VISIBLE else View.GONE

        tvCheckName.text = item.name
    }


}
