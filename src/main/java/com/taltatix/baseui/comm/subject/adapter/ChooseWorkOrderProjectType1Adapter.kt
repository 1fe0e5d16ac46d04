/*
 * Renders a first-level subject list where the chosen entry is marked by selected state, a visible
 * lineX view and a bold title.
 */
package com.taltatix.baseui.comm.subject.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.entity.response.SubjectBean
import com.pelmeza.baseui.R

class ChooseWorkOrderProjectType1Adapter(val list: MutableList<SubjectBean>) :
    BaseQuickAdapter<SubjectBean, BaseViewHolder>(R.layout.item_subject_list, list) {

    override fun convert(holder: BaseViewHolder, item: SubjectBean) {
        val bgSelect = holder.getView<LinearLayout>(R.id.bgSelect)
        val title = holder.getView<TextView>(R.id.title)
        val x = holder.getView<View>(R.id.lineX)

        bgSelect.isSelected = item.isChoose
        title.isSelected = item.isChoose
        x.visibility = if (item.isChoose) View.VISIBLE else View.GONE
        // Both typefaces are set explicitly because rows are recycled; setting only bold would
        // leave it on rows later bound to unchosen items.
        if (item.isChoose) {
            title.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            title.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        title.text = item.name
    }


}
