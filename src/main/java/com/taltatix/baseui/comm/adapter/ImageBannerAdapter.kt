/*
 * Gives the banner one full-size, center-cropped ImageView per page, built with the application
 * context rather than the parent's, and loads each string item into it through loadImage.
 * DimenIds.bannerImageSize is used for both width and height. The holder keeps the ImageView so
 * binding can reach it without a view lookup.
 */
package com.taltatix.baseui.comm.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.helper.loadImage
import com.pelmeza.basecore.AppContextHolder
import com.pelmeza.baseui.DimenIds
import com.youth.banner.adapter.BannerAdapter

class ImageBannerAdapter(
    dataList: MutableList<String>
) : BannerAdapter<String, ImageBannerAdapter.HomeBannerViewHolder>(dataList) {

    override fun onBindView(
        holder: HomeBannerViewHolder,
        data: String,
        position: Int,
        size: Int
    ) {
        // position and size are ignored; every bind reloads the image for the given string.
        loadImage(
            AppContextHolder.getAppContext(),
            data,
            holder.imageView,
            DimenIds.bannerImageSize,
            DimenIds.bannerImageSize,
        )
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeBannerViewHolder {
        val imageView = ImageView(AppContextHolder.getAppContext())
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // CENTER_CROP fills the whole page and trims any overflow instead of leaving empty bands.
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return HomeBannerViewHolder(imageView)
    }

    class HomeBannerViewHolder(var imageView: ImageView) :
        RecyclerView.ViewHolder(imageView)

}
