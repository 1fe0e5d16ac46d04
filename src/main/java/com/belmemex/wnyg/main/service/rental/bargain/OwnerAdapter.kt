/*
 * Binds each owner entry of a deal to a data-binding row. It also registers the row's call icon
 * for child clicks, which the activity handles by opening a call dialog with that entry's phone
 * number.
 */
package com.belmemex.wnyg.main.service.rental.bargain

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.BargainOwnerBinding
import com.belmemex.wnyg.entity.response.TrackDetailResponse

class OwnerAdapter(
	data: MutableList<TrackDetailResponse.BargainSource.Owner>
) : BaseQuickAdapter<TrackDetailResponse.BargainSource.Owner, BaseDataBindingHolder<BargainOwnerBinding>>(
	R.layout.item_track_detail_owner_list, data
) {
	init {
		// Registering client_mobile_call is what routes its taps to the activity's child-click listener.
		addChildClickViewIds(R.id.client_mobile_call)
	}

	override fun convert(holder: BaseDataBindingHolder<BargainOwnerBinding>, item: TrackDetailResponse.BargainSource.Owner) {
		val bind = holder.dataBinding
		// dataBinding can be null, in which case the row is left unbound.
		bind?.item = item
	}
}
