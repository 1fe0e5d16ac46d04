/*
 * Compresses one video to half its width, height and bitrate, writing a new file in the media
 * output directory. Runnables share compressedFiles, and each adds its own output under a lock on
 * that list. The runnable that brings the list size up to videoPaths.size dismisses the loading
 * dialog and builds the item's local files from the photo paths, the existing files and the
 * compressed files. It then deletes the temporary paths and asks the view model to upload the item
 * for the equipment. On failure it dismisses the dialog, prints the trace and runs the error
 * handler on the top activity's UI thread.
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

class VideoCompressUploadWithPhotosRunnable(private val  videoPath:String, private val context: Context, private val loadingDialog: LoadingDialog?, private val compressedFiles: MutableList<File>, private val videoPaths: List<String?>, private val existingFiles: List<File>,private val  photoPaths: List<String>,private val item: InspectionTaskItem, private val tempPaths: List<String?>, private val activity: EditInspectionTaskDetailActivity, private val equipment: EngineerManageEquipmentBean): Runnable {
    override fun run() {
        val oldvideoUri = Uri.fromFile(File(videoPath))
        // Current milliseconds, the thread id and the source extension, e.g. 1234567890123_42.mp4,
        // name the output.
        val newFileName = "${System.currentTimeMillis()}_${Thread.currentThread().id}"
        val videoExtension = MediaUtils.getExtension(videoPath)
        val newFileUrl = File(MediaUtils.getOutputDir(context), "${newFileName}.${videoExtension}")
        val inSearchMetaRetriever = MediaMetadataRetriever()
        // Width, height and bitrate strings are forced non-null and parsed as Int; a null or
        // non-numeric value throws and is caught below.
        val isSuccess = try {
            inSearchMetaRetriever.setDataSource(context, oldvideoUri)
            val widthStr = inSearchMetaRetriever.extractMetadata(18)
            val oldWidth = widthStr!!.toInt()
            val heightStr = inSearchMetaRetriever.extractMetadata(19)
            val oldHeight = heightStr!!.toInt()
            val bitrateStr = inSearchMetaRetriever.extractMetadata(20)
            val oldBitrate = bitrateStr!!.toInt()
            // Truncating division: 1920x1080 at 8000000 gives 960x540 at 4000000.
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
            // Releasing in finally covers the success path and the failure path.
            inSearchMetaRetriever.release()
        }

        if (isSuccess) {
            // The add and the size check share one lock, so only one runnable sees the count reach
            // videoPaths.size.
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
                // Photo paths come first, then existing files, then compressed files; with 2
                // photos, 1 existing file and 2 videos, the list holds 5 paths in that order.
                localFile.addAll(photoPaths)
                localFile.addAll(files.map { it.absolutePath })
                item.locaFile = localFile
                tempPaths.forEach { MediaUtils.deleteFile(it) }
                activity.viewModel.uploadTaskItem(equipment.equipmentId, item)
            }
        }
    }
}
