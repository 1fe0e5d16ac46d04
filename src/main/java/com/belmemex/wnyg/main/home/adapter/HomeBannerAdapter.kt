package com.belmemex.wnyg.main.home.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelmeza.basecore.AppContextHolder
import com.youth.banner.adapter.BannerAdapter
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.response.HomeBannerListResponseV2
import com.belmemex.wnyg.extension.loadAnyImage

/**
 * 首页Banner的Adapter
 */
class HomeBannerAdapter(dataList: List<HomeBannerListResponseV2>) : BannerAdapter<HomeBannerListResponseV2, HomeBannerAdapter.BannerViewHolder>(dataList) {

    class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onBindView(holder: BannerViewHolder, data: HomeBannerListResponseV2, position: Int, size: Int) {
        loadAnyImage(AppContextHolder.getAppContext(), data.url, holder.imageView, R.mipmap.icon_home_banner_default, R.mipmap.icon_home_banner_default)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // The view is built with the application context rather than the parent's, so it carries
        // no activity theme.
        val imageView = ImageView(AppContextHolder.getAppContext())
        // -1 is MATCH_PARENT on both sides, so each image fills the banner page; CENTER_CROP crops
        // the overflow instead of letterboxing.
        imageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }
}
