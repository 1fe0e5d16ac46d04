/*
 * Each task compresses one video to half its width, height and bitrate into the cache dir, running
 * on its own thread beside sibling tasks that share one compressedFiles list. A success appends
 * its output under that list's lock. The task whose append makes the count equal sourceFiles.size
 * dismisses the loading dialog and puts existingFiles, then the compressed outputs, on
 * person.localFile. It then submits through the activity's view model. A failure dismisses the
 * dialog, posts ShowCompressFailedToast to the top activity and contributes nothing.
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
class VideoCompressRetryTask(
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

        // The file is named by the current millisecond and the thread id and keeps the source
        // extension.
        val outPutFilePath =
            File(
                CacheDirUtils.getCacheDir(context),
                "${System.currentTimeMillis()}_${Thread.currentThread().id}.${FileExtensions.getFileExtension(filePath)}"
            ).absolutePath

        // Only a completed process() sets this, so a failed compression never touches the shared
        // list.
        var result = false


        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(context, sourceUri)
            // !! throws on a missing value and toInt on a non-numeric one; the catch handles both
            // as a failure.
            val width: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
                    .toInt()


            val height: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
                    .toInt()


            val bitrate: Int =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)!!
                    .toInt()

            // Each value is halved with integer division, so 853x480 at 1000000 bps becomes
            // 426x240 at 500000 bps.
            VideoProcessor.processor(context)
                .input(sourceUri)
                .output(outPutFilePath)
                .outWidth(width / 2)
                .outHeight(height / 2)
                .bitrate(bitrate / 2)
                .process()
            result = true
        } catch (e: Exception) {
            // The dialog is shared, so this hides it for tasks still running as well.
            loadingDialog?.dismiss()
            e.printStackTrace()
            ActivityUtils.getTopActivity()?.runOnUiThread(ShowCompressFailedToast)
        } finally {
            mediaMetadataRetriever.release()
        }

        if (result) {
            // Appending and comparing under one lock lets only the task that brings the count to
            // sourceFiles.size see true, even when tasks finish together.
            val allDone = synchronized(compressedFiles) {
                compressedFiles.add(File(outPutFilePath))
                compressedFiles.size == sourceFiles.size
            }
            if (allDone) {
                loadingDialog?.dismiss()
                // Existing files lead; compressed outputs follow in the order their tasks
                // finished.
                val newFiles = ArrayList<File>().apply { addAll(existingFiles);addAll(compressedFiles) }
                person.localFile = newFiles.map { it.absolutePath }
                WorkOrderDetailActivity.getViewModelOf(activity).workOrderApplyAddPeople(workOrderId, person)
            }
        }
    }
}
