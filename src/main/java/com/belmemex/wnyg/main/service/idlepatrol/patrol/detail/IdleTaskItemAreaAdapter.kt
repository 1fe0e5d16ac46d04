/*
 * Lists a task's patrol areas, each holding a nested list of its points. Taps on delete-area and
 * add-point go out through this adapter's child-click ids. In each area a PointsAdapter edits its
 * points in place: the pass and fail buttons set result, the text fields write back text and
 * correctRequired, and the photo list is kept on localPicList. Taps on a point's delete view go to
 * pointListener with the area's position and the point's index. When canEdit is false, the edit
 * controls are hidden and the fields are disabled.
 */
package com.belmemex.wnyg.main.service.idlepatrol.patrol.detail

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmemex.wnyg.R
import com.belmemex.wnyg.entity.datasource.WorkOrderPicVideoData
import com.belmemex.wnyg.entity.response.IdleTaskItemAreaBean
import com.belmemex.wnyg.entity.response.IdleTaskPointBean
import com.belmemex.wnyg.main.service.common.PicVideoAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 巡检区域：区域名、删除区域、添加位置，及其点位（符合/不符合、巡检结果、整改要求、问题照片）
 */
class IdleTaskItemAreaAdapter(
    private val activity: FragmentActivity,
    private val canEdit: Boolean,
    private val pointListener: OnPointClickListener
) : BaseQuickAdapter<IdleTaskItemAreaBean, BaseViewHolder>(R.layout.item_idle_task_area) {

    /** position: the area's; type: the point's index in the area. */
    interface OnPointClickListener {
        fun onPointClick(position: Int, type: Int, view: View)
    }

    init {
        addChildClickViewIds(R.id.mTvDelete, R.id.mTvAddPoint)
    }

    override fun convert(holder: BaseViewHolder, item: IdleTaskItemAreaBean) {
        holder.setText(R.id.mTvAreaName, item.areaName)
            .setGone(R.id.mTvDelete, !canEdit)
            .setGone(R.id.mTvAddPoint, !canEdit)
        holder.getView<RecyclerView>(R.id.mPointRecyclerView).run {
            layoutManager = LinearLayoutManager(context)
            // A fresh PointsAdapter is built on every bind and given the area's own point list, so
            // edits change that list directly. A null list is replaced by a new empty one, which
            // is not stored back on the area.
            adapter = PointsAdapter(holder, item.taskItemVos ?: mutableListOf())
        }
    }

    private inner class PointsAdapter(val area: BaseViewHolder, points: MutableList<IdleTaskPointBean>) :
        BaseQuickAdapter<IdleTaskPointBean, BaseViewHolder>(R.layout.item_idle_task_point, points) {

        init {
            addChildClickViewIds(R.id.ok_btn, R.id.no_btn, R.id.mTvDeletePoint)
            setOnItemChildClickListener { _, view, position ->
                val point = data[position]
                // ok_btn sets result to true and no_btn sets it to false, but only when canEdit is
                // set. The row is then rebound so that the fail-only fields show or hide. The one
                // other registered view, mTvDeletePoint, goes to pointListener, which reads the
                // area holder's adapter position at the moment of the click.
                when (view.id) {
                    R.id.ok_btn, R.id.no_btn -> if (canEdit) {
                        point.result = view.id == R.id.ok_btn
                        notifyItemChanged(position)
                    }
                    else -> pointListener.onPointClick(area.bindingAdapterPosition, position, view)
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: IdleTaskPointBean) {
            // Because the checks use result != false, the correction field and the photo grid show
            // only when the point has failed. They stay hidden both when result is null (not yet
            // judged) and when it is true.
            holder.setText(R.id.mTvPointName, item.pointName)
                .setGone(R.id.mTvDeletePoint, !canEdit)
                .setGone(R.id.mEtText, !item.isInput())
                .setGone(R.id.mEtCorrect, item.result != false)
                .setGone(R.id.mPointPicRecyclerView, item.result != false)
            holder.getView<View>(R.id.ok_btn).isSelected = item.result == true
            holder.getView<View>(R.id.no_btn).isSelected = item.result == false
            bindText(holder.getView(R.id.mEtText), item.text) { item.text = it }
            bindText(holder.getView(R.id.mEtCorrect), item.correctRequired) { item.correctRequired = it }
            // Photos come from localPicList if it is set. Otherwise they come from the server
            // files, each wrapped as a non-local entry, and otherwise the list is empty. Either
            // way the result is a new list on each bind.
            val pics = item.localPicList?.toMutableList()
                ?: item.files?.map { WorkOrderPicVideoData(it.url, false) }?.toMutableList() ?: mutableListOf()
            // When editable, the very list handed to the photo grid is stored on the point, so the
            // point and the grid share it.
            if (canEdit) item.localPicList = pics
            holder.getView<RecyclerView>(R.id.mPointPicRecyclerView).run {
                layoutManager = GridLayoutManager(context, 4)
                adapter = PicVideoAdapter(activity, pics, 9, 0, canDelete = canEdit, canSelectVideo = false, onlyCamera = true)
            }
        }

        /**
         * Removes the watcher kept in the tag before calling setText. This way a recycled field
         * neither fires the previous point's setter nor writes the new text back. It then attaches
         * a fresh watcher and stores it in the tag for the next bind.
         */
        private fun bindText(et: EditText, text: String?, set: (String) -> Unit) {
            (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }
            et.setText(text)
            et.isEnabled = canEdit
            et.tag = et.doAfterTextChanged { set(it.toString()) }
        }
    }
}
