/*
 * Shows inspection lines, each row holding its own nested list of standard items that is rebuilt
 * on every bind. A tap on a child row's choose-user button is passed up through chooseUserCallback
 * with the outer and inner positions. The caller can later refresh that single child through
 * notifyChildItemChanged. That method looks up the child adapter recorded during binding and sends
 * payload 1, so only the rectifier text is redrawn. The map of child adapters links binding to
 * refreshing, so a refresh reaches only rows that have been bound.
 */
package com.taltatix.quality.feature.confirm.v2

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityIds
import com.taltatix.quality.binding.ListTextBinding
import com.taltatix.quality.entity.response.QualityTaskLineItemBean
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 检查条线列表, 每项内嵌检查标准子列表
 */
class LineItemAdapter(
    val activity: FragmentActivity,
    private val chooseUserCallback: (parentPos: Int, childPos: Int)-> Unit
) : BaseQuickAdapter<QualityTaskLineItemBean, BaseDataBindingHolder<ListTextBinding>>(LayoutIds.lineItem) {
    /**
     * Keyed by the outer row's layout position at bind time; a later bind at the same position
     * replaces the entry.
     */
    private val childAdapters = HashMap<Int, StandardItemAdapter>()

    init {
        addChildClickViewIds(QualityIds.lineChooseUserButton)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ListTextBinding>, item: QualityTaskLineItemBean) {
        holder.dataBinding?.apply {
            subtitleText.text = item.lineName
            listView.apply {
                layoutManager = LinearLayoutManager(context)
                // A fresh child adapter and layout manager per bind means the nested list always
                // shows this item's standardItemVos, never a recycled row's data.
                val childAdapter = StandardItemAdapter(activity)
                adapter = childAdapter
                childAdapters[holder.layoutPosition] = childAdapter
                childAdapter.setOnItemChildClickListener { adapter, view, position ->
                    onChildClickInternal(holder, adapter, view, position)
                }
                childAdapter.setList(item.standardItemVos)
            }
        }
    }

    private fun onChildClickInternal( holder: BaseDataBindingHolder<ListTextBinding>, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            QualityIds.chooseUserButton -> {
                // The parent index is read from the holder at click time; tapping the third
                // standard under the second line calls the callback with (1, 2).
                chooseUserCallback.invoke(holder.layoutPosition, position)
            }
            else -> {
                // nothing
            }
        }
    }

    fun notifyChildItemChanged(position: Int, childPosition: Int) {
        try {
            // Payload 1 routes the child row through StandardItemAdapter's payload convert; an
            // unbound position finds no adapter and does nothing, and any exception is printed and
            // swallowed.
            childAdapters[position]?.notifyItemChanged(childPosition, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
