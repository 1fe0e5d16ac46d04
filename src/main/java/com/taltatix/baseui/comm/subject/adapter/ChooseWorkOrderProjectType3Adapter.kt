/*
 * Renders the leaf subjects, binding each one's name and its hours behind a fixed label prefix.
 */
package com.taltatix.baseui.comm.subject.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmeza.basecore.entity.response.SubjectBean
import com.pelmeza.baseui.R

class ChooseWorkOrderProjectType3Adapter(val list: MutableList<SubjectBean>) :
    BaseQuickAdapter<SubjectBean, BaseViewHolder>(R.layout.item_subject_hours, list) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SubjectBean) {
        val title = holder.getView<TextView>(R.id.title)
        val hours = holder.getView<TextView>( R.id.manHour)
        title.text = item.name
        // Hours text comes from manHourShow on the item; this adapter keeps no selection state.
        hours.text =  "工时：${item.manHourShow()}"
    }


}
