/*
 * Halves one video's width, height and bitrate and writes the result to a fresh file in the media
 * output directory. It is meant to run once per video, with all runnables sharing the same
 * compressedFiles list. After a successful compression it adds its output under a lock on that
 * list. The runnable that brings the count up to videoPaths.size dismisses the dialog, rebuilds
 * the item's local files, removes the temporary paths and asks the view model to upload. Any
 * exception dismisses the dialog and shows the error handler, and nothing is added.
 */
package com.belmemex.wnyg.main.service.engineering.inspection.edit

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.pelmeza.basecore.utils.MediaUtils
import com.pelmeza.basecore.widget.LoadingDialog
import com.belmemex.wnyg.db.entity.EngineerManageEquipmentBean
import com.belmemex.wnyg.entity.request.InspectionTaskItem
import com.taltatix.ticket.feature.detail.CompressErrorToast as CompressErrorHandlers
import java.io.File

class VideoCompressUploadRunnableAlt (private val  videoPath:String, private val context: Context, private val loadingDialog: LoadingDialog?, private val compressedFiles: MutableList<File>, private val videoPaths: List<String?>, private val existingPaths: List<String>, private val item: InspectionTaskItem, private val tempPaths: List<String?>, private val activity: EditInspectionTaskDetailActivity, private val equipment: EngineerManageEquipmentBean):Runnable {
    override fun run() {
        val oldvideoUri = Uri.fromFile(File(videoPath))
        // Output is named by the current milliseconds, the thread id and the source extension,
        // e.g. 1234567890123_42.mp4.
        val newFileName = "${System.currentTimeMillis()}_${Thread.currentThread().id}"
        val videoExtension = MediaUtils.getExtension(videoPath)
        val newFileUrl = File(MediaUtils.getOutputDir(context), "${newFileName}.${videoExtension}")
        val inSearchMetaRetriever = MediaMetadataRetriever()
        // The three metadata strings are forced non-null and converted with toInt, so a missing or
        // malformed value throws into the catch block.
        val isSuccess = try {
            inSearchMetaRetriever.setDataSource(context, oldvideoUri)
            val widthStr = inSearchMetaRetriever.extractMetadata(18)
            val oldWidth = widthStr!!.toInt()
            val heightStr = inSearchMetaRetriever.extractMetadata(19)
            val oldHeight = heightStr!!.toInt()
            val bitrateStr = inSearchMetaRetriever.extractMetadata(20)
            val oldBitrate = bitrateStr!!.toInt()
            // Example: 1280x721 at 3000001 becomes 640x360 at 1500000, because the division
            // truncates.
            val newHeight = oldHeight/2
            val newWidth = oldWidth/2
            val newBitrate = oldBitrate/2

            com.hw.videoprocessor.VideoProcessor.processor(context).input(oldvideoUri).output(newFileUrl.absolutePath).outWidth(newWidth).outHeight(newHeight).bitrate(newBitrate).process()
            true
        } catch (e: Exception) {
            loadingDialog?.dismiss()
            e.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread(CompressErrorHandlers)
            false
        } finally {
            // The finally block releases the retriever on both the success path and the failure
            // path.
            inSearchMetaRetriever.release()
        }

        if (isSuccess) {
            // Only the addition that makes the size equal videoPaths.size yields true, and the
            // lock keeps two runnables from both seeing it.
            val allDone = synchronized(compressedFiles) {
                compressedFiles.add(File(newFileUrl.absolutePath))
                compressedFiles.size == videoPaths.size
            }
            if (allDone) {
                loadingDialog?.dismiss()
                val localFile = ArrayList<String>()
                localFile.addAll(existingPaths)
                localFile.addAll(compressedFiles.map { it.absolutePath })
                item.locaFile = localFile
                tempPaths.forEach { MediaUtils.deleteFile(it) }
                activity.viewModel.uploadTaskItem(equipment.equipmentId, item)
            }
        }
    }
}
