/*
 * Adapter that shows one title text per RidgepoleListResponse in item_title_tv rows.
 */
package com.belmemex.wnyg.main.service.rental.housesource.add

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.RidgepoleListResponse
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 栋 Adapter
 */
class RidgepoleListAdapter(data: MutableList<RidgepoleListResponse>) : BaseQuickAdapter<RidgepoleListResponse, BaseViewHolder>(R.layout.item_title_tv, data) {
  override fun convert(holder: BaseViewHolder, item: RidgepoleListResponse) {
    // A non-empty postfix is appended directly to the name with no separator, so name "3" with
    // postfix "栋" shows "3栋". A null or empty postfix shows the name alone.
    if (!TextUtils.isEmpty(item.postfix)) {
      holder.setText(R.id.title_tv, item.name + item.postfix)
    } else {
      holder.setText(R.id.title_tv, item.name)
    }
    val titleTv = holder.getView<AppCompatTextView>(R.id.title_tv)
  }
}
