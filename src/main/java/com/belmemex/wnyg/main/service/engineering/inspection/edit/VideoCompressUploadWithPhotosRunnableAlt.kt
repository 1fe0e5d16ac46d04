/*
 * Turns one video into a copy with half the width, height and bitrate, stored under a new name in
 * the media output directory. Each runnable adds its output to the shared compressedFiles list
 * while holding that list's lock. Whichever runnable makes the size equal videoPaths.size finishes
 * the batch: it dismisses the dialog and sets the item's local files to the photo paths, then the
 * existing files, then the compressed files. It then deletes the temporary paths and triggers the
 * upload. An exception dismisses the dialog, prints the trace and runs the error handler on the
 * top activity's UI thread.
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

class VideoCompressUploadWithPhotosRunnableAlt(private val  videoPath:String, private val context: Context, private val loadingDialog: LoadingDialog?, private val compressedFiles: MutableList<File>, private val videoPaths: List<String?>, private val existingFiles: List<File>,private val  photoPaths: List<String>,private val item: InspectionTaskItem, private val tempPaths: List<String?>, private val activity: EditInspectionTaskDetailActivity, private val equipment: EngineerManageEquipmentBean): Runnable {
    override fun run() {
        val oldvideoUri = Uri.fromFile(File(videoPath))
        // The output name is current milliseconds, the thread id and the source extension, e.g.
        // 1234567890123_42.mp4.
        val newFileName = "${System.currentTimeMillis()}_${Thread.currentThread().id}"
        val videoExtension = MediaUtils.getExtension(videoPath)
        val newFileUrl = File(MediaUtils.getOutputDir(context), "${newFileName}.${videoExtension}")
        val inSearchMetaRetriever = MediaMetadataRetriever()
        // Any metadata string that is null or not an integer makes the forced non-null access or
        // toInt throw, and the catch block handles it.
        val isSuccess = try {
            inSearchMetaRetriever.setDataSource(context, oldvideoUri)
            val widthStr = inSearchMetaRetriever.extractMetadata(18)
            val oldWidth = widthStr!!.toInt()
            val heightStr = inSearchMetaRetriever.extractMetadata(19)
            val oldHeight = heightStr!!.toInt()
            val bitrateStr = inSearchMetaRetriever.extractMetadata(20)
            val oldBitrate = bitrateStr!!.toInt()
            // Odd sizes round down: 720x1281 at 2000001 becomes 360x640 at 1000000.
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
            // Runs whether or not compression succeeded, releasing the retriever every time.
            inSearchMetaRetriever.release()
        }

        if (isSuccess) {
            // Checked inside the same lock as the add, so the finishing steps run in only one
            // runnable.
            val allDone = synchronized(compressedFiles) {
                compressedFiles.add(File(newFileUrl.absolutePath))
                compressedFiles.size == videoPaths.size
            }
            if (allDone) {
                loadingDialog?.dismiss()
                val files = ArrayList<File>()
                files.addAll(existingFiles)
                files.addAll(compressedFiles)
                val localFile = ArrayList<String>()
                // Order is photo paths, existing file paths, then compressed paths; 1 photo, 0
                // existing files and 3 videos give 4 entries.
                localFile.addAll(photoPaths)
                localFile.addAll(files.map { it.absolutePath })
                item.locaFile = localFile
                tempPaths.forEach { MediaUtils.deleteFile(it) }
                activity.viewModel.uploadTaskItem(equipment.equipmentId, item)
            }
        }
    }
}
