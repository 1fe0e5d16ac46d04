/*
 * Binds each RectificationCheckResponse row in a BaseQuickAdapter list to the
 * item_rectification_check layout through data binding, with no click handling or view logic of
 * its own.
 */
package com.belmemex.wnyg.main.service.check.rectificationcheck.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RectificationCheckBinding
import com.belmemex.wnyg.entity.response.RectificationCheckResponse

class RectificationCheckAdapter(list: MutableList<RectificationCheckResponse>) :
    BaseQuickAdapter<RectificationCheckResponse, BaseDataBindingHolder<RectificationCheckBinding>>(R.layout.item_rectification_check, list) {
    /**
     * The binding can be null when the row's view was not inflated through data binding; in that
     * case the row is left unbound.
     */
    override fun convert(holder: BaseDataBindingHolder<RectificationCheckBinding>, item: RectificationCheckResponse) {
        val dataBinding = holder.dataBinding
        dataBinding?.setRectificationCheck(item)
    }
}
