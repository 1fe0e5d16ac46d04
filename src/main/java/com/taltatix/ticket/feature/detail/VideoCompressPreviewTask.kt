/*
 * Each task compresses one video to half its width, height and bitrate in the cache dir; several
 * tasks on their own threads share one compressedFiles list. Each success adds its output under
 * the list's lock. The task whose add makes the count equal sourceFiles.size dismisses the loading
 * dialog and sets person.localFile to existingFiles followed by the compressed outputs. It then
 * submits through the activity's view model. A failure dismisses the dialog, posts
 * ShowPreviewCompressFailedToast to the top activity and adds nothing to the list.
 */
package com.taltatix.ticket.feature.detail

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

/**
 * 视频压缩线程
 */
class VideoCompressPreviewTask(
    private val filePath: String,
    private val context: Context,
    private val loadingDialog: LoadingDialog?,
    private val compressedFiles: ArrayList<File>,
    private val sourceFiles: List<String>,
    private val existingFiles: List<File>,
    private val person: WorkOrderApplyAddPerson,
    private val activity: WorkOrderDetailActivity,
    private val workOrderId: String
) : Runnable {

    override fun run() {
        val sourceUri = Uri.fromFile(File(filePath))

        // The file is written to the cache dir and named by the current millisecond and the
        // thread id with the source extension.
        val outPutFilePath =
            File(
                CacheDirUtils.getCacheDir(context),
                "${System.currentTimeMillis()}_${Thread.currentThread().id}.${FileExtensions.getFileExtension(filePath)}"
            ).absolutePath

        // Becomes true only when process() returns without throwing.
        var result = false


        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(context, sourceUri)
            // A null metadata value fails at !! and a non-numeric one at toInt; both land in the
            // catch as a failed compression.
            val width: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                    .toInt()


            val height: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                    .toInt()


            val bitrate: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                    .toInt()

            // Integer halving: 1280x720 at 3000001 bps becomes 640x360 at 1500000 bps.
            VideoProcessor.processor(context)
                .input(sourceUri)
                .output(outPutFilePath)
                .outWidth(width / 2)
                .outHeight(height / 2)
                .bitrate(bitrate / 2)
                .process()
            result = true
        } catch (e: Exception) {
            // Dismissing here also hides the dialog for sibling tasks still running.
            loadingDialog?.dismiss()
            e.printStackTrace()


            ActivityUtils.getTopActivity()?.runOnUiThread(ShowPreviewCompressFailedToast)
        } finally {
            mediaMetadataRetriever.release()
        }

        if (result) {
            // Add and size check share one lock, so only the add that reaches sourceFiles.size
            // returns true; with two sources, the second finisher submits.
            val allDone = synchronized(compressedFiles) {
                compressedFiles.add(File(outPutFilePath))
                compressedFiles.size == sourceFiles.size
            }
            if (allDone) {
                loadingDialog?.dismiss()
                // Existing files come first; compressed outputs follow in finish order, not source
                // order.
                val newFiles = ArrayList<File>().apply { addAll(existingFiles);addAll(compressedFiles) }
                person.localFile = newFiles.map { it.absolutePath }
                WorkOrderDetailActivity.getViewModelOf(activity).workOrderApplyAddPeople(workOrderId, person)
            }
        }
    }
}
