package com.belmemex.wnyg.main.service.businessopportunity.detail

import androidx.fragment.app.FragmentActivity
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import workorder.pic.WorkOrderPicAdapter

/**
 * The records' picture grid: up to [maxPicsSize] pictures, [showType] of them videos, added and deleted when
 * [isShowDelete]. The cell sizes and icons passed are those of the grid it stands on.
 */
class PicAdapter(
    activity: FragmentActivity,
    defaultData: MutableList<WorkOrderPicVideoData>,
    maxPicsSize: Int,
    showType: Int,
    isShowDelete: Boolean,
    itemSize: Int = 0,
    imageSize: Int = 0,
    deletePicRes: Int = 0,
) : WorkOrderPicAdapter(activity, defaultData, maxPicsSize, showType, isShowDelete) {

    constructor(activity: FragmentActivity, defaultData: ArrayList<String>, maxPicsSize: Int, showType: Int, isShowDelete: Boolean, addIconRes: Int) :
            this(activity, defaultData.mapTo(mutableListOf()) { WorkOrderPicVideoData(it) }, maxPicsSize, showType, isShowDelete, deletePicRes = addIconRes)

    /** The picked files, without the add button. */
    fun getSelectedPaths(): List<String> = realUrls
}
