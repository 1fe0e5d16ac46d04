/*
 * Shows each deal picture by loading its link into the row's image view; click handling and the
 * preview are wired by the activity.
 */
package com.belmemex.wnyg.main.service.rental.bargain

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.TrackDetailResponse
import com.belmemex.wnyg.extension.loadAnyImage

class PicAdapter(data: MutableList<TrackDetailResponse.Pic>) :
	BaseQuickAdapter<TrackDetailResponse.Pic, BaseViewHolder>(R.layout.bargain_pic, data) {
	override fun convert(holder: BaseViewHolder, item: TrackDetailResponse.Pic) {
		loadAnyImage(context, item.link, holder.getView(R.id.id_pic))
	}

}
