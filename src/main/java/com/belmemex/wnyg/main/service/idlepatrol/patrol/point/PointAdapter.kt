/*
 * Edits the points of a new area. A full bind attaches the point-name field to the bean, then runs
 * the partial bind with both payloads. A partial bind redraws the type buttons and the line label,
 * whichever payload came.
 */
package com.belmemex.wnyg.main.service.idlepatrol.patrol.point

import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.request.IdleAddPointBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 新增巡检点：名称、类型（"1" 选择型 / "2" 输入型）、条线；payload 1 类型变化，2 条线变化
 */
class PointAdapter : BaseQuickAdapter<IdleAddPointBody, BaseViewHolder>(R.layout.item_idle_add_point) {

    init {
        addChildClickViewIds(R.id.ok_btn, R.id.no_btn, R.id.line_field, R.id.delete)
    }

    override fun convert(holder: BaseViewHolder, item: IdleAddPointBody) {
        val et = holder.getView<EditText>(R.id.mEtPoint)
        (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
        et.setText(item.pointName)
        et.tag = et.doAfterTextChanged { item.pointName = it.toString() }
        convert(holder, item, listOf(1, 2))
    }

    override fun convert(holder: BaseViewHolder, item: IdleAddPointBody, payloads: List<Any>) {
        holder.getView<android.view.View>(R.id.ok_btn).isSelected = item.resultType == "1"
        holder.getView<android.view.View>(R.id.no_btn).isSelected = item.resultType == "2"
        holder.setText(R.id.line_field, item.lineName)
    }
}
