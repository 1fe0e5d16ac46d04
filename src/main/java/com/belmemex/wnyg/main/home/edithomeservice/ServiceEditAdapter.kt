/*
 * Shows menu entries as icon-and-title tiles and decides per row whether to show a delete icon, an
 * edit icon or no operator icon, based on two constructor flags and each item's addFlag. The
 * adapter also serves as a ServiceItemClickHandler.ServiceProvider by turning a row into a
 * ServiceEntity on request.
 */
package com.belmemex.wnyg.main.home.edithomeservice

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.UserAuthMenuBean
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.ImageTextBinding
import com.belmemex.wnyg.entity.datasource.ServiceEntity
import com.belmemex.wnyg.main.service.ServiceItemClickHandler
import com.belmemex.wnyg.main.service.search.SearchItemIcon

class ServiceEditAdapter(private var isTop: Boolean, private var isEdit: Boolean) :
    BaseQuickAdapter<UserAuthMenuBean, BaseDataBindingHolder<ImageTextBinding>>(R.layout.image_text),
    ServiceItemClickHandler.ServiceProvider {

    init {
        // Registering right_icon as a child-click view sends taps on it to the adapter's
        // child-click listener instead of the item-click listener.
        addChildClickViewIds(R.id.right_icon)
    }

    override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: UserAuthMenuBean) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.titleText.text = item.name
            SearchItemIcon.setItemIcon(item.code.orEmpty(), binding.image)
            // With edit off, the icon is hidden. With edit on, the top list shows delete, and the
            // other list hides the icon when addFlag is true and otherwise shows edit.
            if (isEdit) {
                if (isTop) {
                    binding.mIvOperator.visibility = View.VISIBLE
                    binding.mIvOperator.setImageResource(R.mipmap.icon_navigation_delete)
                } else {
                    if (item.addFlag) {
                        binding.mIvOperator.visibility = View.GONE
                    } else {
                        binding.mIvOperator.visibility = View.VISIBLE
                        binding.mIvOperator.setImageResource(R.mipmap.icon_navigation_edit)
                    }

                }
            } else {
                binding.mIvOperator.visibility = View.GONE
            }
        }
    }

    /**
     * This only changes the flag and does not rebind rows, so rows already drawn keep their old
     * icon until they are bound again.
     */
    fun setEdit(edit: Boolean) {
        isEdit = edit
    }

    /**
     * A null code becomes an empty string and the third argument is always false. The position
     * must index into data.
     */
    override fun getServiceAt(position: Int): ServiceEntity {
        return data[position].let {
            ServiceEntity(it.code.orEmpty(), it.name, false).apply {
                externalLinkUrl = it.externalLinkUrl
            }
        }
    }
}
