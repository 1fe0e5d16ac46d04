/*
 * Turns a list of strings into tag views for a flow layout and paints each tag's background when
 * the layout reports it selected or unselected, while an editable flag decides whether the tags it
 * builds are enabled.
 */
package com.belmemex.wnyg.main.service.equipment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.belmemex.wnyg.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/** The defect levels as selectable tags. */
class DefectTagAdapter(private val context: Context, list: List<String>) : TagAdapter<String>(list) {

    /**
     * Read only in getView, so a change reaches only tag views built after it.
     */
    private var editable = true

    /** Tags of a record that can not be edited take no taps. */
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    override fun getView(parent: FlowLayout?, position: Int, s: String?): View {
        val tag = LayoutInflater.from(context).inflate(R.layout.item_tag_selectable, parent, false) as TextView
        tag.text = s
        tag.isEnabled = editable
        return tag
    }

    override fun onSelected(position: Int, view: View?) {
        view?.setBackgroundResource(R.color.colorPrimary)
    }

    override fun unSelected(position: Int, view: View?) {
        // Uses a literal ARGB colour, where the selected state uses a colour resource.
        view?.setBackgroundColor(0xFFEEEEEE.toInt())
    }
}
