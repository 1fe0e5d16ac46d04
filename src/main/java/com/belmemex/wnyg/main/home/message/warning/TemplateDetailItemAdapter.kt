/*
 * Binds one field row of a warning template section, showing the field name and then either a text
 * value or a horizontal strip of pictures or videos, chosen by fieldType. Each bind hides both
 * value views and builds a new picture adapter, so only the branch matching the current item makes
 * a view visible again. TemplateDetailAdapter creates one of these adapters per section.
 */
package com.belmemex.wnyg.main.home.message.warning

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import workorder.pic.WorkOrderPicAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.pelmeza.basecore.util.CacheDirUtils
import com.belmemex.wnyg.R
import com.belmemex.wnyg.databinding.RecyclerTextBinding3
import com.belmemex.wnyg.entity.response.WarningDetailResponse
import com.fondesa.recyclerviewdivider.dividerBuilder

class TemplateDetailItemAdapter(private val act: FragmentActivity) :
    BaseQuickAdapter<WarningDetailResponse.TemplateDetailVo.TemplateDetailItemVo, BaseDataBindingHolder<RecyclerTextBinding3>>(
        R.layout.recycler_text3) {

    override fun convert(
        holder: BaseDataBindingHolder<RecyclerTextBinding3>,
        item: WarningDetailResponse.TemplateDetailVo.TemplateDetailItemVo
    ) {
        holder.dataBinding?.let {
            it.firstTextView.text = item.fieldName
            val valueText = it.secondTextView
            // Both value views start hidden because holders are reused; without this, a row could
            // still show the text or pictures of the item bound before it.
            valueText.visibility = View.GONE
            val picRecycler = it.recyclerView
            picRecycler.visibility = View.GONE
            // A new, empty picture adapter is made on every bind with its delete button turned
            // off, and it is filled only by the picture branches below.
            val picAdapter = WorkOrderPicAdapter(act,
                mutableListOf(), 9, 1, false, showDeleteButton = false
            )

            // horizontal, reversed
            picRecycler.layoutManager = LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, true)
            val itemDeco = act.dividerBuilder()
                .size(10, 1)
                .asSpace()
                .build()
            // Like the section list, this strip is reused across binds, so the spacing decoration
            // is added only when none is present yet.
            if (picRecycler.itemDecorationCount == 0) {
                itemDeco.addTo(picRecycler)
            }

            picRecycler.adapter = picAdapter

            // For example, fieldType "1" with fieldValue "abc" shows only the text view reading
            // abc. "2" and "3" wrap fieldValue in a one-entry list marked as video or not by
            // CacheDirUtils.isVideo. "4" maps every entry of pictures the same way. Any other type
            // leaves the row showing only the field name.
            when (item.fieldType) {
                // 文本
                "1" -> {
                    valueText.visibility = View.VISIBLE
                    valueText.text = item.fieldValue
                }
                "2" -> {
                    picRecycler.visibility = View.VISIBLE
                    // orEmpty gives the data object an empty path when fieldValue is null, while
                    // isVideo still receives the original, possibly null, value.
                    picAdapter.setList(mutableListOf(WorkOrderPicVideoData(item.fieldValue.orEmpty(), CacheDirUtils.isVideo(item.fieldValue))))
                }
                "3" -> {
                    picRecycler.visibility = View.VISIBLE
                    picAdapter.setList(mutableListOf(WorkOrderPicVideoData(item.fieldValue.orEmpty(), CacheDirUtils.isVideo(item.fieldValue))))
                }
                // 多图
                "4" -> {
                    picRecycler.visibility = View.VISIBLE
                    // When pictures is null, the mapped result is null and is passed to setList as
                    // it is.
                    picAdapter.setList(item.pictures?.map {
                        WorkOrderPicVideoData(it, CacheDirUtils.isVideo(it))
                    })
                }
                else -> {

                }
            }
        }
    }
}
