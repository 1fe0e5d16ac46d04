package com.belmemex.wnyg.main.service.common

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.WorkOrderPicVideoData
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 图片（视频）列表：最多 maxSize 张，可编辑时末尾为添加按钮、每张可删除
 */
open class PicVideoAdapter(
    private val mActivity: FragmentActivity,
    mPicList: MutableList<WorkOrderPicVideoData>,
    private val maxSize: Int,
    private val isVideoNum: Int,
    private var canDelete: Boolean = true,
    private val canSelectVideo: Boolean = false,
    private val onlyCamera: Boolean = false,
    private val isHorizontal: Boolean = false
) : BaseQuickAdapter<WorkOrderPicVideoData, BaseViewHolder>(R.layout.item_pic_video, mPicList) {

    interface OnPicChangeListener {
        fun onPicClick(url: String)
        fun onAddClick()
        fun onPicChanged()
    }

    private var listener: OnPicChangeListener? = null
    private val addView = ImageView(mActivity).apply {
        val size = (72 * mActivity.resources.displayMetrics.density).toInt()
        layoutParams = ViewGroup.LayoutParams(size, size)
        setImageResource(android.R.drawable.ic_input_add)
        setOnClickListener {
            listener?.onAddClick()
            pick()
        }
    }

    init {
        addChildClickViewIds(R.id.ivDelete)
        setOnItemChildClickListener { _, _, position ->
            removeAt(position)
            updateAddView()
            listener?.onPicChanged()
        }
        setOnItemClickListener { _, _, position -> listener?.onPicClick(data[position].url) }
        updateAddView()
    }

    override fun convert(holder: BaseViewHolder, item: WorkOrderPicVideoData) {
        Glide.with(mActivity).load(item.url).into(holder.getView(R.id.ivPic))
        holder.setGone(R.id.ivDelete, !canDelete)
    }

    fun setOnPicChangeListener(l: OnPicChangeListener) {
        listener = l
    }

    fun setEditable(editable: Boolean) {
        canDelete = editable
        updateAddView()
        notifyDataSetChanged()
    }

    fun getPictures(): List<String> = data.map { it.url }

    /** The pictures taken on this device (not yet uploaded). */
    fun getLocalPicList(): List<String> = getPictures().filter { !it.startsWith("http") }

    private fun updateAddView() {
        if (canDelete && data.size < maxSize) {
            if (!hasFooterLayout()) {
                if (isHorizontal) setFooterView(addView, 0, 0) else setFooterView(addView)
            }
        } else {
            removeAllFooterView()
        }
    }

    private fun pick() {
        PictureSelector.create(mActivity)
            .openGallery(if (canSelectVideo && isVideoNum > 0) SelectMimeType.ofAll() else SelectMimeType.ofImage())
            .setMaxSelectNum(maxSize - data.size)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.forEach { addData(WorkOrderPicVideoData(it.availablePath, false)) }
                    updateAddView()
                    listener?.onPicChanged()
                }

                override fun onCancel() {}
            })
    }
}
