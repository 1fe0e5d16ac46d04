/*
 * Binds one standard item per row: its text, its owning line, the requirement, the assigned
 * rectifier with deadline, and a horizontal strip of the item's pictures and videos. Full binds go
 * through the two-argument convert. Partial refreshes carrying payload 1, as sent by
 * LineItemAdapter.notifyChildItemChanged, go through the payload convert, which rewrites only the
 * rectifier and deadline. Taps on the choose-user button are reported as item child clicks, which
 * the parent adapter forwards upward.
 */
package com.taltatix.quality.feature.confirm.v2

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.taltatix.quality.LayoutIds
import com.taltatix.quality.QualityColors
import com.taltatix.quality.QualityIds
import com.taltatix.quality.SecondResIds
import com.taltatix.quality.binding.RecyclerBaseBinding
import com.taltatix.quality.entity.response.QualityTaskStandardItemBean
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.util.CacheDirUtils
import workorder.pic.WorkOrderPicAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 检查标准列表, 二级列表子项
 */
class StandardItemAdapter(
    val activity: FragmentActivity
) : BaseQuickAdapter<QualityTaskStandardItemBean, BaseDataBindingHolder<RecyclerBaseBinding>>(LayoutIds.quality_item_quality_task_correct_item_info_v2) {

    init {
        // Without this registration, taps on the choose-user button would not reach the listener
        // that LineItemAdapter installs.
        addChildClickViewIds(QualityIds.chooseUserButton)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<RecyclerBaseBinding>, item: QualityTaskStandardItemBean) {
        holder.dataBinding?.apply {
            // Both branches set hintText and subtitleText because recycled rows keep earlier values;
            // without the else branch a row with no correctUser would still show a previous row's
            // rectifier and deadline.
            item.correctUser?.let {
                // A missing name or phone renders as empty, so a staff name "Li" with a null phone
                // gives "整改人：Li " with a trailing space.
                hintText.text = "整改人：${it.staffName ?: ""} ${it.staffPhone ?: ""}"
                subtitleText.text = "整改期限：${item.correctLimitDate?.getFullDateTime() ?: ""}"
                subtitleText.visibility = View.VISIBLE
            } ?: run {
                hintText.text = ""
                // The subtitle is hidden rather than cleared, so its old text stays set but is not
                // shown.
                subtitleText.visibility = View.GONE
            }

            unitText.text = item.standardItemText
            valueText.text = "问题归属条线：${item.lineName}"
            titleText.text = "整改要求：${item.correctRequired}"
            recyclerList.apply {
                // A new layout manager and picture adapter are built on each bind, so the strip
                // always reflects this item's files.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // the tinted drawable is prepared here but not handed to the adapter
                val deleteDrawable = ContextCompat.getDrawable(context, SecondResIds.thirdResId)
                deleteDrawable?.setTint(ContextCompat.getColor(context, QualityColors.component_common_delete_tint))
                adapter = WorkOrderPicAdapter(
                    activity = activity,
                    data = item.getPicFile().map {
                        WorkOrderPicVideoData(
                            it,
                            CacheDirUtils.isVideo(it)
                        )
                    }.toMutableList(),
                    maxCount = 9,
                    maxVideoSelectNum = 1,
                    showAddButton = false,
                    itemWidth = 75,
                    imageWidth = 65,
                    showDeleteButton = false
                )
            }
        }
    }

    /**
     * Used for updates that carry payloads, so the media strip and other texts are not rebuilt
     * when only the rectifier changes.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<RecyclerBaseBinding>,
        item: QualityTaskStandardItemBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.dataBinding?.apply {
            for (payload in payloads) {
                // Only payload 1 is acted on, and any other payload leaves the row as it is;
                // repeated 1s rewrite the same texts.
                if (payload == 1) {
                    // This repeats the full bind's rectifier block, and the two must stay in step
                    // so that full and partial binds show the same result.
                    item.correctUser?.let {
                        hintText.text = "整改人：${it.staffName ?: ""} ${it.staffPhone ?: ""}"
                        subtitleText.text = "整改期限：${item.correctLimitDate?.getFullDateTime() ?: ""}"
                        subtitleText.visibility = View.VISIBLE
                    } ?: run {
                        hintText.text = ""
                        subtitleText.visibility = View.GONE
                    }
                }
            }
        }
    }
}
