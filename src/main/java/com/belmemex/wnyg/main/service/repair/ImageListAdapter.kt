/*
 * Binds a list of image address strings into a quick adapter, using the item_repair_image row
 * layout unless another layout is passed.
 */
package com.belmemex.wnyg.main.service.repair

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belmemex.wnyg.R
import com.belmemex.wnyg.extension.loadAnyImage

class ImageListAdapter(data: MutableList<String>, @LayoutRes layoutId:Int =R.layout.item_repair_image)
    : BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // Loads the item into R.id.imageView, passing default_image for both of the fallback
        // drawable arguments.
        loadAnyImage(context, item,holder.getView(R.id.imageView),R.drawable.default_image,R.drawable.default_image)
    }

}
