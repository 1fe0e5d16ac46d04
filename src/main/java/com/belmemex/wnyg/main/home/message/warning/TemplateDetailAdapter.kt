/*
 * Renders each template section of a warning detail as a row holding the section title and a
 * nested vertical list of field rows. Each bind builds a fresh TemplateDetailItemAdapter over that
 * section's templateDetailItemVos, so this outer list drives the inner ones; WarningDetailActivity
 * supplies the sections from the response.
 */
package com.belmemex.wnyg.main.home.message.warning

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RecyclerFragmentBinding
import com.belmemex.wnyg.entity.response.WarningDetailResponse
import com.fondesa.recyclerviewdivider.dividerBuilder

class TemplateDetailAdapter(private val act: FragmentActivity) :
    BaseQuickAdapter<WarningDetailResponse.TemplateDetailVo, BaseDataBindingHolder<RecyclerFragmentBinding>>(
        R.layout.recycler_fragment) {

    override fun convert(
        holder: BaseDataBindingHolder<RecyclerFragmentBinding>,
        item: WarningDetailResponse.TemplateDetailVo
    ) {
        holder.dataBinding?.let {
            it.emptyText.text = item.title
            val recyclerView = it.recyclerView
            recyclerView.layoutManager = LinearLayoutManager(act)
            val itemAdapter = TemplateDetailItemAdapter(act)
            recyclerView.adapter = itemAdapter
            // A null templateDetailItemVos becomes an empty list, so setList always receives a
            // list and the section simply shows no field rows.
            val list = item.templateDetailItemVos?.toMutableList() ?: arrayListOf()
            itemAdapter.setList(list)

            val voRecyclerHelper = act.dividerBuilder()
                .size(1, 0)
                .colorRes(R.color.white)
                .build()
            // Holders are recycled and convert runs on every rebind, so the count check adds the
            // white divider only once per nested RecyclerView instead of stacking a new one on
            // each bind.
            if (recyclerView.itemDecorationCount == 0) voRecyclerHelper.addTo(recyclerView)
        }
    }
}
