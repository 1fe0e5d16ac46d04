/*
 * Extends the work-order picture adapter so that the first pick in each adapter instance must pass
 * through a form-mode PhotoConfirmDialog. Later picks go straight to the inherited pickPicture.
 */
package com.taltatix.quality_internal.feature.detail.preview

import androidx.fragment.app.FragmentActivity
import workorder.pic.WorkOrderPicAdapter
import com.pelmeza.basecore.entity.response.WorkOrderPicVideoData
import com.taltatix.quality_internal.feature.detail.dialog.PhotoConfirmDialog

class PicturePreviewAdapter(
    private val hostActivity: FragmentActivity,
    dataList: MutableList<WorkOrderPicVideoData>,
    maxItemCount: Int,
    mSpanCount: Int,
    isEdit: Boolean,
) : WorkOrderPicAdapter(
    hostActivity,
    dataList,
    maxItemCount,
    mSpanCount,
    isEdit,
    itemWidth = 60,
    imageWidth = 50,
    takePicViewVisible = true,
    compactLayout = false,
    defaultText = "照片",
) {

    private var isFirstPick = true

    override fun pickPicture(item: WorkOrderPicVideoData) {
        if (isFirstPick) {
            // The flag is cleared before the dialog appears. If confirm is never tapped, that
            // first pick is dropped, and later picks still skip the dialog.
            isFirstPick = false
            val dialog = PhotoConfirmDialog(isFormMode = true) {
                // This calls the inherited pickPicture with the same item, only after the user
                // confirms.
                super.pickPicture(item)
            }
            dialog.show(hostActivity.supportFragmentManager)
        } else {
            super.pickPicture(item)
        }
    }
}
