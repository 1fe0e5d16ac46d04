/*
 * Compresses a single video to half its height, width and bitrate into a newly named file in the
 * media output directory. The runnables for one batch share compressedFiles, and each appends its
 * output while holding the list's lock. The runnable whose append makes the size equal
 * videoPaths.size dismisses the loading dialog and assembles the item's local files as photo
 * paths, then existing files, then compressed files. It then deletes the temporary paths and calls
 * uploadTaskItem on the activity's view model with the equipment's id. On any exception it
 * dismisses the dialog, prints the trace and runs the error handler on the top activity's UI
 * thread instead.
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

class VideoCompressUploadWithPhotosRunnableSecond(private val  videoPath:String, private val context: Context, private val loadingDialog: LoadingDialog?, private val compressedFiles: MutableList<File>, private val videoPaths: List<String?>, private val existingFiles: List<File>,private val  photoPaths: List<String>,private val item: InspectionTaskItem, private val tempPaths: List<String?>, private val activity: EditInspectionTaskDetailActivity, private val equipment: EngineerManageEquipmentBean): Runnable {
    override fun run() {
        val oldvideoUri = Uri.fromFile(File(videoPath))
        // Output is named by current milliseconds, the thread id and the source extension, e.g.
        // 1234567890123_42.mp4.
        val newFileName = "${System.currentTimeMillis()}_${Thread.currentThread().id}"
        val videoExtension = MediaUtils.getExtension(videoPath)
        val newFileUrl = File(MediaUtils.getOutputDir(context), "${newFileName}.${videoExtension}")
        val inSearchMetaRetriever = MediaMetadataRetriever()
        val isSuccess = try {
            inSearchMetaRetriever.setDataSource(context, oldvideoUri)
            // Height is read before width; each value is forced non-null and parsed as Int, so
            // missing or non-numeric metadata throws into the catch block.
            val heightStr = inSearchMetaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val oldHeight = heightStr!!.toInt()
            val widthStr = inSearchMetaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val oldWidth = widthStr!!.toInt()
            val bitrateStr = inSearchMetaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
            val oldBitrate = bitrateStr!!.toInt()
            // Integer division drops the remainder: 1080x1921 at 6000001 gives 540x960 at 3000000.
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
            // The retriever is released after both outcomes because this sits in finally.
            inSearchMetaRetriever.release()
        }

        if (isSuccess) {//压缩成功
            // The add and the size comparison happen under one lock, so only one runnable can get
            // true.
            val allDone = synchronized(compressedFiles) {
                compressedFiles.add(File(newFileUrl.absolutePath))//将压缩后的文件添加到数组中
                compressedFiles.size == videoPaths.size
            }
            if (allDone) { //所有视频文件全部压缩完毕
                loadingDialog?.dismiss()
                val files = ArrayList<File>()
                files.addAll(existingFiles)
                files.addAll(compressedFiles)//将压缩后的文件添加到数组中
                val localFile = ArrayList<String>()
                // Photo paths lead, followed by existing files and then compressed files; 2
                // photos, 2 existing files and 1 video yield 5 paths.
                localFile.addAll(photoPaths)
                localFile.addAll(files.map { it.absolutePath })
                item.locaFile = localFile
                tempPaths.forEach { MediaUtils.deleteFile(it) }
                activity.viewModel.uploadTaskItem(equipment.equipmentId, item)
            }
        }
    }
}
