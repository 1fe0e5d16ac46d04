package com.belmemex.wnyg.main.service.feecollection.task.widget

import androidx.fragment.app.FragmentActivity
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import workorder.pic.WorkOrderPicAdapter

/**
 * The records' picture grid: up to [picNum] pictures (type 1) or pictures and videos, added and deleted when
 * [canAdd]/[canDelete]; shown read-only otherwise.
 */
class PicAdapter(
    context: FragmentActivity,
    datas: MutableList<WorkOrderPicVideoData>,
    picNum: Int,
    type: Int,
    canAdd: Boolean,
    canDelete: Boolean = canAdd,
    needCompress: Boolean = false,
    watermarkText: String = ""
) : WorkOrderPicAdapter(context, datas, picNum, if (type == 1) 0 else picNum, showAddButton = canAdd, showDeleteButton = canDelete) {

    /** The picked files, without the add button. */
    fun getLocalFileList(): List<String> = realUrls
}
