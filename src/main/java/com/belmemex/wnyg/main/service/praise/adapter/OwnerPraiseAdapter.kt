/*
 * Shows each praise entry as a list row: convert writes the labelled community, content, date,
 * project and voice name into the bound row. It then fills a nested four-column grid with a new
 * read-only picture adapter built from the entry's file paths. The grid passes its touches back to
 * the row, so the row still reacts when the pictures are tapped. createImageAdapter works out the
 * cell size again from the screen width on every bind.
 */
package com.belmemex.wnyg.main.service.praise.adapter

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import workorder.pic.WorkOrderPicAdapter
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.baseui.utils.ScreenUtil
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.util.CacheDirUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.ListFooterBinding
import com.belmemex.wnyg.entity.response.OwnerPraiseBean

/**
 * Binds one praise item into the item_owner_praise layout, with a read-only grid of its pictures and
 * videos.
 */
class OwnerPraiseAdapter(private val activity: FragmentActivity) :
    BaseQuickAdapter<OwnerPraiseBean, BaseDataBindingHolder<ListFooterBinding>>(R.layout.item_owner_praise) {

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun convert(holder: BaseDataBindingHolder<ListFooterBinding>, item: OwnerPraiseBean) {
        // If the holder has no binding, nothing is written and the row keeps whatever it showed
        // before.
        holder.dataBinding?.let {
            it.mTvCommunityName.text = "${context.getString(R.string.community_label)}${item.communityNameShow()}"
            it.fiveStarDiv.text = item.contentShow()
            it.mTvDate.text = "时间：${item.createTimeShow()}"
            it.agreeCheckbox.text = "${context.getString(R.string.project_label)}${item.projectName}"
            it.spacer.text = item.voiceName
            it.recyclerView.apply {
                // touches on the picture grid are passed on to the item view
                setOnTouchListener { v, event -> holder.itemView.onTouchEvent(event) }
                layoutManager = GridLayoutManager(context, 4)
                // A new adapter is created on every bind. A null imageVideoList gives an empty
                // list, and a null filePath becomes an empty string.
                adapter = createImageAdapter(
                    activity,
                    item.imageVideoList?.map { it.filePath.orEmpty() } ?: mutableListOf()
                )
                // The grid is hidden when the entry has no media list or the list is empty.
                isVisible = !item.imageVideoList.isNullOrEmpty()
            }
        }
    }

    private fun createImageAdapter(activity: FragmentActivity, list: List<String>): WorkOrderPicAdapter {
        // a fifth of the screen width minus the side margins
        val width = (ScreenUtil.screenWidth - SizeUtils.dp2px(30f)) / 5
        // The cell width is converted to dp and used as both the item width and the image width.
        // For example, on a 1080 px screen at density 3, dp2px(30) is 90, so (1080-90)/5 = 198 px,
        // which is 66 dp.
        val itemSize = SizeUtils.px2dp(width.toFloat())
        // Adding, deleting, taking pictures and selecting videos are all switched off, so the grid
        // only displays the given media.
        return WorkOrderPicAdapter(
            activity = activity,
            data = list.map { WorkOrderPicVideoData(it, CacheDirUtils.isVideo(it)) }.toMutableList(),
            maxCount = 9,
            maxVideoSelectNum = 0,
            showAddButton = false,
            itemWidth = itemSize,
            imageWidth = itemSize,
            takePicViewVisible = false,
            showDeleteButton = false,
            selectVideoWithImage = false
        )
    }
}
