/*
 * Grid cells for services: each cell shows a name and an icon chosen from the service id. As a
 * ServiceItemClickHandler.ServiceProvider, it lets the click handler look up the tapped service by
 * position.
 */
package com.belmemex.wnyg.main.service.repair2

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.mobile.auth.R
import com.belmemex.wnyg.databinding.ImageTitleBinding
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.belmemex.wnyg.main.service.ServiceItemClickHandler
import com.belmemex.wnyg.main.service.search.SearchItemIcon

/**
 * description: 服务 adapter
 */
class ServiceAdapter(dataList: List<ServiceEntity>?) :
    BaseQuickAdapter<ServiceEntity, BaseDataBindingHolder<ImageTitleBinding>>(
        com.belmemex.wnyg.R.layout.image_title, dataList?.toMutableList()
    ), ServiceItemClickHandler.ServiceProvider {
    /**
     * Passes the handler's position straight to getItem, so the position must be within the
     * current data.
     */
    override fun getServiceAt(position: Int): ServiceEntity = getItem(position)


    override fun convert(holder: BaseDataBindingHolder<ImageTitleBinding>, item: ServiceEntity) {
        holder.dataBinding?.apply {
            holder.setText(R.id.text, item.name)
            val image = holder.getView<ImageView>(R.id.image)
            // The icon depends only on the service id, not on the name.
            SearchItemIcon.setItemIcon(item.id, image)
        }
    }

}
