/*
 * Compresses one video to half its width, height and bitrate in the cache directory and appends
 * the output to the shared compressedFiles. The task whose add brings the list to sourceFiles.size
 * dismisses the loading dialog. That task then sets applyPerson.localFile to existingFiles
 * followed by all outputs and calls refreshDetail. A failure dismisses the dialog, posts
 * CompressFailureToastBis on the top activity and adds nothing, so the count check cannot pass
 * afterwards.
 */
package com.taltatix.ticket.feature.detail

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.taltatix.ticket.entity.request.WorkOrderApplyAddPerson
import com.pelmeza.basecore.util.CacheDirUtils
import com.pelmeza.basecore.util.FileExtensions
import com.pelmeza.basecore.widget.LoadingDialog
import com.hw.videoprocessor.VideoProcessor
import java.io.File

class VideoCompressUploadTaskBis(
    private val filePath: String,
    private val context: Context,
    private val loadingDialog: LoadingDialog?,
    private val compressedFiles: ArrayList<File>,
    private val sourceFiles: List<String>,
    private val existingFiles: List<File>,
    private val applyPerson: WorkOrderApplyAddPerson,
    private val detailActivity: WorkOrderDetailActivity,
    private val orderId: String
) : Runnable {
    override fun run() {
        val sourceFileUri = Uri.fromFile(File(filePath))
        val timestamp = System.currentTimeMillis().toString()
        val ext = FileExtensions.getFileExtension(filePath)
        // The output name is the current millis plus the source extension, for example
        // 1700000000000.mp4.
        val destinationFilePath = File(
            CacheDirUtils.getCacheDir(context),
            "$timestamp.$ext"
        ).absolutePath
        var success = true
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, sourceFileUri)
            // Missing metadata throws at !! and a bad number throws at parseInt, and the catch
            // below turns either into a failure.
            val width =
                Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!)
            val height =
                Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!)
            val bitrate =
                Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!)
            // Integer division is used, so 854x481 at 2000001 bps becomes 427x240 at 1000000 bps.
            VideoProcessor.processor(context).input(sourceFileUri).output(destinationFilePath)
                .outWidth(width / 2).outHeight(height / 2).bitrate(bitrate / 2).process()
        } catch (e: Exception) {
            success = false
            loadingDialog?.dismiss()
            e.printStackTrace()
            val activity: Activity? = ActivityUtils.getTopActivity()
            if (activity != null) {
                activity.runOnUiThread(CompressFailureToastBis)
            }
        } finally {
            // The retriever is freed on both paths, before the result is acted on.
            retriever.release()
        }

        if (!success) {
            return
        }

        compressedFiles.add(File(destinationFilePath))
        // Only the add that makes the sizes equal goes on, and earlier tasks just leave their file
        // in the list.
        if (compressedFiles.size == sourceFiles.size) {
            loadingDialog?.dismiss()
            // The outputs follow in the order the tasks finished, not the order of sourceFiles.
            val merge = arrayListOf<File>().also {
                it.addAll(existingFiles)
                it.addAll(compressedFiles)
            }
            applyPerson.localFile = merge.map { it.absolutePath }
            WorkOrderDetailActivity.getViewModelOf(detailActivity)
                .refreshDetail(orderId, applyPerson)
        }
    }
}
