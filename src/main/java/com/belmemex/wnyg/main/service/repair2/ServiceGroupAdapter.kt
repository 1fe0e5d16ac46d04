/*
 * Shows service groups: each row has a heading and a nested four-column grid of the group's child
 * services. Every grid gets its own ServiceAdapter and click handler, built from the activity and
 * view model passed to this adapter.
 */
package com.belmemex.wnyg.main.service.repair2

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.comm.CommonViewModel
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RecyclerTitleBinding2
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.belmemex.wnyg.main.service.ServiceItemClickHandler

/**
 * description: service group adapter, each group shows its child services in a grid
 */
class ServiceGroupAdapter(
    private val activity: FragmentActivity,
    private val commonViewModel: CommonViewModel
) : BaseQuickAdapter<ServiceEntity, BaseDataBindingHolder<RecyclerTitleBinding2>>(R.layout.recycler_title) {

    override fun convert(holder: BaseDataBindingHolder<RecyclerTitleBinding2>, item: ServiceEntity) {
        holder.dataBinding?.apply {
            label.text = item.name
            // A new layout manager and adapter are built on every bind, so a recycled row shows
            // only the child services of its current group.
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
            // A null childList gives the inner adapter no data and an empty grid.
            val adapter = ServiceAdapter(item.childList)
            recyclerView.adapter = adapter

            // The inner adapter itself serves as the provider, so the handler resolves taps
            // against this group's children.
            adapter.setOnItemClickListener(ServiceItemClickHandler(adapter, activity, commonViewModel))
        }
    }
}
