/*
 * Renders each UserOverviewGroupBean as its groupName title over a nested three-column grid of its
 * children, built with a fresh ChildAdapter on every bind. Child taps reach the
 * OnChildClickListener as the group's holder position plus the child index.
 */
package com.belmemex.wnyg.main.service.useroverview

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.ViewRecyclerBinding
import com.belmemex.wnyg.entity.response.UserOverviewGroupBean

/**
 *@desc 分组列表
 */
class GroupAdapter(private val listener: OnChildClickListener?) : BaseQuickAdapter<UserOverviewGroupBean, BaseDataBindingHolder<ViewRecyclerBinding>>(R.layout.view_recycler) {

    interface OnChildClickListener {
        fun onChildClick(groupPosition: Int, childPosition: Int)
    }


    override fun convert(holder: BaseDataBindingHolder<ViewRecyclerBinding>, item: UserOverviewGroupBean) {
        holder.dataBinding?.run {

            titleText?.text = item.groupName

            // Without a listView in the binding, only the title is shown.
            val childRecyclerView = this.listView ?: return@run
            val context = childRecyclerView.context
            childRecyclerView.layoutManager = GridLayoutManager(context, 3)
            val adapter = ChildAdapter(item.childList?.toMutableList() ?: mutableListOf())
            childRecyclerView.adapter = adapter
            // holder.layoutPosition is read when the tap happens, so it reflects the group's
            // current place in the list.
            adapter.setOnItemClickListener { _, _, position ->
                listener?.onChildClick(holder.layoutPosition, position)
            }
        }
    }
}
