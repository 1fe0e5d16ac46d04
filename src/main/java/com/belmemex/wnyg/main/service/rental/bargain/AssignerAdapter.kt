/*
 * Binds each TrackDetailResponse.Assigner in the list to one item_track_bargain_verify row;
 * BaseQuickAdapter calls convert for every shown row, and the layout reads its fields from the
 * bound assigner.
 */
package com.belmemex.wnyg.main.service.rental.bargain

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.TrackDetailBinding2
import com.belmemex.wnyg.entity.response.TrackDetailResponse

class AssignerAdapter(data: MutableList<TrackDetailResponse.Assigner>) :
    BaseQuickAdapter<TrackDetailResponse.Assigner, BaseDataBindingHolder<TrackDetailBinding2>>(
        R.layout.item_track_bargain_verify,
        data
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<TrackDetailBinding2>,
        item: TrackDetailResponse.Assigner
    ) {
        // dataBinding is nullable, so a holder without a binding simply gets no assigner.
        holder.dataBinding?.run {
            setAssigner(item)
        }
    }
}
