/*
 * Fills a FlowLayout with one inflated TextView per fixed tag name, pre-selecting one of them.
 */
package com.belmemex.wnyg.main.service.rental.housesource.add

import android.view.LayoutInflater
import android.widget.TextView
import app.ui.fragment.BaseVmFragment
import app.ui.mvvm.BaseViewModel
import com.nex3z.flowlayout.FlowLayout
import com.belmemex.wnyg.R

class HouseTagFragment : BaseVmFragment() {
    private val tagNames = listOf("床", "衣柜", "洗衣机", "书桌", "空调", "学区房", "地铁房")

    private fun addTagViews() {
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        for (tagName in tagNames) {
            // Inflating with a null parent ignores the layout root's XML layout params, so
            // FlowLayout applies its defaults on addView.
            val tagView = inflater.inflate(R.layout.include_tag_textview, null) as TextView
            tagView.text = tagName
            // Only the entry equal to the list's first name starts selected.
            if (tagName == "床") {
                tagView.isSelected = true
            }
            // requireView throws if the fragment has no view yet, so this must run after the view
            // is created.
            requireView().findViewById<FlowLayout>(R.id.tagFlowLayout).addView(tagView)
        }
    }

    override val viewModel: BaseViewModel get() = BaseViewModel()

    override fun initView() {
        addTagViews()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_house_tag
}
