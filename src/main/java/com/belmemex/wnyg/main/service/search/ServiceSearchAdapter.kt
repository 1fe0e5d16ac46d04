/*
 * Renders search results as icon and text rows, colouring matches of the current keyword with
 * colorPrimary and picking the icon from the item id through SearchItemIcon. It also serves
 * ServiceItemClickHandler by returning the item at a holder position.
 */
package com.belmemex.wnyg.main.service.search

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.utils.AppStringUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.IconTextBinding6
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.belmemex.wnyg.main.service.ServiceItemClickHandler

class ServiceSearchAdapter(dataList: MutableList<ServiceEntity>) : BaseQuickAdapter<ServiceEntity, BaseDataBindingHolder<IconTextBinding6>>(R.layout.icon_text_6, dataList), ServiceItemClickHandler.ServiceProvider {

    override fun getServiceAt(holderPosition: Int): ServiceEntity = getItem(holderPosition)

    override fun convert(holder: BaseDataBindingHolder<IconTextBinding6>, item: ServiceEntity) {
        // Rows without a data binding are left unbound.
        val dataBinding = holder.dataBinding ?: return
        // A null keyword is passed as the empty string.
        dataBinding.textView.text = AppStringUtils.setKeyWordColor(
            item.name, keyword ?: "", ContextCompat.getColor(context, R.color.colorPrimary)
        )
        SearchItemIcon.setItemIcon(item.id, dataBinding.imageView)
    }

    /**
     * 搜索关键字
     */
    private var keyword: String? = null

    /**
     * Only stores the keyword; rows pick it up at their next bind, so callers set it before
     * updating the list.
     */
    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }
}
