/*
 * Counts compressed outputs reported through the compression listener. Once their number equals
 * the number of video paths, it builds the item's local file list, deletes the temporary paths and
 * asks the activity's view model to upload the item for the equipment.
 */
package com.belmemex.wnyg.main.service.engineering.inspection.edit

import com.blankj.utilcode.util.ActivityUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.entity.request.InspectionTaskItem
import com.taltatix.ticket.feature.detail.ImageCompressFailToast as CompressFailureNotifier
import java.io.File
import top.zibin.luban.OnCompressListener

class VideoCompressCallback(private val compressedFiles: MutableList<File>, private val videoPaths: List<String?>, private val existingPaths: List<String>, private val item: InspectionTaskItem, private val tempPaths: List<String?>, private val activity: EditInspectionTaskDetailActivity, private val equipment: EngineerManageEquipmentBean ):OnCompressListener {
    override fun onStart() {

    }

    override fun onError(i: Int, e: Throwable?) {
        e?.printStackTrace()
        // Only prints the trace and runs the failure notifier on the top activity's UI thread, if
        // there is one; no file is added to the list.
        ActivityUtils.getTopActivity()?.runOnUiThread(CompressFailureNotifier)
    }

    override fun onSuccess(i: Int, outFile: File?) {
        // A null output returns early and is not counted.
        outFile?:return
        compressedFiles.add(outFile)
        // Returns until every video path has an output; with 3 paths, only the third success goes
        // on.
        if (compressedFiles.size != videoPaths.size) return
        // 压缩结束
        val localFile = ArrayList<String>()
        // Existing paths come first, then compressed outputs in the order they were reported.
        localFile.addAll(existingPaths)
        localFile.addAll(compressedFiles.map { it.absolutePath })
        item.locaFile = localFile
        tempPaths.forEach { MediaUtils.deleteFile(it) }
        activity.viewModel.uploadTaskItem(equipment.equipmentId, item)
    }
}
