package com.belmemex.wnyg.main.service.todotask.filter2

import android.app.Activity
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.AbstractTagFlowBinding
import com.belmemex.wnyg.entity.response.HomeTodoTaskTypeBean2
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class TodoTypeAdapter(val act: Activity) :
    BaseQuickAdapter<HomeTodoTaskTypeBean2, BaseDataBindingHolder<AbstractTagFlowBinding>>(R.layout.item_home_todo_task_type_filter) {

    private fun onTagSelected(
        childList: List<HomeTodoTaskTypeBean2>,
        tagAdapter: TagAdapter<String>,
        view: View,
        position: Int,
        parent: FlowLayout
    ): Boolean {
        // Only Checkable tag views update a bean. For any other view, the state stays as it was.
        if (view is Checkable) {
            val checkable = view as Checkable

            // Update the clicked tag's check state
            val tag = childList[position]
            // position indexes childList directly, because the tag labels were mapped from the
            // same list in the same order.
            tag.checkState = checkable.isChecked

            val selectedIndexes = arrayListOf<Int>()
            childList.forEachIndexed { index, item ->
                if (item.checkState) {
                    selectedIndexes.add(index)
                }
            }
            // For example, with children A, B and C where A is checked, tapping C sets its flag,
            // and the selection becomes {0, 2}.
            tagAdapter.setSelectedList(selectedIndexes.toSet())
        }
        return true
    }

    override fun convert(holder: BaseDataBindingHolder<AbstractTagFlowBinding>, item: HomeTodoTaskTypeBean2) {
        holder.dataBinding?.run {
            titleText.text = item.moduleName
            // A group with null children gets an empty list, so no tags are shown.
            val list = item.children ?: arrayListOf()
            tagLayout.run {
                val tagArray = list.map {
                    it.moduleName
                }.toList()
                val tagAdapter = object : TagAdapter<String>(tagArray) {
                    override fun getView(parent: FlowLayout, position: Int, t: String): View {
                        val tv = act.layoutInflater.inflate(
                            R.layout.item_layout_select_tag,
                            parent,
                            false
                        ) as TextView
                        tv.text = t
                        return tv
                    }
                }
                adapter = tagAdapter
                // Collects the positions of the checked children. This restores their selection
                // each time a row is bound or reused. If children is null, the set is null.
                val indexSet = item.children?.mapIndexedNotNull { index, homeTodoTaskTypeBean2 ->
                    if (homeTodoTaskTypeBean2.checkState) {
                        index
                    } else {
                        null
                    }
                }?.toSet()
                tagAdapter.setSelectedList(indexSet)
                setOnTagClickListener { view, position, parent ->
                    onTagSelected(
                        list, tagAdapter, view, position, parent
                    )
                }
            }
        }
    }
}
